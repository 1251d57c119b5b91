package ir.dorravo.session;

import aa.s_2;

import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.PersistedItem;

/**
 * Holds the in-memory session id and the persisted session number.
 */
public final class SessionState {
    public static final ga.e_2[] $$delegatedProperties;
    public SessionIdListener sessionIdListener;
    public SessionNumberListener sessionNumberListener;
    public boolean enabled;
    public String sessionId;
    public final PersistedItem sessionNumberItem;

    static {
        ga.e_2[] properties = new ga.e_2[1];
        aa.j_2 property = new aa.j_2(SessionState.class, "sessionNumber", "getSessionNumber()I", 0);
        s_2.a.getClass();
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public SessionState(MetrixStorage metrixStorage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metrixStorage, "metrixStorage");
        this.enabled = true;
        // The session id starts as "" until a session assigns one.
        this.sessionId = "";
        // -1 marks "no session stored yet".
        this.sessionNumberItem = metrixStorage.storedInt("user_session_number", -1);
    }

    public final int getSessionNumber() {
        return ((Number) this.sessionNumberItem.getValue(this, $$delegatedProperties[0])).intValue();
    }

    /**
     * True for the default of -1 and also for 0. For example, stored 0 counts as the first
     * session, stored 1 does not.
     */
    public final boolean isFirstSession() {
        return getSessionNumber() <= 0;
    }
}
