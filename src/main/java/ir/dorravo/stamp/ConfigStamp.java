package ir.dorravo.stamp;

import com.squareup.moshi.y_2;

import ir.dorravo.internal.utils.common.TimeKt;

import n9.Pair;

import java.util.Map;

public final class ConfigStamp extends MapStamp {
    public static final StampType type = StampType.CONFIG_STAMP;

    public static final ConfigStamp instance = new ConfigStamp();

    @Override
    public StampType getType() {
        return type;
    }

    @Override
    public Map<String, Object> getValues() {
        // The timestamp is taken each time values are read, not when the stamp instance is
        // created.
        return y_2.g0(new Pair("timestamp", Long.valueOf(TimeKt.nowMillis())));
    }

}
