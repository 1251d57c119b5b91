package config;

import android.app.Application;

import api.ApiService;
import appcontext.ApplicationContextHolder;
import di.AppComponent;
import functional.Supplier;

/**
 * Built from the Application, it supplies the application component; built from two numbers, it
 * is the API client's config, which holds the API service.
 */
public final class ApiConfig implements Supplier<Object> {
    public final Application application;
    public ApiService apiService;

    public ApiConfig(Application application) {
        this.application = application;
    }

    /** A client config; both numbers are reserved and unused. */
    public ApiConfig(int reserved, int flags) {
        this.application = null;
    }

    @Override
    public Object get() {
        return new AppComponent(new ApplicationContextHolder(application));
    }
}
