/*
 * Stand-in for Jetpack Compose's composer: it holds the Activity that the composed screen is shown
 * in.
 */
package f0;

import i3.x_2;

public class o_2 {
    public final x_2 activity;

    public o_2(x_2 activity) {
        this.activity = activity;
    }
}
