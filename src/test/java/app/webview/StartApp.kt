package app.webview

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app's screen in Robolectric, its host, with the deep link that the system property
 * `deeplink` gives, if any, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
        System.getProperty("deeplink")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val address = shadowOf(activity.webView!!).lastLoadedUrl
        println("Screen: ${activity.title}")
        println("Address loaded: $address")
        assertTrue(address.isNotEmpty())
    }
}
