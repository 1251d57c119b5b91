/*
 * Bundles a LegacyDatabase and a SessionState into one object built by
 * SessionDependenciesProvider; both references are fixed at construction.
 */
package ir.dorravo.limits;

import ir.dorravo.device.LegacyDatabase;
import ir.dorravo.session.SessionState;

public final class SessionDependencies {
    public final LegacyDatabase legacyDatabase;
    public final SessionState sessionIdProvider;

    public SessionDependencies(LegacyDatabase legacyDatabase, SessionState sessionIdProvider) {
        this.legacyDatabase = legacyDatabase;
        this.sessionIdProvider = sessionIdProvider;
    }
}
