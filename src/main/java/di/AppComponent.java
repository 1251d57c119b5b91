/*
 * Holds the context holder and three lazily built, cached providers for the network stack: a
 * logging interceptor, an OkHttp client and a Gson converter factory.
 */
package di;

import appcontext.ApplicationContextHolder;
import components.ComponentHolder;
import scopes.ActivityScopedInjector;

public final class AppComponent implements AppEntryPoint, ActivityScopedInjector, ComponentHolder {

    public final ApplicationContextHolder module;

    public final dagger.internal.Provider interceptorProvider;

    public final dagger.internal.Provider gsonConverterProvider;
    public final dagger.internal.Provider okHttpClientProvider;
    public final AppComponent self;

    public AppComponent(ApplicationContextHolder applicationContextHolder) {
        this.self = this;
        this.module = applicationContextHolder;
        // SwitchingProvider id 1 is the interceptor, 0 the client and 2 the converter; DoubleCheck
        // keeps the first result, so later get() calls return that same object.
        this.interceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.gsonConverterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 2));
    }
}
