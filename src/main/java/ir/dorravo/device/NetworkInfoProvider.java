/*
 * Lazily creates one NetworkInfo from the referrer component's context and the internal
 * component's DeviceInfoHelper, caching it in a static field for all later calls.
 */
package ir.dorravo.device;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;

public final class NetworkInfoProvider implements Provider<NetworkInfo> {
    public static final NetworkInfoProvider INSTANCE = new NetworkInfoProvider();
    public static NetworkInfo instance;

    @Override public NetworkInfo get() {
        // Both components must be set, and the referrer one is checked first. Whichever is missing
        // throws UninitializedPropertyAccessException before anything is built, so instance stays
        // null and the next call starts over.
        if (instance == null) {
            ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
            if (referrerComponent == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            MetrixInternalComponent metrixInternalComponent = MetrixComponentHolder.metrixInternalComponent;
            if (metrixInternalComponent == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                throw null;
            }
            instance =
                    new NetworkInfo(
                            referrerComponent.context(),
                            metrixInternalComponent.deviceInfoHelper());
        }
        if (instance != null) {
            return instance;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
