/*
 * Stand-in for Jetpack Compose's holder of an Android view.
 */
package j2;

import android.content.Context;
import android.view.ViewGroup;

public class h_2 extends ViewGroup {
    public h_2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
