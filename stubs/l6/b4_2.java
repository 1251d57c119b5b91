/*
 * Stand-in for PermissionX's entry point: the permissions an Activity asks for.
 */
package l6;

import c8.k_2;
import i3.x_2;

public class b4_2 {
    private final x_2 activity;

    public b4_2(x_2 activity) {
        this.activity = activity;
    }

    public k_2 i(String... permissions) {
        return new k_2(activity, permissions);
    }
}
