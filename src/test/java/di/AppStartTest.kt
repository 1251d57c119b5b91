/*
 * Starts the application under Robolectric and checks three things. It builds its dependency
 * component once, and it logs to a file under its first external files directory. Its
 * uncaught-exception handler masks registered secret fields before logging the crash. The logger
 * trees and secret fields are global, so they are cleared after each test.
 */
package di

import ir.pelnenix.pwa.app.KeepaApp
import logging.LogSanitizer
import logging.Logger
import logging.SecretField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as KeepaApp
    private val logFile = File(app.getExternalFilesDirs(null)[0], "app-logs/app.log")

    /**
     * Resets both the tree list and its array under the same lock that guards the trees, and
     * empties the secret fields, so no planted logger or secret carries into another test.
     */
    @After
    fun unplant() {
        LogSanitizer.secretFields.clear()
        synchronized(Logger.trees) {
            Logger.trees.clear()
            Logger.treeArray = emptyArray()
        }
    }

    @Test
    fun theAppBuildsItsComponentOnceAndLogsToItsFile() {
        assertTrue(app.generatedComponent() is AppComponent)
        assertSame(app.generatedComponent(), app.generatedComponent())
        Logger.forest.log("hello")
        // Each logged line ends with a space and then the message, so the file's last line must
        // end in " hello".
        assertTrue(logFile.readText().trim().endsWith(" hello"))
    }

    @Test
    fun aCrashIsLoggedWithItsSecretsMasked() {
        val token = SecretField("token", AtomicReference("s3cr3t"))
        LogSanitizer.secretFields.add(token)
        // The handler installed on the current thread is called directly, which runs the crash
        // path without ending the test.
        val handler = Thread.currentThread().uncaughtExceptionHandler!!
        handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // Handling the crash overwrites each registered secret's value with five asterisks.
        assertEquals("*****", token.value.get())
        val log = logFile.readText()
        assertTrue(log.contains("onCreate: java.lang.IllegalStateException: boom"))
        assertTrue(log.contains("at di.AppStartTest.aCrashIsLoggedWithItsSecretsMasked"))
    }
}
