/*
 * Provider whose id picks what get() builds: 0 a ReaderFactory, 1 an AdIdViewModel, 2 a
 * ViewModelFactoryImpl, each over the application context and new ObjectRegistry instances, and 3
 * a RetrofitRepository over the component's HTTP client and Gson converter. Nothing is cached
 * here, so every call constructs new objects; only the client and converter come from the
 * component's cached providers.
 */
package di;

import app.adid.AdIdViewModel;
import android.app.Application;
import api.ApiService;
import client.ApiClient;
import config.ApiConfig;
import reader.ReaderFactory;
import registry.ObjectRegistry;
import repository.RetrofitRepository;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import viewmodel.ViewModelFactoryImpl;

public final class ServiceFactory implements dagger.internal.Provider {

    public final AppComponent component;

    public final int id;

    public ServiceFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override
    public Object get() {
        ObjectRegistry registry;
        Application application;

        switch (id) {
            case 0:
                registry = new ObjectRegistry();
                // The context is cast to Application and checked for null, throwing the same
                // message Dagger uses for @Provides methods; cases 1 and 2 repeat this check.
                application = (Application) this.component.module.context.getApplicationContext();
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new ReaderFactory(registry, application);
            case 1:
                application = (Application) this.component.module.context.getApplicationContext();
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // Each of the three registry arguments is its own new ObjectRegistry, not one
                // shared instance.
                return new AdIdViewModel(application, new ObjectRegistry(), new ObjectRegistry(), new ObjectRegistry());
            case 2:
                registry = new ObjectRegistry();
                application = (Application) this.component.module.context.getApplicationContext();
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new ViewModelFactoryImpl(registry, application);
            case 3:
                // Both providers are DoubleCheck-wrapped in AppComponent, so every repository
                // built here shares one client and one converter factory.
                okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) this.component.okHttpClientProvider.get();
                GsonConverterFactory converterFactory = (GsonConverterFactory) this.component.gsonConverterProvider.get();
                ApiService apiService = new Retrofit.Builder().baseUrl("https://service.example/api/v1/").client(okHttpClient)
                        .addConverterFactory(converterFactory).build().create(ApiService.class);
                ApiConfig config = new ApiConfig(0, 0);
                config.apiService = apiService;
                ApiClient apiClient = new ApiClient(config);
                return new RetrofitRepository(apiClient);
            default:
                throw new AssertionError(id);
        }
    }
}
