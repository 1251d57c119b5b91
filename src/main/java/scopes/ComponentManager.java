package scopes;

import functional.Supplier;

/**
 * Builds the component from its supplier on the first get and keeps it.
 */
public final class ComponentManager {
    public final Supplier<Object> componentSupplier;
    public volatile Object component;

    public ComponentManager(Supplier<Object> componentSupplier) {
        this.componentSupplier = componentSupplier;
    }

    public Object get() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = componentSupplier.get();
                }
            }
        }
        return component;
    }
}
