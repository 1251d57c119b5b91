package app.webview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The page's go-back function that the web screen keeps in its holder.
 */
public final class GoBackAction implements Function0<Unit> {
    public final WebView view;

    public GoBackAction(WebView view) {
        this.view = view;
    }

    @Override
    public Unit invoke() {
        view.goBack();
        return Unit.INSTANCE;
    }
}
