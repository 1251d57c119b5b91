/*
 * Builds the EventTracker once and keeps it in the static cached field. get() takes the
 * ParcelPoster from ParcelManagerProvider, then fills any empty shared slot for SessionState,
 * SessionEndTimeStorage and AppStateStorage from the referrer component's storage or context
 * before reading it. It takes the ServerConfig from the internal component and the
 * AttributesHolder from the MetrixComponent, and passes all six to the EventTracker constructor in
 * the order poster, session state, config, attributes, end-time storage, app state. Only the first
 * call builds anything; every later call returns the cached tracker.
 */
package ir.dorravo.parcel;

import android.content.Context;

import ir.dorravo.AttributesHolder;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixInternals;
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

public final class EventSenderProvider implements Provider<EventTracker> {

    public static final EventSenderProvider INSTANCE = new EventSenderProvider();

    public static EventTracker cached;

    @Override
    public EventTracker get() {
        // Each dependency comes from its provider's static cache and is created there when
        // missing. Later providers then reuse the same SessionState, SessionEndTimeStorage and
        // AppStateStorage.
        if (cached == null) {
            ParcelPoster parcelPoster = ParcelManagerProvider.INSTANCE.get();
            if (SessionStateProvider.value == null) {
                Object companion = SessionState.Companion;
                MetrixStorage storage = MetrixComponentHolder.referrerComponent.metrixStorage();
                SessionStateProvider.value = new SessionState(storage);
            }
            SessionState sessionState = SessionStateProvider.value;
            // ServerConfig has no static slot of its own here and is taken straight from the
            // internal component.
            ServerConfig serverConfig = MetrixComponentHolder.metrixInternalComponent.serverConfig();
            // User attributes go where the stamps read them.
            AttributesHolder attributesHolder = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class).attributesHolder();
            if (SessionEndTimeStorageProvider.value == null) {
                Object companion = SessionEndTimeStorage.Companion;
                MetrixStorage storage = MetrixComponentHolder.referrerComponent.metrixStorage();
                SessionEndTimeStorageProvider.value = new SessionEndTimeStorage(storage);
            }
            SessionEndTimeStorage sessionEndTimeStorage = SessionEndTimeStorageProvider.value;
            if (InstanceProvider.instance == null) {
                Context context = MetrixComponentHolder.referrerComponent.context();
                InstanceProvider.instance = new AppStateStorage(context);
            }
            AppStateStorage appStateStorage = InstanceProvider.instance;
            // Arguments follow the constructor's parameter order, so reordering them here would
            // hand the tracker mismatched dependencies.
            cached = new EventTracker(
                    parcelPoster,
                    sessionState,
                    serverConfig,
                    attributesHolder,
                    sessionEndTimeStorage,
                    appStateStorage);
        }
        return cached;
    }
}
