/*
 * Value object describing one WebView download by its url, MIME type and content disposition.
 * Equality, hashing and the text form cover all three fields.
 */
package app.webview;

import java.util.Objects;

public final class WebViewDownloadModel {
    public final String url;
    public final String mimetype;
    public final String contentDisposition;

    public WebViewDownloadModel(String url, String mimetype, String contentDisposition) {
        this.url = url;
        this.mimetype = mimetype;
        this.contentDisposition = contentDisposition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebViewDownloadModel)) {
            return false;
        }
        WebViewDownloadModel other = (WebViewDownloadModel) o;
        return Objects.equals(url, other.url)
                && Objects.equals(mimetype, other.mimetype)
                && Objects.equals(contentDisposition, other.contentDisposition);
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes in order with multiplier 31, so equal fields give equal
        // hashes. Unlike equals, this requires every field to be non-null.
        int h = (url.hashCode() * 31 + mimetype.hashCode()) * 31;
        return contentDisposition.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "WebViewDownloadModel(url=" + url + ", mimetype=" + mimetype + ", contentDisposition="
                + contentDisposition + ')';
    }
}
