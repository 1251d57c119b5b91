package app.webview;

import android.webkit.WebView;

import n9.o_2;

import z9.a_2;
import z9.c_2;

// Load URL Action
public final class LoadUrlAction implements c_2 {
    public final String url;
    public final boolean reloadOnLoad;
    public final a_2 onLoaded;

    public LoadUrlAction(String url, boolean reloadOnLoad, a_2 onLoaded) {
        this.url = url;
        this.reloadOnLoad = reloadOnLoad;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Object invoke(Object view) {
        WebView webView = (WebView) view;
        webView.loadUrl(url);
        if (reloadOnLoad) {
            webView.reload();
            onLoaded.invoke();
        }
        return o_2.a;
    }
}
