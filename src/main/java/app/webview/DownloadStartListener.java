/*
 * Forwards each WebView download to the Function1 as a WebViewDownloadModel built from its url,
 * MIME type and content disposition.
 */
package app.webview;

import android.webkit.DownloadListener;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class DownloadStartListener implements DownloadListener {
    public final Function1 listener;

    public DownloadStartListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // All three values must be non-null, or a NullPointerException is thrown before the
        // listener runs. The user agent and length are dropped.
        Objects.requireNonNull(url);
        Objects.requireNonNull(mimetype);
        Objects.requireNonNull(contentDisposition);
        listener.invoke(new WebViewDownloadModel(url, mimetype, contentDisposition));
    }
}
