/*
 * Lazily builds one MetrixConfig around the internal component's ServerConfig and caches it
 * statically; EventStoreProvider also fills this same cached field directly, so both paths end up
 * sharing one config.
 */
package ir.dorravo.limits;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;

public final class MetrixConfigProvider implements Provider<MetrixConfig> {
    public static final MetrixConfigProvider INSTANCE = new MetrixConfigProvider();

    public static MetrixConfig cached;

    @Override
    public MetrixConfig get() {
        if (cached == null) {
            cached = new MetrixConfig(MetrixComponentHolder.metrixInternalComponent.serverConfig());
        }
        return cached;
    }
}
