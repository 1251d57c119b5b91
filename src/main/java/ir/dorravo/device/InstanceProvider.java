/*
 * Lazily creates one AppStateStorage from the referrer component's context and caches it in a
 * static field, so every call after the first returns the same object.
 */
package ir.dorravo.device;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;

public final class InstanceProvider implements Provider<AppStateStorage> {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
    public static AppStateStorage instance;

    @Override public AppStateStorage get() {
        // If the referrer component is not set yet, UninitializedPropertyAccessException is thrown
        // and nothing is cached, so a later call retries.
        if (instance == null) {
            ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
            if (referrerComponent == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            instance = new AppStateStorage(referrerComponent.context());
        }
        if (instance != null) {
            return instance;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
