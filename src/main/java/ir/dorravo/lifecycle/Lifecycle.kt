package ir.dorravo.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ir.dorravo.internal.utils.common.rx.PublishRelay
import ir.dorravo.internal.utils.common.rx.Relay

/**
 * The app's activity lifecycle as the SDK sees it, fed by the Application's activity callbacks.
 */
class Lifecycle : Application.ActivityLifecycleCallbacks {
    private val resumed = PublishRelay<String>()
    private val paused = PublishRelay<String>()

    /** The names of the activities as they are resumed. */
    fun onActivityResumed(): Relay<String> = resumed

    override fun onActivityResumed(activity: Activity) = resumed.accept(activity.javaClass.simpleName)

    /** The names of the activities as they are paused. */
    fun onActivityPaused(): Relay<String> = paused

    override fun onActivityPaused(activity: Activity) = paused.accept(activity.javaClass.simpleName)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
