package ir.dorravo.parcel;

import android.content.Context;

import ir.dorravo.RetryPolicy;
import ir.dorravo.RetryPolicyProvider;
import ir.dorravo.device.AppStateStorage;
import ir.dorravo.device.InstanceProvider;
import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.ServerConfig;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.session.SessionEndTimeStorage;
import ir.dorravo.session.SessionEndTimeStorageProvider;
import ir.dorravo.session.SessionState;
import ir.dorravo.session.SessionStateProvider;

/**
 * Builds the single EventTracker on the first get and caches it.
 */
public final class EventSenderProvider implements Provider<EventTracker> {

    public static final EventSenderProvider INSTANCE = new EventSenderProvider();

    public static EventTracker cached;

    @Override
    public EventTracker get() {
        // Each dependency comes from its provider's static cache and is created there when
        // missing. Later providers then reuse the same SessionState, RetryPolicy,
        // SessionEndTimeStorage and AppStateStorage.
        if (cached == null) {
            // ParcelManagerProvider goes through its own get, unlike the dependencies that are
            // filled in place below.
            ParcelPoster parcelPoster = ParcelManagerProvider.INSTANCE.get();
            if (SessionStateProvider.cached == null) {
                Object companion = SessionState.Companion;
                MetrixStorage storage = MetrixComponentHolder.referrerComponent.metrixStorage();
                SessionStateProvider.cached = new SessionState(storage);
            }
            SessionState sessionState = SessionStateProvider.cached;
            ServerConfig serverConfig = MetrixComponentHolder.metrixInternalComponent.serverConfig();
            if (RetryPolicyProvider.cached == null) {
                RetryPolicyProvider.cached = new RetryPolicy();
            }
            RetryPolicy retryPolicy = RetryPolicyProvider.cached;
            if (SessionEndTimeStorageProvider.cached == null) {
                Object companion = SessionEndTimeStorage.Companion;
                MetrixStorage storage = MetrixComponentHolder.referrerComponent.metrixStorage();
                SessionEndTimeStorageProvider.cached = new SessionEndTimeStorage(storage);
            }
            SessionEndTimeStorage sessionEndTimeStorage = SessionEndTimeStorageProvider.cached;
            if (InstanceProvider.instance == null) {
                Context context = MetrixComponentHolder.referrerComponent.context();
                InstanceProvider.instance = new AppStateStorage(context);
            }
            AppStateStorage appStateStorage = InstanceProvider.instance;
            cached = new EventTracker(
                    parcelPoster,
                    sessionState,
                    serverConfig,
                    retryPolicy,
                    sessionEndTimeStorage,
                    appStateStorage);
        }
        return cached;
    }
}
