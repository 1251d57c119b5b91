package a;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The page's functions that the web screen keeps in its holders: kind 7 evaluates a script and
 * hands its result to a callback, kind 8 tells whether the page can go back.
 */
public final class d0_2 implements Function0<Object>, Function2<String, ValueCallback<String>, Object> {
    public final int kind;
    public final WebView view;

    public d0_2(int kind, WebView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke() {
        return view.canGoBack();
    }

    @Override
    public Object invoke(String script, ValueCallback<String> callback) {
        view.evaluateJavascript(script, callback);
        return Unit.INSTANCE;
    }
}
