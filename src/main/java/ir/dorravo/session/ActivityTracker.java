package ir.dorravo.session;

import ir.dorravo.internal.ServerConfig;
import ir.dorravo.internal.utils.common.rx.Relay;
import ir.dorravo.internal.utils.common.rx.RxUtilsKt;
import ir.dorravo.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Records resumed activities and asks the server config to check its status on each recorded
 * resume.
 */
public final class ActivityTracker {
    public List<String> activities;
    public final Lifecycle lifecycle;
    public final ServerConfig serverConfig;

    public ActivityTracker(Lifecycle lifecycle, ServerConfig serverConfig) {
        f8.a_2.y(lifecycle, "lifecycle");
        f8.a_2.y(serverConfig, "serverConfig");
        this.lifecycle = lifecycle;
        this.serverConfig = serverConfig;
        this.activities = new ArrayList<>();
        RxUtilsKt.justDo(resumedActivities().filter(new z9.c_2() {
            @Override
            public Object invoke(Object it) {
                String activity = (String) it;
                f8.a_2.y(activity, "activity");
                // The isEmpty test runs first, so isNewActivity is never called with an empty
                // list. After the first entry, only activities for which isNewActivity is false
                // are recorded.
                return Boolean.valueOf(ActivityTracker.this.activities.isEmpty() || !ActivityTracker.this.isNewActivity(activity));
            }
        }), new String[0], new z9.c_2() {
            @Override
            public Object invoke(Object it) {
                String activity = (String) it;
                f8.a_2.y(activity, "activity");
                ActivityTracker.this.activities.add(activity);
                // The config status is checked only for resumes that pass the filter above.
                ActivityTracker.this.serverConfig.checkConfigStatus();
                return n9.o_2.a;
            }
        });
    }

    // True when the given activity is the last one recorded.
    public final boolean isNewActivity(String activity) {
        return f8.a_2.p(o9.p_2.e1(this.activities), activity);
    }

    public final Relay<String> resumedActivities() {
        return this.lifecycle.onActivityResumed();
    }
}
