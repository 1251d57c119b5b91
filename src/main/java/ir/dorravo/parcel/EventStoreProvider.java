/*
 * Builds the single EventStore on the first get() and caches it statically. It fills
 * MetrixConfigProvider's shared cached MetrixConfig from the internal component's ServerConfig
 * when still empty, then passes that config, the internal component's MetrixMoshi and the referrer
 * context to the EventStore constructor, which subscribes its change writer straight away.
 */
package ir.dorravo.parcel;

import android.content.Context;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.ServerConfig;
import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.internal.utils.common.Time;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.limits.MetrixConfig;
import ir.dorravo.limits.MetrixConfigProvider;

public final class EventStoreProvider implements Provider<EventStore> {
    public static final EventStoreProvider INSTANCE = new EventStoreProvider();

    public static EventStore cached;

    @Override
    public EventStore get() {
        if (cached == null) {
            Time debounceTime = EventStore.debounceTime;
            // Sharing MetrixConfigProvider.cached means MetrixConfigProvider.get() later returns
            // this same config.
            if (MetrixConfigProvider.cached == null) {
                ServerConfig serverConfig = MetrixComponentHolder.metrixInternalComponent.serverConfig();
                MetrixConfigProvider.cached = new MetrixConfig(serverConfig);
            }
            MetrixConfig metrixConfig = MetrixConfigProvider.cached;
            MetrixInternalComponent metrixInternalComponent = MetrixComponentHolder.metrixInternalComponent;
            MetrixMoshi metrixMoshi = metrixInternalComponent.metrixMoshi();
            Context context = MetrixComponentHolder.referrerComponent.context();
            cached = new EventStore(metrixConfig, metrixMoshi, context);
        }
        return cached;
    }
}
