/*
 * Lazily builds one shared ParcelPoster and the objects it depends on, pulling each from
 * components held in MetrixComponentHolder. The build runs in dependency order: a MetrixConfig and
 * an EventStore, then an EventTypeRegistry, then an Authentication and an AnalyticsClient, then
 * the remaining collaborators, then the poster. Each intermediate object is cached in a static
 * field of its own provider and built only while that field is null, so later callers reuse it.
 * The internal and referrer components must already be set in the holder before get() is called,
 * or it throws.
 */
package ir.dorravo.parcel;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import ir.dorravo.Authentication;
import ir.dorravo.AuthenticationProvider;
import ir.dorravo.UserInfoHolder;
import ir.dorravo.UserInfoHolderProvider;
import ir.dorravo.analytics.AnalyticsClient;
import ir.dorravo.analytics.AnalyticsClientProvider;
import ir.dorravo.limits.MetrixConfig;
import ir.dorravo.limits.MetrixConfigProvider;
import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.MetrixGlobalLifecycle;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.ServerConfig;
import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;
import ir.dorravo.referrer.internal.ReferrerLifecycle;

/**
 * Provider that hands out one ParcelPoster, building it on the first get() and returning the
 * stored instance on every later call.
 */
public final class ParcelManagerProvider implements Provider<ParcelPoster> {
    /**
     * Null until the first get() completes; after that every call returns this same object.
     */
    public static ParcelPoster instance;

    /**
     * Single shared provider object.
     */
    public static final ParcelManagerProvider INSTANCE = new ParcelManagerProvider();

    @Override
    public ParcelPoster get() {
        // The whole build runs only while no poster is stored, so later calls skip straight to the
        // return.
        if (instance == null) {
            // Reading the companion makes sure the class is initialized first
            Object parcelManagerCompanion = ParcelPoster.Companion;
            // The EventStore is built once and cached in EventStoreProvider.cached; it needs a
            // MetrixConfig, which is itself cached in MetrixConfigProvider.cached.
            if (EventStoreProvider.cached == null) {
                Object eventStoreCompanion = EventStore.Companion;
                if (MetrixConfigProvider.cached == null) {
                    MetrixInternalComponent metrixInternalComponent = MetrixComponentHolder.metrixInternalComponent;
                    if (metrixInternalComponent == null) {
                        // throwUninitializedPropertyAccessException always throws; the following
                        // throw null only tells the Java compiler that this branch ends here, and
                        // the same pattern repeats for every component read below.
                        Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                        throw null;
                    }
                    // The holder wraps the same ServerConfig accessor that later supplies the
                    // ParcelPoster's own config.
                    ServerConfig configForHolder = metrixInternalComponent.serverConfig();
                    MetrixConfigProvider.cached = new MetrixConfig(configForHolder);
                }
                MetrixConfig configHolder = MetrixConfigProvider.cached;
                // Re-reading the cached field turns an unexpected null into the
                // uninitialized-property error instead of a later NullPointerException.
                if (configHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                MetrixInternalComponent metrixInternalComponent2 = MetrixComponentHolder.metrixInternalComponent;
                if (metrixInternalComponent2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                    throw null;
                }
                MetrixMoshi storeMoshi = metrixInternalComponent2.metrixMoshi();
                ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
                if (referrerComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                    throw null;
                }
                // The store takes its Context from the referrer component, so both components must
                // be set before this runs.
                Context storeContext = referrerComponent.context();
                EventStoreProvider.cached = new EventStore(configHolder, storeMoshi, storeContext);
            }
            EventStore eventStore = EventStoreProvider.cached;
            if (eventStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // The registry has no dependencies; it is created once and shared through
            // EventTypeRegistryProvider.cached.
            if (EventTypeRegistryProvider.cached == null) {
                EventTypeRegistryProvider.cached = new EventTypeRegistry();
            }
            EventTypeRegistry eventTypeRegistry = EventTypeRegistryProvider.cached;
            if (eventTypeRegistry == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            MetrixInternalComponent metrixInternalComponent3 = MetrixComponentHolder.metrixInternalComponent;
            if (metrixInternalComponent3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                throw null;
            }
            // A separate serverConfig() call for the poster itself; whether it returns the same
            // object as the earlier call depends on the component.
            ServerConfig serverConfig = metrixInternalComponent3.serverConfig();
            // The AnalyticsClient is built once from a user-info holder, an Authentication (itself
            // created once in AuthenticationProvider.instance) and the Moshi wrapper.
            if (AnalyticsClientProvider.client == null) {
                UserInfoHolder clientUserInfoHolder = UserInfoHolderProvider.INSTANCE.get();
                if (AuthenticationProvider.instance == null) {
                    AuthenticationProvider.instance = new Authentication();
                }
                Authentication authentication = AuthenticationProvider.instance;
                if (authentication == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                MetrixInternalComponent metrixInternalComponent4 = MetrixComponentHolder.metrixInternalComponent;
                if (metrixInternalComponent4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                    throw null;
                }
                MetrixMoshi clientMoshi = metrixInternalComponent4.metrixMoshi();
                AnalyticsClientProvider.client = new AnalyticsClient(clientUserInfoHolder, authentication, clientMoshi);
            }
            AnalyticsClient analyticsClient = AnalyticsClientProvider.client;
            if (analyticsClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // The poster gets its own user-info holder from the provider; whether it is the same
            // object the client received depends on UserInfoHolderProvider.
            UserInfoHolder userInfoHolder = UserInfoHolderProvider.INSTANCE.get();
            ReferrerComponent referrerComponent2 = MetrixComponentHolder.referrerComponent;
            if (referrerComponent2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            Context context = referrerComponent2.context();
            MetrixInternalComponent metrixInternalComponent5 = MetrixComponentHolder.metrixInternalComponent;
            if (metrixInternalComponent5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                throw null;
            }
            // The global lifecycle is later read by ConfigWaitAction through the poster to wait
            // for a config update.
            MetrixGlobalLifecycle metrixGlobalLifecycle = metrixInternalComponent5.globalLifecycle();
            ReferrerComponent referrerComponent3 = MetrixComponentHolder.referrerComponent;
            if (referrerComponent3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            ReferrerLifecycle referrerLifecycle = referrerComponent3.referrerLifecycle();
            ReferrerComponent referrerComponent4 = MetrixComponentHolder.referrerComponent;
            if (referrerComponent4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            MetrixStorage metrixStorage = referrerComponent4.metrixStorage();
            MetrixInternalComponent metrixInternalComponent6 = MetrixComponentHolder.metrixInternalComponent;
            if (metrixInternalComponent6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                throw null;
            }
            MetrixMoshi metrixMoshi = metrixInternalComponent6.metrixMoshi();
            // Ten collaborators in constructor order; only this assignment stores the poster, so
            // if anything above throws, instance stays null and the next get() tries again while
            // reusing any caches already filled.
            instance = new ParcelPoster(eventStore, eventTypeRegistry, serverConfig, analyticsClient, userInfoHolder, context, metrixGlobalLifecycle, referrerLifecycle, metrixStorage, metrixMoshi);
        }
        ParcelPoster parcelManager = instance;
        // Same re-read check as for the cached dependencies, applied to the stored poster.
        if (parcelManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return parcelManager;
    }
}
