package app.webview;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The page's functions that the web screen keeps in its holders: one evaluates a script and hands
 * its result to a callback, the other tells whether the page can go back.
 */
public final class PageFunctions implements Function0<Object>, Function2<String, ValueCallback<String>, Object> {
    public final WebView view;

    public PageFunctions(WebView view) {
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
