/*
 * Holder that pairs an AppComponent with a RootComponent, storing both references exactly as
 * passed, with no checks and no objects created.
 */
package di;

import components.ComponentHolder;
import injectors.ApplicationInjector;
import injectors.ServiceInjector;
import views.ViewInjector;

public final class ServiceComponentImpl implements ApplicationInjector, ServiceInjector, ComponentHolder, ViewInjector {

    public final AppComponent appComponent;

    public final RootComponent rootComponent;

    public ServiceComponentImpl(AppComponent appComponent, RootComponent rootComponent) {
        this.appComponent = appComponent;
        this.rootComponent = rootComponent;
    }
}
