package app.webview

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import app.motion.ColorState
import app.ui.theme.StatusBarColorAction
import f0.o1_2
import i3.x_2
import ir.pelnenix.pwa.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import s3.h0_2
import s3.h_2
import s3.o0_2
import s3.w_2

/**
 * The app's start: shows the web screen on the home address, or on the redirect that a deep link
 * carries.
 */
class WebActivity : x_2() {
    val webView: WebView?
        get() = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? WebView

    /** The screen's holder of the page's evaluate-a-script function. */
    var scriptHolder: o1_2? = null

    /** Runs [script] in the page on the main thread; the page's answer reaches [onResult]. */
    @Suppress("UNCHECKED_CAST")
    fun runScript(script: String?, onResult: (Any?) -> Unit) {
        MainScope().launch(block = ScriptEvaluator(script, onResult, scriptHolder, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposableContent(
            startAddress(intent?.data), false, getString(R.string.app_name),
            { back -> backHandler = Runnable { (back as Function0<*>).invoke() } },
            null,
            { Toast.makeText(this, R.string.page_error, Toast.LENGTH_SHORT).show() },
            { webView?.title?.let { title = it } },
            {},
            { download -> download(download as WebViewDownloadModel) },
            { url -> opensOutside(url as String?) },
            0, 0
        ).invoke(f0.o_2(this), 0)
        webView?.let { StatusBarColorAction(it, ColorState(Color(STATUS_BAR_COLOR)), true).invoke() }
    }

    /** A deep link that arrives while the screen is open navigates to it, popping up to HOME. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val options = h0_2().also { NavigationConfigurer(4).invoke(it) }
        val view = webView ?: return
        view.loadUrl(startAddress(intent.data))
        // HOME is the only destination below, so popping up to it leaves no page history
        if (options.d == HOME_ROUTE && !options.e) view.clearHistory()
    }

    /** The non-empty redirect of a deep link that matches one of the route's patterns, else the home address. */
    fun startAddress(data: Uri?): String {
        val redirect = h_2().also { NavigationConfigurer(3).invoke(it) }.a
        if (data != null && redirect.c == o0_2.j) {
            for (kind in intArrayOf(1, 2)) {
                val deepLink = w_2().also { NavigationConfigurer(kind).invoke(it) }
                deepLink.match(data)?.get("redirectUrl")?.takeIf { it.isNotEmpty() }?.let { return it }
            }
        }
        return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(HOME_URL) ?: DEFAULT_HOME
    }

    /** Web addresses stay in the page; any other opens in the app that handles it. */
    private fun opensOutside(url: String?): Boolean {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        return true
    }

    private fun download(download: WebViewDownloadModel) {
        val request = DownloadManager.Request(Uri.parse(download.url))
            .setMimeType(download.mimetype)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(download.url, download.contentDisposition, download.mimetype)
            )
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    override fun onDestroy() {
        NavigationConfigurer(0).invoke(null)
        super.onDestroy()
    }

    companion object {
        /** The manifest setting (meta-data) for the home address. */
        const val HOME_URL = "ir.pelnenix.pwa.HOME_URL"
        const val HOME_ROUTE = "HOME?redirect={redirectUrl}"
        const val DEFAULT_HOME = "https://storefront.example"
        const val STATUS_BAR_COLOR = 0xFFFFFFFF.toInt()
    }
}
