package ir.dorravo.internal

import android.os.Handler
import android.os.Looper
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

private val cpuThread = Executors.newSingleThreadScheduledExecutor { runnable ->
    Thread(runnable, "metrix-cpu").apply { isDaemon = true }
}

/** Runs the block on the SDK's background thread, after the delay if one is given. */
fun cpuExecutor(delay: Time? = null, block: () -> Unit) {
    val task = Runnable {
        try {
            block()
        } catch (e: Exception) {
            Mlog.error("Executor", "Error in background task", e)
        }
    }
    cpuThread.schedule(task, delay?.toMillis() ?: 0L, TimeUnit.MILLISECONDS)
}

/** Runs the block on the main thread. */
fun uiExecutor(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
