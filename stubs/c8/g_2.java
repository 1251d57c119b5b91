/*
 * Stand-in for PermissionX's invisible fragment: the request it serves (o0), the task that finishes
 * it (p0), and the Activity's answers it needs.
 */
package c8;

import android.content.Context;

import i3.x_2;

public class g_2 {
    /** The fragment class's marker, read and not used. */
    public static int z0;

    private final x_2 activity;
    public k_2 o0;
    public a_2 p0;

    public g_2(x_2 activity, k_2 request, a_2 task) {
        this.activity = activity;
        o0 = request;
        p0 = task;
    }

    /** Whether the fragment still holds its request and task. */
    public boolean L() {
        return o0 != null && p0 != null;
    }

    /** Whether the user can still be asked again with a reason. */
    public boolean K(String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public Context H() {
        return activity;
    }
}
