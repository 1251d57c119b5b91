/*
 * Lazily creates one LocationFetcher from the referrer component's context and caches it in a
 * static field, so every later call shares the same fetcher and its cached LocationManager.
 */
package ir.dorravo.device;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;

public final class LocationFetcherProvider implements Provider<LocationFetcher> {
    public static final LocationFetcherProvider INSTANCE = new LocationFetcherProvider();
    public static LocationFetcher instance;

    @Override public LocationFetcher get() {
        // A missing referrer component throws UninitializedPropertyAccessException before anything
        // is cached, so the next call tries again.
        if (instance == null) {
            ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
            if (referrerComponent == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            instance = new LocationFetcher(referrerComponent.context());
        }
        if (instance != null) {
            return instance;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
