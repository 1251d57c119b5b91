/*
 * Builds and caches one SessionDependencies on the first get(). It first makes sure the static
 * LegacyDatabase slot in ProviderCheckerProvider and the static SessionState slot in
 * SessionStateProvider are filled, creating each from the referrer component's context or storage
 * when null. It then pairs the two. Because both slots are shared statics, the database and
 * session state held here are the very objects that other readers of those slots see.
 */
package ir.dorravo.limits;

import android.content.Context;

import ir.dorravo.device.LegacyDatabase;
import ir.dorravo.device.ProviderCheckerProvider;
import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.session.SessionState;
import ir.dorravo.session.SessionStateProvider;

public final class SessionDependenciesProvider implements Provider<SessionDependencies> {
    public static final SessionDependenciesProvider INSTANCE = new SessionDependenciesProvider();

    public static SessionDependencies cached;

    @Override
    public SessionDependencies get() {
        if (cached == null) {
            if (ProviderCheckerProvider.instance == null) {
                Context context = MetrixComponentHolder.referrerComponent.context();
                // Filling the shared slot here means later readers of
                // ProviderCheckerProvider.instance get this same database.
                ProviderCheckerProvider.instance = new LegacyDatabase(context);
            }
            LegacyDatabase legacyDatabase = ProviderCheckerProvider.instance;
            // Reuses SessionStateProvider.value when it is set, so all dependents share one
            // SessionState.
            if (SessionStateProvider.value == null) {
                Object companion = SessionState.Companion;
                MetrixStorage storage = MetrixComponentHolder.referrerComponent.metrixStorage();
                SessionStateProvider.value = new SessionState(storage);
            }
            SessionState sessionState = SessionStateProvider.value;
            cached = new SessionDependencies(legacyDatabase, sessionState);
        }
        return cached;
    }
}
