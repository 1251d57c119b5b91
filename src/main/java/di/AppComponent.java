package di;

import appcontext.ApplicationContextHolder;
import components.ComponentHolder;
import scopes.ActivityScopedInjector;

public final class AppComponent implements AppEntryPoint, ActivityScopedInjector, ComponentHolder {

    public final ApplicationContextHolder module;

    public final l8.c_2 interceptorProvider;

    public final l8.c_2 gsonConverterProvider;
    public final l8.c_2 okHttpClientProvider;
    public final AppComponent self;

    public AppComponent(ApplicationContextHolder applicationContextHolder) {
        this.self = this;
        this.module = applicationContextHolder;
        // Ids must match SwitchingProvider's cases. interceptorProvider is assigned first because
        // provider 0 reads it through this component.
        this.interceptorProvider = l8.a_2.a(new SwitchingProvider(this, 1));
        this.okHttpClientProvider = l8.a_2.a(new SwitchingProvider(this, 0));
        this.gsonConverterProvider = l8.a_2.a(new SwitchingProvider(this, 2));
    }
}
