package app.webview;

import com.squareup.moshi.y_2;

import f0.u_2;

import n9.i_2;

import z9.a_2;
import z9.c_2;
import z9.e_2;

public final class ComposableContent implements e_2 {
    public final String route;
    public final boolean hasBottomBar;
    public final String title;
    public final c_2 onBack;
    public final i_2 navController;
    public final a_2 onPrimary;
    public final a_2 onSecondary;
    public final a_2 onExtra;
    public final c_2 onClick;
    public final c_2 onDismiss;
    public final int flags;
    public final int mask;

    public ComposableContent(String route, boolean hasBottomBar, String title, c_2 onBack, i_2 navController,
            a_2 onPrimary, a_2 onSecondary, a_2 onExtra, c_2 onClick, c_2 onDismiss, int flags, int mask) {
        this.route = route;
        this.hasBottomBar = hasBottomBar;
        this.title = title;
        this.onBack = onBack;
        this.navController = navController;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onExtra = onExtra;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        f0.o_2 composerInstance = (f0.o_2) composer;
        y_2.m(route, hasBottomBar, title, onBack, navController, onPrimary,
                onSecondary, onExtra, onClick, onDismiss, composerInstance, u_2.L(flags | 1), mask);
        return n9.o_2.a;
    }
}
