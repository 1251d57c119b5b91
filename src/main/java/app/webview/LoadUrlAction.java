/*
 * Loads the stored url into the WebView it receives. When reloadOnLoad is set, it also reloads the
 * view and then calls onLoaded.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadUrlAction implements Function1 {
    public final String url;
    public final boolean reloadOnLoad;
    public final Function0 onLoaded;

    public LoadUrlAction(String url, boolean reloadOnLoad, Function0 onLoaded) {
        this.url = url;
        this.reloadOnLoad = reloadOnLoad;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Object invoke(Object view) {
        WebView webView = (WebView) view;
        webView.loadUrl(url);
        // onLoaded runs only on the reload path, right after the reload is requested rather than
        // after the page finishes loading.
        if (reloadOnLoad) {
            webView.reload();
            onLoaded.invoke();
        }
        return Unit.INSTANCE;
    }
}
