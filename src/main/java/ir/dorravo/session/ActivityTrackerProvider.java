/*
 * Lazily creates the single shared ActivityTracker from the lifecycle and server config held by
 * MetrixComponentHolder, and caches it in a static field. The tracker subscribes to resumes as
 * soon as it is built, so the first get call decides when resume tracking starts.
 */
package ir.dorravo.session;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.lifecycle.Lifecycle;
import ir.dorravo.lifecycle.di.LifecycleComponent;

public final class ActivityTrackerProvider implements Provider<ActivityTracker> {
    public static ActivityTracker value;
    public static final ActivityTrackerProvider INSTANCE = new ActivityTrackerProvider();

    @Override
    public ActivityTracker get() {
        if (value == null) {
            LifecycleComponent lifecycleComponent = MetrixComponentHolder.lifecycleComponent;
            // Both the lifecycle component and the internal component must be set before the first
            // call. Whichever is missing is named in the UninitializedPropertyAccessException that
            // is thrown, and value stays null so a later call can retry.
            if (lifecycleComponent != null) {
                Lifecycle lifecycle = lifecycleComponent.lifecycle();
                MetrixInternalComponent metrixInternalComponent = MetrixComponentHolder.metrixInternalComponent;
                if (metrixInternalComponent != null) {
                    value = new ActivityTracker(lifecycle, metrixInternalComponent.serverConfig());
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lifecycleComponent");
                throw null;
            }
        }
        ActivityTracker tracker = value;
        if (tracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return tracker;
    }
}
