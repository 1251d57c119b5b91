/*
 * Base Application that creates its ComponentManager at construction and fetches the component
 * once, on the first onCreate, before the framework's onCreate runs; generatedComponent() returns
 * what componentManager.get() yields.
 */
package di;

import android.app.Application;

import components.ComponentProvider;
import config.ApiConfig;
import ir.pelnenix.pwa.app.KeepaApp;
import scopes.ComponentManager;

public abstract class BaseApplication extends Application implements ComponentProvider {

    public boolean injected;

    public final ComponentManager componentManager;

    public BaseApplication() {
        this.injected = false;
        this.componentManager = new ComponentManager(new ApiConfig(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.get();
    }

    @Override
    public void onCreate() {
        // The injected flag limits the lookup to the first call; the casts need an AppEntryPoint
        // and a KeepaApp or throw ClassCastException, and getClass() throws NullPointerException
        // on a null component.
        if (!this.injected) {
            this.injected = true;
            // Creates the application component before the first onCreate.
            AppEntryPoint entryPoint = (AppEntryPoint) componentManager.get();
            KeepaApp app = (KeepaApp) this;
            entryPoint.getClass();
        }
        super.onCreate();
    }
}
