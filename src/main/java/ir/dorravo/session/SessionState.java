/*
 * Holds the session state shared by the session code: an enabled flag, the current session id, two
 * optional listeners, and a session number persisted in MetrixStorage under user_session_number.
 * The number is read and written through a PersistedItem delegate, using the property reference
 * built in the static block.
 */
package ir.dorravo.session;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.PersistedItem;

public final class SessionState {
    public static final KProperty[] $$delegatedProperties;
    public SessionIdListener sessionIdListener;
    public SessionNumberListener sessionNumberListener;
    public boolean enabled;
    /** True until a session starts, and again once one has ended. */
    public boolean needsNewSession = true;
    /**
     * Set to the empty string by the constructor and stays that way until something assigns an id.
     */
    public String sessionId;
    public final PersistedItem sessionNumberItem;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(SessionState.class, "sessionNumber", "getSessionNumber()I", 0);
        properties[0] = Reflection.mutableProperty1(property);
        $$delegatedProperties = properties;
    }

    public SessionState(MetrixStorage metrixStorage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metrixStorage, "metrixStorage");
        this.enabled = true;
        this.sessionId = "";
        // A device with nothing stored reads -1, so isFirstSession is true.
        this.sessionNumberItem = metrixStorage.storedInt("user_session_number", -1);
    }

    public final int getSessionNumber() {
        return ((Number) this.sessionNumberItem.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setSessionNumber(int sessionNumber) {
        this.sessionNumberItem.setValue(this, $$delegatedProperties[0], sessionNumber);
    }

    /**
     * True for -1 (nothing stored) and for 0; any number of 1 or more gives false.
     */
    public final boolean isFirstSession() {
        return getSessionNumber() <= 0;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
