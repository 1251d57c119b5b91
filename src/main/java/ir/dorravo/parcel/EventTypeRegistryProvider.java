package ir.dorravo.parcel;

import ir.dorravo.internal.utils.common.di.Provider;

/**
 * Creates the field-less EventTypeRegistry on the first get() and returns that cached instance on
 * every later call.
 */
public final class EventTypeRegistryProvider implements Provider<EventTypeRegistry> {
    public static final EventTypeRegistryProvider INSTANCE = new EventTypeRegistryProvider();

    public static EventTypeRegistry cached;

    @Override
    public EventTypeRegistry get() {
        if (cached == null) {
            cached = new EventTypeRegistry();
        }
        return cached;
    }
}
