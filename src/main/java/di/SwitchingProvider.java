/*
 * Provider whose providerId selects one part of the HTTP stack: 0 an OkHttpClient, 1 a body-level
 * logging interceptor, 2 a Gson converter factory; other ids raise AssertionError. Case 0 fetches
 * the interceptor through the component, reusing the cached id-1 instance.
 */
package di;

import network.HeaderInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import time.TimeUnits;

import java.util.concurrent.TimeUnit;

public final class SwitchingProvider implements dagger.internal.Provider {

    public final AppComponent component;

    public final int providerId;

    public SwitchingProvider(AppComponent component, int i) {
        this.component = component;
        this.providerId = i;
    }

    @Override
    public Object get() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;
        switch (providerId) {
            case 0:
                loggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) this.component.interceptorProvider.get();
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                // Application interceptors run in list order, so the logging interceptor sees each
                // request before HeaderInterceptor handles it, and the response after it.
                builder.interceptors().add(loggingInterceptor);
                builder.interceptors().add(new HeaderInterceptor());
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect and read timeouts both take the value TimeUnits.toMillis gives for
                // SECONDS, applied as milliseconds; other timeouts keep the builder defaults.
                builder.connectTimeout(TimeUnits.toMillis(timeUnit), TimeUnit.MILLISECONDS);
                builder.readTimeout(TimeUnits.toMillis(timeUnit), TimeUnit.MILLISECONDS);
                return builder.build();
            case 1:
                loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                return loggingInterceptor;
            case 2:
                Object create = GsonConverterFactory.create();
                return create;
            default:
                throw new AssertionError(this.providerId);
        }
    }
}
