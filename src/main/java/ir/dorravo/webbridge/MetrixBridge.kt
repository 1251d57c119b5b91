package ir.dorravo.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.squareup.moshi.Types
import ir.dorravo.di.MetrixComponentHolder
import ir.dorravo.parcel.EventSenderProvider

/**
 * The SDK's calls that a page makes through its WebView, as window.MetrixNative: a custom event
 * with attributes, and the user's attributes, each given as a JSON object of strings.
 */
class MetrixBridge private constructor(private val webView: WebView) {
    private val attributesAdapter = MetrixComponentHolder.metrixInternalComponent.metrixMoshi().moshi
        .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    private fun attributes(json: String?): Map<String, String>? =
        json?.takeIf { it.isNotBlank() }?.let { attributesAdapter.fromJson(it) }

    @JavascriptInterface
    fun sendCustomEvent(slug: String, attributesJson: String?) =
        EventSenderProvider.INSTANCE.get().sendCustomEvent(slug, attributes(attributesJson))

    @JavascriptInterface
    fun setUserAttributes(attributesJson: String?) =
        EventSenderProvider.INSTANCE.get().setUserAttributes(attributes(attributesJson))

    companion object {
        const val NAME = "MetrixNative"

        private var instance: MetrixBridge? = null

        /** Gives the page the bridge, in place of one registered before. */
        @JvmStatic
        fun registerAndGetInstance(webView: WebView): MetrixBridge {
            unregister()
            return MetrixBridge(webView).also {
                webView.addJavascriptInterface(it, NAME)
                instance = it
            }
        }

        /** Takes the bridge's calls away from the page. */
        @JvmStatic
        fun unregister() {
            instance?.webView?.removeJavascriptInterface(NAME)
            instance = null
        }
    }
}
