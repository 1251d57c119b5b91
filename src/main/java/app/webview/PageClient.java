/*
 * Reports page events to three callbacks. onFinished runs after each page completes, onError runs
 * only for failed main-frame requests, and onUrlLoading decides whether the app takes over a
 * navigation.
 */
package app.webview;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageClient extends WebViewClient {
    public final Function0 onError;
    public final Function0 onFinished;
    public final Function1 onUrlLoading;

    public PageClient(Function0 onError, Function0 onFinished, Function1 onUrlLoading) {
        super();
        this.onError = onError;
        this.onFinished = onFinished;
        this.onUrlLoading = onUrlLoading;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        onFinished.invoke();
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request,
            WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors for subresources such as images are ignored, so one failed asset does not mark
        // the whole page as failed.
        if (request.isForMainFrame()) onError.invoke();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri;
        String url;
        // A null request or URI passes null to onUrlLoading, which must accept it.
        if (request != null && (uri = request.getUrl()) != null) {
            url = uri.toString();
        } else {
            url = null;
        }
        Boolean loading = (Boolean) onUrlLoading.invoke(url);
        // onUrlLoading must return a non-null Boolean, because the return unboxes it. Returning
        // true stops the WebView from loading the URL itself.
        return loading;
    }
}
