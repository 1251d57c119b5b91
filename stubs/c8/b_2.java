/*
 * Stand-in for PermissionX's explain scope: it shows the reason in a dialog (and marks the request
 * as explaining); the positive button requests the permissions, the negative one gives up.
 */
package c8;

import android.app.AlertDialog;

import java.util.List;

public class b_2 {
    private final k_2 request;

    public b_2(k_2 request) {
        this.request = request;
    }

    public void a(String message, String positiveText, String negativeText, List permissions) {
        request.i = true;
        new AlertDialog.Builder(request.activity)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> request.requestNow(permissions))
                .setNegativeButton(negativeText, (dialog, which) -> request.finish())
                .show();
    }
}
