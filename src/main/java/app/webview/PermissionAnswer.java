package app.webview;

import android.webkit.PermissionRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The answer to a page's camera or microphone request once the permissions are asked:
 * all granted grants what the page asked for, else it is denied.
 */
public final class PermissionAnswer implements Function3<Boolean, List<String>, List<String>, Unit> {
    public final PermissionRequest request;

    public PermissionAnswer(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public Unit invoke(Boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
        return Unit.INSTANCE;
    }
}
