/*
 * Serves the WebView's file pickers and its camera or microphone permission requests. For a file
 * chooser, it stores the page's callback in fileCallback, launches the chooser intent through
 * fileChooserLauncher, and answers null if launching throws. For a media request, it asks for
 * audio, camera and audio-settings permissions. It shows a PermissionRationale of kind 0 and hands
 * the outcome to a PermissionAnswer that holds the page's original request.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import b.o_2;

import c8.k_2;

import f0.o1_2;

import i3.x_2;

import l6.b4_2;

public final class ChromeClient extends WebChromeClient {
    public final o_2 fileChooserLauncher;
    public final o1_2 fileCallback;
    public final x_2 permissionActivity;

    public ChromeClient(o_2 fileChooserLauncher, o1_2 fileCallback, x_2 permissionActivity) {
        super();
        this.fileChooserLauncher = fileChooserLauncher;
        this.fileCallback = fileCallback;
        this.permissionActivity = permissionActivity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);

    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // The callback is stored before the launch so that both the chooser result and the failure
        // path below can reach it.
        fileCallback.setValue(filePathCallback);
        if (fileChooserParams != null) {
            Intent intent = fileChooserParams.createIntent();
            if (intent != null) {
                try {
                    fileChooserLauncher.a(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ValueCallback value = (ValueCallback) fileCallback.getValue();
                    if (value != null) {
                        // Answering null ends the pending file request with no files selected.
                        value.onReceiveValue(null);
                    }
                }
                // Returning true claims the request even after a launch failure. The false path,
                // taken when no intent is available, leaves the WebView to its default handling.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        if (request == null) {
            return;
        }
        String[] resources = request.getResources();
        // A request that names no resources is denied outright.
        if (resources == null || resources.length == 0) {
            request.deny();
            return;
        }
        // only camera and microphone requests are handled; the page is refused the rest
        if (!kotlin.text.StringsKt.contains(request.getResources()[0], "VIDEO_CAPTURE", false)
                && !kotlin.text.StringsKt.contains(request.getResources()[0], "AUDIO_CAPTURE", false)) {
            request.deny();
            return;
        }
        x_2 activity = permissionActivity;
        // Only the first resource is checked. The app-level permissions asked for are the same
        // whichever of the two capture kinds the page named.
        k_2 permissionBuilder = new b4_2(activity).i(
                "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA",
                "android.permission.MODIFY_AUDIO_SETTINGS"
        );
        permissionBuilder.r = new PermissionRationale(activity, 0);
        // What happens to the page's request after the user answers is decided inside
        // PermissionAnswer.
        permissionBuilder.e(new PermissionAnswer(request));
    }
}
