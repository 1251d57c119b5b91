/*
 * Keeps an in-memory list of resumed activity names, fed by the lifecycle's resume relay. The
 * constructor subscribes at once through RxUtilsKt.justDo. A filter drops any resume whose name
 * equals the last one recorded. Each name that passes is appended and triggers
 * serverConfig.checkConfigStatus.
 */
package ir.dorravo.session;

import ir.dorravo.internal.ServerConfig;
import ir.dorravo.internal.utils.common.rx.Relay;
import ir.dorravo.internal.utils.common.rx.RxUtilsKt;
import ir.dorravo.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityTracker {
    /**
     * Nothing in this class removes entries; the list only grows as accepted resumes arrive.
     */
    public List<String> activities;
    public final Lifecycle lifecycle;
    public final ServerConfig serverConfig;

    public ActivityTracker(Lifecycle lifecycle, ServerConfig serverConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverConfig, "serverConfig");
        this.lifecycle = lifecycle;
        this.serverConfig = serverConfig;
        this.activities = new ArrayList<>();
        RxUtilsKt.justDo(resumedActivities().filter(new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object it) {
                String activity = (String) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                // The isEmpty test comes first because last() throws on an empty list. Example:
                // with [A, B], a repeated resume of B is dropped, while a resume of A is kept and
                // gives [A, B, A].
                return Boolean.valueOf(ActivityTracker.this.activities.isEmpty() || !ActivityTracker.this.isNewActivity(activity));
            }
        }), new String[0], new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object it) {
                String activity = (String) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                ActivityTracker.this.activities.add(activity);
                // The config status is checked on every accepted resume, not only the first one.
                ActivityTracker.this.serverConfig.checkConfigStatus();
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    // True when the given activity is the last one recorded.
    public final boolean isNewActivity(String activity) {
        return kotlin.jvm.internal.Intrinsics.areEqual(kotlin.collections.CollectionsKt.last(this.activities), activity);
    }

    public final Relay<String> resumedActivities() {
        return this.lifecycle.onActivityResumed();
    }
}
