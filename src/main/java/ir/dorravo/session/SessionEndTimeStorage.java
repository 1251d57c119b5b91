/*
 * Persists the time the last session ended through MetrixStorage under the key
 * last_session_end_time. When nothing is stored, it falls back to a Time of zero milliseconds. The
 * getter and setter both go through the PersistedItem delegate and pass it the single property
 * reference built in the static block.
 */
package ir.dorravo.session;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.PersistedItem;
import ir.dorravo.internal.utils.common.Time;

import java.util.concurrent.TimeUnit;

public final class SessionEndTimeStorage {
    public static final KProperty[] $$delegatedProperties;
    public final PersistedItem lastSessionEndTime;

    static {
        // Builds the KProperty for lastSessionEndTime that PersistedItem receives on every get and
        // set; index 0 is the only entry.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(SessionEndTimeStorage.class, "lastSessionEndTime",
                "getLastSessionEndTime()Lir/dorravo/internal/utils/common/Time;", 0);
        properties[0] = Reflection.mutableProperty1(property);
        $$delegatedProperties = properties;
    }

    public SessionEndTimeStorage(MetrixStorage metrixStorage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metrixStorage, "metrixStorage");
        // With the default Time(0, MILLISECONDS), a value that was never written reads as 0 ms
        // rather than null.
        this.lastSessionEndTime = metrixStorage.storedObject("last_session_end_time", new Time(0, TimeUnit.MILLISECONDS), Time.class);
    }

    public final Time getLastSessionEndTime() {
        return (Time) this.lastSessionEndTime.getValue(this, $$delegatedProperties[0]);
    }

    public final void setLastSessionEndTime(Time time) {
        this.lastSessionEndTime.setValue(this, $$delegatedProperties[0], time);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
