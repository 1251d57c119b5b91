/*
 * Drives the web screen activity under Robolectric. It covers which address is loaded at start and
 * on a new intent, back handling, the web view client and chrome client callbacks, file picking,
 * page permission requests, downloads and script runs. Each test starts a fresh activity through
 * start(), which runs the full lifecycle with setup(). The tests then work on the shadow of its
 * web view and call the callbacks a real web engine would. Some work is posted to the main looper,
 * so tests idle it before checking results.
 */
package app.webview

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebView
import android.app.DownloadManager
import ir.dorravo.webbridge.MetrixBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A non-null link becomes the intent's data, the way a deep link arrives.
     */
    private fun start(link: String? = null): WebActivity {
        val intent = Intent(app, WebActivity::class.java).apply { link?.let { data = Uri.parse(it) } }
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /**
     * webView is nullable on the activity but must exist after setup(); the !! makes a test fail
     * early if it does not.
     */
    private fun WebActivity.view() = webView!!

    @Test
    fun theScreenShowsTheHomePageWithTheBridge() {
        val activity = start()
        val view = activity.view()
        assertEquals("https://storefront.example", shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)
        assertTrue(view.settings.domStorageEnabled)
        // The bridge has to be registered under its NAME for page scripts to reach it.
        assertNotNull(shadowOf(view).getJavascriptInterface(MetrixBridge.NAME))
        // 0xFFFFFFFF as an ARGB int is opaque white.
        assertEquals(0xFFFFFFFF.toInt(), activity.window.statusBarColor)
    }

    @Test
    fun deepLinksOpenTheirRedirect() {
        // A percent-encoded redirect on the home host is decoded before loading, and on the custom
        // scheme an unencoded redirect works as well.
        assertEquals("https://storefront.example/item/7",
            shadowOf(start("https://storefront.example?redirect=https%3A%2F%2Fstorefront.example%2Fitem%2F7").view()).lastLoadedUrl)
        assertEquals("https://pay.example/done",
            shadowOf(start("storefront://payment?redirect=https://pay.example/done").view()).lastLoadedUrl)
        // With no redirect, an empty one, or a host other than the home page, the home page is
        // loaded.
        assertEquals("https://storefront.example", shadowOf(start("storefront://payment").view()).lastLoadedUrl)
        assertEquals("https://storefront.example", shadowOf(start("storefront://payment?redirect=").view()).lastLoadedUrl)
        assertEquals("https://storefront.example", shadowOf(start("https://other.example?redirect=x").view()).lastLoadedUrl)
        // A link that reaches an already running activity through newIntent switches the page too.
        val open = Robolectric.buildActivity(WebActivity::class.java).setup()
        open.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("storefront://payment?redirect=https://pay.example/next")))
        assertEquals("https://pay.example/next", shadowOf(open.get().view()).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInThePageElseFinishes() {
        val activity = start()
        // With history, a back press goes back one page and keeps the activity open; without
        // history, back finishes the activity.
        shadowOf(activity.view()).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(activity.view()).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(activity.view()).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * A minimal request in which only the URL and the main-frame flag vary; the client's decisions
     * below depend on those two.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun pageCallbacksReportAndDecide() {
        val activity = start()
        val client = shadowOf(activity.view()).webViewClient
        // Once a page has finished loading, the activity title is copied from the page's title.
        client.onPageFinished(activity.view(), "https://storefront.example")
        assertEquals(activity.view().title, activity.title)
        val lookupFailed = object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // a failed image or script leaves the loaded page as it is
        client.onReceivedError(activity.view(), request("https://cdn.example/logo.png", false), lookupFailed)
        assertNull(ShadowToast.getTextOfLatestToast())
        // A main-frame failure shows the page_error toast, whereas the failed sub-resource above
        // showed none.
        client.onReceivedError(activity.view(), request("https://storefront.example"), lookupFailed)
        assertEquals(app.getString(ir.pelnenix.pwa.R.string.page_error), ShadowToast.getTextOfLatestToast())
        // Web addresses stay in the web view (false). Other schemes, such as tel:, go to another
        // activity started with the same URI (true).
        assertFalse(client.shouldOverrideUrlLoading(activity.view(), request("https://storefront.example/cart")))
        assertTrue(client.shouldOverrideUrlLoading(activity.view(), request("tel:123")))
        assertEquals(Uri.parse("tel:123"), shadowOf(activity).nextStartedActivity.data)
    }

    /**
     * Builds chooser parameters for a single image. onShowFileChooser must return true, meaning
     * the screen takes over the callback, and each answer is appended to picked.
     */
    private fun chooser(activity: WebActivity, picked: MutableList<Array<Uri>?>) {
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        assertTrue(shadowOf(activity.view()).webChromeClient.onShowFileChooser(activity.view(), ValueCallback { picked.add(it) }, params))
    }

    @Test
    fun theFileChooserHandsThePickedFileOrNothing() {
        val activity = start()
        val picked = mutableListOf<Array<Uri>?>()
        chooser(activity, picked)
        // The chooser is started with FILE_CHOOSER_REQUEST as its request code, which routes the
        // result back to the waiting callback.
        val launched = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FILE_CHOOSER_REQUEST, launched.requestCode)
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/1")))
        // A second chooser is opened after the first was answered and then cancelled; a cancel
        // must reach the callback as null, not as an empty array.
        chooser(activity, picked)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("content://photos/1"), picked[0]!!.map { it.toString() })
        assertNull(picked[1])
    }

    /**
     * Records the screen's answer: the resources it grants, or that it denied. The origin and
     * requested resource are fixed per instance.
     */
    private class CameraRequest(private val resource: String) : PermissionRequest() {
        var granted: Array<String>? = null
        var denied = false
        override fun getOrigin(): Uri = Uri.parse("https://storefront.example")
        override fun getResources() = arrayOf(resource)
        override fun grant(resources: Array<String>) {
            granted = resources
        }

        override fun deny() {
            denied = true
        }
    }

    @Test
    fun cameraRequestsAreGrantedOnlyWithEveryPermission() {
        val activity = start()
        val chrome = shadowOf(activity.view()).webChromeClient
        // A resource other than camera or microphone capture is denied at once, and nothing is
        // granted.
        val ignored = CameraRequest("android.webkit.resource.PROTECTED_MEDIA_ID")
        chrome.onPermissionRequest(ignored)
        assertTrue(ignored.granted == null && ignored.denied)

        // not yet granted: the rationale asks first, and its negative button denies the page
        val notNow = CameraRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        chrome.onPermissionRequest(notNow)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(ir.pelnenix.pwa.R.string.request_permissions_message), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The button's effect is posted to the main looper, so the looper is idled before the
        // page's answer is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notNow.denied && notNow.granted == null)

        // a refusal, and a request that the system interrupts (empty answers), deny it too
        lateinit var asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest
        // Each pass opens the rationale, accepts it and then answers the permission request with
        // denials. In the interrupted pass no permissions come back at all, as when the system
        // cuts the request short, and both passes must deny the page.
        for (interrupted in listOf(false, true)) {
            val refused = CameraRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            chrome.onPermissionRequest(refused)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // asked keeps the last permission request, so its permissions can be granted after the
            // loop.
            asked = shadowOf(activity).lastRequestedPermission
            val answered = if (interrupted) arrayOf() else asked.requestedPermissions
            activity.onRequestPermissionsResult(asked.requestCode, answered,
                IntArray(answered.size) { PackageManager.PERMISSION_DENIED })
            assertTrue(refused.denied && refused.granted == null)
        }

        // With every requested permission already granted, the audio request is granted at once
        // with exactly its own resource.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val allowed = CameraRequest(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        chrome.onPermissionRequest(allowed)
        assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), allowed.granted!!.toList())
    }

    @Test
    fun aDownloadGoesToTheDownloadManager() {
        val activity = start()
        // Passes a URL, user agent, attachment content disposition, PDF MIME type and a content
        // length of 10, as a web view reports a download.
        shadowOf(activity.view()).downloadListener.onDownloadStart(
            "https://storefront.example/invoice.pdf", "agent", "attachment; filename=invoice.pdf", "application/pdf", 10
        )
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // The request id is not fixed, so the first few ids are searched for the one queued
        // request.
        val request = (0L..3L).firstNotNullOf { downloads.getRequest(it) }
        assertEquals(Uri.parse("https://storefront.example/invoice.pdf"), shadowOf(request).uri)
    }

    @Test
    fun aScriptRunsInThePageAndItsResultComesBack() {
        val activity = start()
        val view = activity.view()
        val results = mutableListOf<Any?>()
        // A null script is ignored: nothing is evaluated and its callback is never called, as the
        // single-entry result list shows.
        activity.runScript(null) { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(view).lastEvaluatedJavascript)
        activity.runScript("document.title") { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("document.title", shadowOf(view).lastEvaluatedJavascript)
        // The web view's result, a JSON-encoded string, reaches the callback unchanged.
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("\"Storefront\"")
        assertEquals(listOf<Any?>("\"Storefront\""), results)
    }
}
