/*
 * Stand-in for Jetpack Compose's owner view: the handler of the Android views it hosts, its
 * placement scope, and key dispatch to the view group's own handling.
 */
package q1;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.HashMap;

import j2.h_2;
import n1.y_2;
import p1.g0_2;

public class z_2 extends ViewGroup {
    /** The holders of Android views, each with the layout node it stands for. */
    public static final class ViewsHandler extends ViewGroup {
        private final HashMap<h_2, g0_2> holderToLayoutNode = new HashMap<>();
        private final HashMap<g0_2, h_2> layoutNodeToHolder = new HashMap<>();

        public ViewsHandler(Context context) {
            super(context);
        }

        public HashMap<h_2, g0_2> getHolderToLayoutNode() {
            return holderToLayoutNode;
        }

        public HashMap<g0_2, h_2> getLayoutNodeToHolder() {
            return layoutNodeToHolder;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
        }
    }

    private final ViewsHandler viewsHandler;
    private final y_2 placementScope = new y_2();

    public z_2(Context context) {
        super(context);
        viewsHandler = new ViewsHandler(context);
        addView(viewsHandler);
    }

    public ViewsHandler getAndroidViewsHandler$ui_release() {
        return viewsHandler;
    }

    public y_2 getPlacementScope() {
        return placementScope;
    }

    public static boolean g(z_2 view, KeyEvent event) {
        return view.dispatchKeyEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
