/*
 * At startup, registers a file-backed log tree with Logger, sets a crash handler on the current
 * thread, then starts MetrixInitializer.
 */
package ir.pelnenix.pwa.app

import di.BaseApplication
import di.CrashHandler
import filelogging.FileLogger
import ir.dorravo.internal.MetrixInitializer
import java.io.File
import logging.LogTree
import logging.Logger

class KeepaApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val forest = Logger.forest
        val fileLogger: LogTree = FileLogger(
            File(getExternalFilesDirs(null)[FLAG_NONE], "app-logs").apply {
                if (exists().not()) {
                    mkdirs()
                }
            }
        )
        // Register the file logger; the forest itself may never be added
        require(fileLogger !== forest) { "Cannot plant Timber into itself." }
        val trees = Logger.trees
        // Locking trees while adding and refreshing treeArray keeps the array snapshot in step
        // with the list.
        synchronized(trees) {
            trees.add(fileLogger)
            Logger.treeArray = trees.toTypedArray()
        }
        Thread.currentThread().uncaughtExceptionHandler = CrashHandler()
        MetrixInitializer.start(this)
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
