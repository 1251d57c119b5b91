package app.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import b.o_2
import f0.o1_2

/** The request code of the page's file chooser. */
const val FILE_CHOOSER_REQUEST = 0x0f11

/**
 * The web screen: builds the WebView through WebViewFactory with its holders (the script
 * evaluator, handed on to a WebActivity, can-go-back and go-back functions, the chooser's
 * callback), loads [route] through LoadUrlAction, shows the page in the composer's Activity
 * under [title] and hands [onBack] the back action. [jsBridge] is the bridge pair (object,
 * name) that the page is given, if any.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun WebScreen(
    route: String,
    hasBottomBar: Boolean,
    title: String,
    onBack: Function1<Any?, Any?>,
    jsBridge: Pair<Any, Any>?,
    onError: Function0<Any?>,
    onFinished: Function0<Any?>,
    onLoaded: Function0<Any?>,
    onDownloadStart: Function1<Any?, Any?>,
    onUrlLoading: Function1<Any?, Any?>,
    composer: f0.o_2,
    flags: Int,
    mask: Int
) {
    val activity = composer.activity
    val evaluator = o1_2(null)
    (activity as? WebActivity)?.scriptHolder = evaluator
    val canGoBack = o1_2(null)
    val goBack = o1_2(null)
    val fileCallback = o1_2(null)
    val fileChooser = o_2(activity, FILE_CHOOSER_REQUEST) { resultCode: Int, data: Intent? ->
        val callback = fileCallback.value as ValueCallback<Array<Uri>?>?
        // a cancel gives the page nothing
        callback?.onReceiveValue(if (resultCode == Activity.RESULT_OK) data?.data?.let { arrayOf(it) } else null)
        fileCallback.value = null
    }
    val view = WebViewFactory(
        jsBridge, evaluator, canGoBack, goBack, onDownloadStart, onError, onFinished, onUrlLoading,
        fileChooser, fileCallback, activity
    ).invoke(activity) as WebView
    LoadUrlAction(route, false, onLoaded).invoke(view)
    activity.setContentView(view)
    activity.title = title
    onBack(BackNavigationAction(activity, canGoBack, goBack))
}
