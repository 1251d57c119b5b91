/*
 * Keeps one shared tracker that binds and unbinds Android services and records each
 * ServiceConnection it has bound in a concurrent map, where each key maps to itself. bind hands
 * off to bindInternal. bindInternal first refuses a package that the package manager flags as
 * stopped. It then records the connection before calling Context.bindService, and drops the record
 * again if the bind returns false or throws. unbind unbinds the recorded connection and removes
 * its entry even when unbinding fails. Connections that are q0_2 instances skip the map on both
 * paths and go straight to the Context.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;


import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import u5.q0_2;

/**
 * ConnectionTracker allows unique binding and unbinding of services, remembering each tracked
 * ServiceConnection until it is unbound.
 */
public final class ConnectionTracker {
    /**
     * Volatile, so that the double-checked locking in getInstance hands other threads a fully
     * built tracker.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * An entry exists from just before a bind until that bind fails or the connection is passed to
     * unbind.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // The first check runs without the lock, which keeps later calls cheap. The second check,
        // inside the lock, stops two racing threads from each creating a tracker.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        Objects.requireNonNull(instance);
        return (ConnectionTracker) instance;
    }

    /**
     * Binds to a service, using the context's class name as the caller name.
     */
    public final boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, (Executor) null);
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Only connections that bindInternal recorded take this path. Anything else, including
        // q0_2 instances, goes to the Context as it is.
        if (!(serviceConnection instanceof q0_2) && bindings.containsKey(serviceConnection)) {
            try {
                ServiceConnection c = (ServiceConnection) bindings.get(serviceConnection);
                // Errors such as unbinding an already unbound connection are swallowed, and the
                // finally block removes the entry either way.
                try {
                    context.unbindService(c);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {

                }
            } finally {
                bindings.remove(serviceConnection);
            }
        } else {
            // Untracked connections are unbound directly, and the same exceptions are ignored.
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {

            }
        }
    }

    public final boolean bindInternal(Context context, String callerClassName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName componentName = intent.getComponent();

        // Intents with no explicit component skip the stopped-package check and go straight to
        // binding.
        if (componentName != null) {
            String packageName = componentName.getPackageName();

            "com.google.android.gms".equals(packageName);

            // A package that cannot be found is not treated as stopped, so the bind is still
            // attempted.
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                boolean stopped = (context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0;

                if (stopped) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        if (!(serviceConnection instanceof q0_2)) {
            // putIfAbsent returns the value already stored for an equal key. Because keys map to
            // themselves, the identity test differs only when a distinct but equal connection is
            // already tracked. That case is logged but does not stop the bind.
            ServiceConnection existingServiceConnection = (ServiceConnection) bindings.putIfAbsent(serviceConnection, serviceConnection);
            if (existingServiceConnection != null && serviceConnection != existingServiceConnection) {

                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerClassName, intent.getAction()));
            }

            boolean result = false;
            if (executor == null) {
                executor = null;
            }

            try {
                // The executor overload of bindService exists only from API 29. Every other case
                // uses the flags overload, including every call from bind, since bind passes no
                // executor.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    result = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    result = context.bindService(intent, serviceConnection, flags);
                }
            } finally {
                // a failed or throwing bind is no longer tracked
                if (!result) {
                    // The two-argument remove deletes the entry only if it still maps to this
                    // exact connection object.
                    bindings.remove(serviceConnection, serviceConnection);
                }
            }

            return result;
        } else {
            if (executor == null) {
                executor = null;
            }

            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                return context.bindService(intent, flags, executor, serviceConnection);
            } else {
                return context.bindService(intent, serviceConnection, flags);
            }
        }
    }
}
