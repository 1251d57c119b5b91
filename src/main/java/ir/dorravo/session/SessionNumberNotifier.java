/*
 * Function0 that gives the listener the session number read from SessionState's storage when
 * invoked. A number changed after this object was built is the one reported.
 */
package ir.dorravo.session;

public final class SessionNumberNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SessionNumberListener $listener;
    public final SessionState $sessionState;

    public SessionNumberNotifier(SessionNumberListener $listener, SessionState $sessionState) {
        super(0);
        this.$listener = $listener;
        this.$sessionState = $sessionState;
    }

    @Override
    public Object invoke() {
        this.$listener.onSessionNumberChanged(this.$sessionState.getSessionNumber());
        return kotlin.Unit.INSTANCE;
    }
}
