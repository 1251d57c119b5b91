/*
 * Lazily builds one shared AnalyticsClient and caches it in a static field. The first get pulls
 * the user info holder, creates the Authentication singleton if AuthenticationProvider has none
 * yet, and takes Moshi from the internal component in MetrixComponentHolder. That component must
 * be set before the first call.
 */
package ir.dorravo.analytics;

import ir.dorravo.Authentication;
import ir.dorravo.AuthenticationProvider;
import ir.dorravo.UserInfoHolder;
import ir.dorravo.UserInfoHolderProvider;
import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.internal.utils.common.di.Provider;

public final class AnalyticsClientProvider implements Provider<AnalyticsClient> {
    public static AnalyticsClient client;
    public static final AnalyticsClientProvider instance = new AnalyticsClientProvider();

    @Override
    public AnalyticsClient get() {
        if (client == null) {
            UserInfoHolder userInfoHolder = UserInfoHolderProvider.INSTANCE.get();
            // Creates the shared Authentication on demand and stores it back, so later readers of
            // AuthenticationProvider.instance see this same object.
            if (AuthenticationProvider.instance == null) {
                AuthenticationProvider.instance = new Authentication();
            }
            Authentication authentication = AuthenticationProvider.instance;
            if (authentication == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            MetrixInternalComponent metrixInternalComponent = MetrixComponentHolder.metrixInternalComponent;
            // Without the internal component, the Kotlin helper throws
            // UninitializedPropertyAccessException naming it. The throw after it is never reached,
            // and client stays null, so the next call tries again.
            if (metrixInternalComponent != null) {
                client = new AnalyticsClient(userInfoHolder, authentication, metrixInternalComponent.metrixMoshi());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                throw null;
            }
        }
        AnalyticsClient current = client;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return current;
    }
}
