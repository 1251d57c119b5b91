/*
 * A map stamp whose map holds one entry, timestamp, set to the current time in milliseconds at
 * each getValues call.
 */
package ir.dorravo.stamp;


import ir.dorravo.internal.utils.common.TimeKt;

import kotlin.Pair;

import java.util.Map;

public final class ConfigStamp extends MapStamp {
    public static final StampType type = StampType.CONFIG_STAMP;

    public static final ConfigStamp INSTANCE = new ConfigStamp();

    @Override
    public StampType getType() {
        return type;
    }

    @Override
    public Map<String, Object> getValues() {
        // The time is read again on every call, so two writes of this stamp can differ.
        return kotlin.collections.MapsKt.mapOf(new Pair("timestamp", Long.valueOf(TimeKt.nowMillis())));
    }

}
