/*
 * Function0 that passes the listener the session id held in SessionState. The id is read when
 * invoked, not when built, so a later change is what gets reported.
 */
package ir.dorravo.session;

public final class SessionIdNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SessionIdListener $listener;
    public final SessionState $sessionState;

    public SessionIdNotifier(SessionIdListener $listener, SessionState $sessionState) {
        super(0);
        this.$listener = $listener;
        this.$sessionState = $sessionState;
    }

    @Override
    public Object invoke() {
        this.$listener.onSessionIdChanged(this.$sessionState.sessionId);
        return kotlin.Unit.INSTANCE;
    }
}
