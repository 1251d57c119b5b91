/*
 * Lazily creates one LegacyDatabase from the referrer component's context and caches it in a
 * static field, so all later calls get the same instance.
 */
package ir.dorravo.device;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;

public final class ProviderCheckerProvider implements Provider<LegacyDatabase> {
    public static final ProviderCheckerProvider INSTANCE = new ProviderCheckerProvider();
    public static LegacyDatabase instance;

    @Override
    public LegacyDatabase get() {
        // If the referrer component is not set, UninitializedPropertyAccessException is thrown and
        // nothing is cached, letting a later call retry.
        if (instance == null) {
            ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
            if (referrerComponent == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            instance = new LegacyDatabase(referrerComponent.context());
        }
        if (instance != null) {
            return instance;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
