package ir.dorravo.session;

import aa.s_2;

import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.PersistedItem;
import ir.dorravo.internal.utils.common.Time;

import java.util.concurrent.TimeUnit;

/**
 * Persists the end time of the last session.
 */
public final class SessionEndTimeStorage {
    public static final ga.e_2[] $$delegatedProperties;
    public final PersistedItem lastSessionEndTime;

    static {
        // Index 0 is the property reference used to access lastSessionEndTime.
        ga.e_2[] properties = new ga.e_2[1];
        aa.j_2 property = new aa.j_2(SessionEndTimeStorage.class, "lastSessionEndTime",
                "getLastSessionEndTime()Lir/dorravo/internal/utils/common/Time;", 0);
        s_2.a.getClass();
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public SessionEndTimeStorage(MetrixStorage metrixStorage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metrixStorage, "metrixStorage");
        // Before anything is stored, the value reads as time 0 in milliseconds.
        this.lastSessionEndTime = metrixStorage.storedObject("last_session_end_time", new Time(0, TimeUnit.MILLISECONDS), Time.class);
    }
}
