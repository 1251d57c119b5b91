/*
 * Component that keeps the AppComponent and a DoubleCheck-wrapped HelperFactory, so the first
 * HelperObject obtained through fictitiousViewModal is cached and returned on every later get().
 */
package di;

import components.ComponentHolder;
import fragments.FragmentInjector;
import scopes.ServiceScopedInjector;
import scopes.ViewModelInjector;

public final class RootComponent implements FragmentInjector, ViewModelInjector, ServiceScopedInjector, ComponentHolder {

    public final AppComponent appModule;

    public final dagger.internal.Provider fictitiousViewModal;

    public final RootComponent self;

    public RootComponent(AppComponent appComponent) {
        this.self = this;
        this.appModule = appComponent;
        this.fictitiousViewModal = dagger.internal.DoubleCheck.provider(new HelperFactory());
    }
}
