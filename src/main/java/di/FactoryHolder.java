/*
 * Creates one ServiceFactory for each id from 0 to 3 over the given AppComponent; none is wrapped
 * in DoubleCheck, so every get() on them builds a fresh object.
 */
package di;

import components.ComponentHolder;
import injectors.ActivityInjector;

public final class FactoryHolder implements ActivityInjector, ComponentHolder {

    public final ServiceFactory firstFactory;
    public final ServiceFactory secondFactory;
    public final ServiceFactory thirdFactory;
    public final ServiceFactory fourthFactory;

    public FactoryHolder(AppComponent appComponent, RootComponent rootComponent) {
        this.firstFactory = new ServiceFactory(appComponent, 0);
        this.secondFactory = new ServiceFactory(appComponent, 1);
        this.thirdFactory = new ServiceFactory(appComponent, 2);
        this.fourthFactory = new ServiceFactory(appComponent, 3);
    }
}
