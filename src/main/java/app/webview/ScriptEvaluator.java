package app.webview;

import android.webkit.ValueCallback;

import f0.o1_2;

import z9.c_2;

public final class ScriptEvaluator extends t9.i_2 implements z9.e_2 {
    public final String script;
    public final c_2 callback;
    public final o1_2 webViewHolder;

    public ScriptEvaluator(String script, c_2 callback, o1_2 webViewHolder, r9.e_2 completion) {
        super(2, completion);
        this.script = script;
        this.callback = callback;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public final r9.e_2 create(Object value, r9.e_2 completion) {
        return new ScriptEvaluator(script, callback, webViewHolder, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        ScriptEvaluator evaluator = (ScriptEvaluator) create(scope, (r9.e_2) completion);
        n9.o_2 unit = n9.o_2.a;
        evaluator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.squareup.moshi.y_2.q0(result);
        String script = this.script;
        if (script != null) {
            // the holder keeps the function that runs a script in the WebView
            z9.e_2 evaluate = (z9.e_2) webViewHolder.getValue();
            if (evaluate != null) {
                c_2 cb = callback;
                evaluate.g(script, cb != null ? ((ValueCallback<String>) value -> cb.invoke(value)) : null);
            }
        }
        return n9.o_2.a;
    }
}
