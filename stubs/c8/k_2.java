/*
 * Stand-in for PermissionX's permission request: it asks the Activity for the permissions not yet
 * granted, explaining first when an explain callback is set, sorts the answer (through the result
 * handler of s.g0_2) and reports all granted or not, the granted and the denied ones (every asked
 * permission that is not granted).
 */
package c8;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import i3.x_2;
import kotlin.jvm.functions.Function3;

public class k_2 {
    private static final int REQUEST_CODE = 0x7e57;
    /** The handler's kind in s.g0_2 that sorts permission results. */
    private static final int SORT_RESULTS = 15;

    public final x_2 activity;
    /** Requested (g), granted (k), denied (l), permanently denied (m), sent to settings (n), partly granted (o). */
    public final LinkedHashSet<String> g = new LinkedHashSet<>();
    public final LinkedHashSet<String> k = new LinkedHashSet<>();
    public final LinkedHashSet<String> l = new LinkedHashSet<>();
    public final LinkedHashSet<String> m = new LinkedHashSet<>();
    public final LinkedHashSet<String> n = new LinkedHashSet<>();
    public final LinkedHashSet<String> o = new LinkedHashSet<>();
    /** Whether an explanation is showing, so that it finishes the request. */
    public boolean i;
    public a8.a_2 r;
    private Function3<Boolean, List<String>, List<String>, ?> callback;

    public k_2(x_2 activity, String... permissions) {
        this.activity = activity;
        g.addAll(Arrays.asList(permissions));
    }

    public void e(Function3<Boolean, List<String>, List<String>, ?> callback) {
        this.callback = callback;
        List<String> notGranted = new ArrayList<>();
        for (String permission : g) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                k.add(permission);
            } else {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            finish();
        } else if (r != null) {
            r.a(new b_2(this), notGranted);
        } else {
            requestNow(notGranted);
        }
    }

    void requestNow(List permissions) {
        g_2 fragment = new g_2(activity, this, new a_2(this));
        activity.permissionsHandlers.add(new x_2.PermissionsHandler() {
            @Override
            public void onResult(int code, String[] asked, int[] results) {
                if (code != REQUEST_CODE) {
                    return;
                }
                activity.permissionsHandlers.remove(this);
                Map<String, Boolean> grantResults = new LinkedHashMap<>();
                for (int index = 0; index < asked.length; index++) {
                    grantResults.put(asked[index], results[index] == PackageManager.PERMISSION_GRANTED);
                }
                new s.g0_2(SORT_RESULTS, fragment, grantResults).invoke();
            }
        });
        activity.requestPermissions((String[]) permissions.toArray(new String[0]), REQUEST_CODE);
    }

    /** All granted only when every requested permission is; the rest are reported denied. */
    void finish() {
        List<String> denied = new ArrayList<>();
        for (String permission : g) {
            if (!k.contains(permission) && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        callback.invoke(denied.isEmpty(), new ArrayList<>(k), denied);
    }
}
