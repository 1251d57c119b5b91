package app.webview;

import f0.u_2;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final String route;
    public final boolean hasBottomBar;
    public final String title;
    public final Function1 onBack;
    public final Pair navController;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onExtra;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final int flags;
    public final int mask;

    public ComposableContent(String route, boolean hasBottomBar, String title, Function1 onBack, Pair navController,
            Function0 onPrimary, Function0 onSecondary, Function0 onExtra, Function1 onClick, Function1 onDismiss, int flags, int mask) {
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
    public final Object invoke(Object composer, Object changed) {
        f0.o_2 composerInstance = (f0.o_2) composer;
        WebScreenKt.WebScreen(route, hasBottomBar, title, onBack, navController, onPrimary,
                onSecondary, onExtra, onClick, onDismiss, composerInstance, u_2.L(flags | 1), mask);
        return kotlin.Unit.INSTANCE;
    }
}
