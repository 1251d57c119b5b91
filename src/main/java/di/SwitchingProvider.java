package di;

import network.HeaderInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import time.TimeUnits;

import java.util.concurrent.TimeUnit;

public final class SwitchingProvider implements l8.c_2 {

    public final AppComponent component;

    public final int providerId;

    public SwitchingProvider(AppComponent component, int i) {
        this.component = component;
        this.providerId = i;
    }

    @Override
    public Object get() {
        fb.b_2 loggingInterceptor;
        // providerId picks what is built: 0 the client, 1 the logging interceptor, 2 the Gson
        // converter factory. Other ids throw.
        switch (providerId) {
            case 0:
                // Case 0 depends on the component's interceptorProvider rather than building its
                // own interceptor.
                loggingInterceptor = (fb.b_2) this.component.interceptorProvider.get();
                ta.b0_2 builder = new ta.b0_2();
                // Interceptors are added in this order, logging first, then HeaderInterceptor.
                builder.c.add(loggingInterceptor);
                builder.c.add(new HeaderInterceptor());
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.r = TimeUnits.toMillis(timeUnit);
                builder.s = TimeUnits.toMillis(timeUnit);
                return new ta.c0_2(builder);
            case 1:
                loggingInterceptor = new fb.b_2();
                loggingInterceptor.c = 4;
                return loggingInterceptor;
            case 2:
                Object create = GsonConverterFactory.create();
                return create;
            default:
                throw new AssertionError(this.providerId);
        }
    }
}
