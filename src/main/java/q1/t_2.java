package q1;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The page's go-back function that the web screen keeps in its holder (kind 1).
 */
public final class t_2 implements Function0<Unit> {
    public final int kind;
    public final WebView view;

    public t_2(int kind, WebView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        view.goBack();
        return Unit.INSTANCE;
    }
}
