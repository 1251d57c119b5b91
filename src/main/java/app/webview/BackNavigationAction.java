package app.webview;

import f0.o1_2;

import i3.x_2;

import n9.o_2;

import z9.a_2;

// Back Navigation Action
public final class BackNavigationAction implements a_2 {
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
        a_2 canBack = (a_2) canGoBack.getValue();
        if (canBack != null && (Boolean) canBack.invoke()) {
            a_2 backAction = (a_2) onBackAction.getValue();
            if (backAction != null) {
                backAction.invoke();
            }
        } else {
            activity.finish();
        }
        return o_2.a;
    }
}
