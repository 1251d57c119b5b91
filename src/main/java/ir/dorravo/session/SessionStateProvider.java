/*
 * Lazily builds the one SessionState on the referrer component's MetrixStorage and caches it
 * statically. Every caller therefore shares one enabled flag, one session id and one pair of
 * listeners.
 */
package ir.dorravo.session;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;

public final class SessionStateProvider implements Provider<SessionState> {
    public static SessionState value;
    public static final SessionStateProvider INSTANCE = new SessionStateProvider();

    @Override
    public SessionState get() {
        if (value == null) {
            // Reading the static field makes sure the state class is initialized first.
            Object delegatedProperties = SessionState.$$delegatedProperties;
            ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
            // Throws UninitializedPropertyAccessException naming referrerComponent if it is unset;
            // value stays null so a later call retries.
            if (referrerComponent != null) {
                value = new SessionState(referrerComponent.metrixStorage());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
        }
        SessionState state = value;
        if (state == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return state;
    }
}
