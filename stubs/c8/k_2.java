/*
 * Stand-in for PermissionX's permission request: it asks the Activity for the permissions not yet
 * granted, explaining first when an explain callback is set, and reports all granted or not, the
 * granted and the denied ones.
 */
package c8;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import a8.a_2;
import i3.x_2;
import kotlin.jvm.functions.Function3;

public class k_2 {
    private static final int REQUEST_CODE = 0x7e57;

    public final x_2 activity;
    public final List<String> permissions;
    public a_2 r;
    private Function3<Boolean, List<String>, List<String>, ?> callback;

    public k_2(x_2 activity, String... permissions) {
        this.activity = activity;
        this.permissions = Arrays.asList(permissions);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public void e(Function3<Boolean, List<String>, List<String>, ?> callback) {
        this.callback = callback;
        List<String> denied = denied();
        if (denied.isEmpty()) {
            finish();
        } else if (r != null) {
            r.a(new b_2(this), denied);
        } else {
            requestNow(denied);
        }
    }

    void requestNow(List permissions) {
        activity.permissionsHandlers.add((code, asked, results) -> {
            if (code == REQUEST_CODE) {
                finish();
            }
        });
        activity.requestPermissions((String[]) permissions.toArray(new String[0]), REQUEST_CODE);
    }

    void finish() {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        callback.invoke(denied.isEmpty(), granted, denied);
    }
}
