/*
 * Lazily builds and caches the shared SessionFlow, assembling its dependencies from components
 * held in MetrixComponentHolder. On the first get it takes the event tracker and server config and
 * pulls the context and storage from the referrer component. It also creates the ActivityTracker,
 * SessionState and SessionEndTimeStorage singletons in their provider holders if they are not set
 * yet. Later calls return the cached instance without touching the components. The metrix
 * internal, lifecycle and referrer components must be set before the first call; otherwise it
 * throws an uninitialized-property exception naming the missing one.
 */
package ir.dorravo.session;

import android.content.Context;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.ServerConfig;
import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.lifecycle.Lifecycle;
import ir.dorravo.lifecycle.di.LifecycleComponent;
import ir.dorravo.parcel.EventSenderProvider;
import ir.dorravo.parcel.EventTracker;
import ir.dorravo.referrer.di.ReferrerComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ReferrerServiceProvider implements Provider<SessionFlow> {
    /**
     * Single shared provider; the built SessionFlow is held in the static instance field, so every
     * caller of get receives the same object.
     */
    public static final ReferrerServiceProvider INSTANCE = new ReferrerServiceProvider();
    /**
     * Null until the first get builds it; from then on it is returned as is.
     */
    public static SessionFlow instance;

    @Override
    public SessionFlow get() {
        if (instance == null) {
            SessionFlow.Companion companion = SessionFlow.Companion;
            EventTracker eventTracker = EventSenderProvider.INSTANCE.get();
            MetrixInternalComponent metrixInternalComponent = MetrixComponentHolder.metrixInternalComponent;
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // never runs; the same guard pattern protects every component read below.
            if (metrixInternalComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                throw null;
            }
            ServerConfig serverConfig = metrixInternalComponent.serverConfig();

            // ActivityTracker is shared through ActivityTrackerProvider.value; it is created here
            // only if nothing has set it yet, and later readers reuse it.
            if (ActivityTrackerProvider.value == null) {
                LifecycleComponent lifecycleComponent = MetrixComponentHolder.lifecycleComponent;
                if (lifecycleComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleComponent");
                    throw null;
                }
                Lifecycle lifecycle = lifecycleComponent.lifecycle();
                MetrixInternalComponent internalComponent = MetrixComponentHolder.metrixInternalComponent;
                if (internalComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                    throw null;
                }
                ServerConfig trackerServerConfig = internalComponent.serverConfig();
                ActivityTrackerProvider.value = new ActivityTracker(lifecycle, trackerServerConfig);
            }
            ActivityTracker activityTracker = ActivityTrackerProvider.value;
            if (activityTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }

            // SessionState is built over the referrer component's storage and cached in
            // SessionStateProvider.value the same way.
            if (SessionStateProvider.value == null) {
                Object sessionStateCompanion = SessionState.Companion;
                ReferrerComponent stateReferrerComponent = MetrixComponentHolder.referrerComponent;
                if (stateReferrerComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                    throw null;
                }
                MetrixStorage stateStorage = stateReferrerComponent.metrixStorage();
                SessionStateProvider.value = new SessionState(stateStorage);
            }
            SessionState sessionState = SessionStateProvider.value;
            if (sessionState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }

            ReferrerComponent contextReferrerComponent = MetrixComponentHolder.referrerComponent;
            if (contextReferrerComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            Context context = contextReferrerComponent.context();

            // SessionEndTimeStorage wraps storage from the same referrer component and is cached
            // in its own provider holder.
            if (SessionEndTimeStorageProvider.value == null) {
                Object endTimeStorageCompanion = SessionEndTimeStorage.Companion;
                ReferrerComponent endTimeReferrerComponent = MetrixComponentHolder.referrerComponent;
                if (endTimeReferrerComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                    throw null;
                }
                MetrixStorage endTimeStorage = endTimeReferrerComponent.metrixStorage();
                SessionEndTimeStorageProvider.value = new SessionEndTimeStorage(endTimeStorage);
            }
            SessionEndTimeStorage sessionEndTimeStorage = SessionEndTimeStorageProvider.value;
            if (sessionEndTimeStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }

            ReferrerComponent storageReferrerComponent = MetrixComponentHolder.referrerComponent;
            if (storageReferrerComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            MetrixStorage metrixStorage = storageReferrerComponent.metrixStorage();
            // The seven dependencies are passed in constructor order: event tracker, server
            // config, activity tracker, session state, context, end time storage, then storage.
            instance = new SessionFlow(eventTracker, serverConfig, activityTracker, sessionState, context, sessionEndTimeStorage, metrixStorage);
        }
        SessionFlow referrerServiceProvider = instance;
        if (referrerServiceProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return referrerServiceProvider;
    }
}
