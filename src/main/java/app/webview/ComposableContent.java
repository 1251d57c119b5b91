/*
 * Captures every argument of WebScreenKt.WebScreen. When invoked with a composer and a change
 * value, it calls WebScreen again with those same captured arguments.
 */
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
    public final Pair jsBridge;
    public final Function0 onError;
    public final Function0 onFinished;
    public final Function0 onLoaded;
    public final Function1 onDownloadStart;
    public final Function1 onUrlLoading;
    public final int flags;
    public final int mask;

    public ComposableContent(String route, boolean hasBottomBar, String title, Function1 onBack, Pair jsBridge,
            Function0 onError, Function0 onFinished, Function0 onLoaded, Function1 onDownloadStart, Function1 onUrlLoading, int flags, int mask) {
        this.route = route;
        this.hasBottomBar = hasBottomBar;
        this.title = title;
        this.onBack = onBack;
        this.jsBridge = jsBridge;
        this.onError = onError;
        this.onFinished = onFinished;
        this.onLoaded = onLoaded;
        this.onDownloadStart = onDownloadStart;
        this.onUrlLoading = onUrlLoading;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be an f0.o_2 or the cast throws. The second argument is ignored.
        f0.o_2 composerInstance = (f0.o_2) composer;
        WebScreenKt.WebScreen(route, hasBottomBar, title, onBack, jsBridge, onError,
                onFinished, onLoaded, onDownloadStart, onUrlLoading, composerInstance, u_2.L(flags | 1), mask);
        return kotlin.Unit.INSTANCE;
    }
}
