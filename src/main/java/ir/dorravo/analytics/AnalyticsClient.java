/*
 * Builds the client for the analytics endpoint through ServiceGenerator, using the given Moshi
 * instance. The same object also holds the user info holder and authentication passed in, all as
 * public final fields that callers read directly.
 */
package ir.dorravo.analytics;

import ir.dorravo.Authentication;
import ir.dorravo.UserInfoHolder;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.network.ServiceGenerator;

public final class AnalyticsClient {
    public final AnalyticsApi analyticsApi;
    public final Authentication authentication;
    public final UserInfoHolder userInfoHolder;

    /**
     * Every argument is null-checked before any field is set, so a null argument fails with an
     * exception that names it and no client is built.
     */
    public AnalyticsClient(UserInfoHolder userInfoHolder, Authentication authentication, MetrixMoshi moshi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfoHolder, "userInfoHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authentication, "authentication");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.userInfoHolder = userInfoHolder;
        this.authentication = authentication;
        // The address in the code, unless the analytics setting overrides it.
        this.analyticsApi = ServiceGenerator.INSTANCE.createService("https://analytics.service.example/", AnalyticsApi.class, moshi);
    }
}
