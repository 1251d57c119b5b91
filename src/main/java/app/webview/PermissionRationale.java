/*
 * Builds the explanation shown before permissions are requested. Every kind, including 0, reads
 * the same message and OK and No labels from resources. It passes them, with the permission list,
 * to the given scope's a method.
 */
package app.webview;

import android.content.Context;

import c8.b_2;

import i3.x_2;

import ir.pelnenix.pwa.R;

import java.util.List;

public final class PermissionRationale implements a8.a_2 {
    public final int kind;
    public final x_2 context;

    public PermissionRationale(x_2 context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public final void a(b_2 scope, List permissions) {
        Context context = this.context;
        switch (kind) {
            case 0: {
                // Text comes from the context's resources, so it follows the configured locale.
                String message = context.getString(R.string.request_permissions_message);
                String positiveButtonText = context.getString(R.string.ok);
                scope.a(message, positiveButtonText, context.getString(R.string.no), permissions);
                return;
            }
            default: {
                String message = context.getString(R.string.request_permissions_message);
                String positiveButtonText = context.getString(R.string.ok);
                scope.a(message, positiveButtonText, context.getString(R.string.no), permissions);
                return;
            }
        }
    }
}
