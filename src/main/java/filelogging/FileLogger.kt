package filelogging

import logging.LogTree
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends each log line, with its time, to app.log in the given folder.
 */
class FileLogger(folder: File) : LogTree() {
    val file = File(folder, "app.log")

    @Synchronized
    override fun log(message: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        file.appendText("$time $message\n")
    }
}
