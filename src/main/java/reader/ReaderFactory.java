/*
 * Holds the object registry and the Application together as public final fields; it does no
 * reading itself.
 */
package reader;

import android.app.Application;

import registry.ObjectRegistry;

/**
 * Reads the app's registered objects.
 */
public final class ReaderFactory {
    public final ObjectRegistry registry;
    public final Application application;

    public ReaderFactory(ObjectRegistry registry, Application application) {
        this.registry = registry;
        this.application = application;
    }
}
