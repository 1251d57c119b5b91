package ir.dorravo.session

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Runs the session-end threshold after the app's last activity paused: with no resume since, the
 * session has ended. Its stop is reported, its end time kept, and the next resume starts a new one.
 */
class SessionEndDetectorTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        ReferrerServiceProvider.INSTANCE.get().endSessionIfIdle()
        return Result.success()
    }
}
