/*
 * Handles a back press. When the function read from canGoBack exists and returns true, it runs the
 * function read from onBackAction; otherwise it finishes the activity.
 */
package app.webview;

import f0.o1_2;

import i3.x_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BackNavigationAction implements Function0 {
    public final x_2 activity;
    public final o1_2 canGoBack;
    public final o1_2 onBackAction;

    public BackNavigationAction(x_2 activity, o1_2 canGoBack, o1_2 onBackAction) {
        this.activity = activity;
        this.canGoBack = canGoBack;
        this.onBackAction = onBackAction;
    }

    @Override
    public final Object invoke() {
        Function0 canBack = (Function0) canGoBack.getValue();
        // A missing canGoBack function counts as unable to go back, so the activity finishes. If
        // canGoBack returns true but the back action is missing, nothing happens.
        if (canBack != null && (Boolean) canBack.invoke()) {
            Function0 backAction = (Function0) onBackAction.getValue();
            if (backAction != null) {
                backAction.invoke();
            }
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
