/*
 * Coroutine body that runs a JavaScript snippet through the function read from webViewHolder. It
 * adapts the optional Function1 callback into a ValueCallback that receives the result. Nothing
 * happens when the script or the stored function is null.
 */
package app.webview;

import android.webkit.ValueCallback;

import f0.o1_2;

import kotlin.jvm.functions.Function1;

public final class ScriptEvaluator extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String script;
    public final Function1 callback;
    public final o1_2 webViewHolder;

    public ScriptEvaluator(String script, Function1 callback, o1_2 webViewHolder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.script = script;
        this.callback = callback;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Returns a new instance with the same script, callback and holder, tied to the given
        // completion.
        return new ScriptEvaluator(script, callback, webViewHolder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScriptEvaluator evaluator = (ScriptEvaluator) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend here never suspends, so the work is done before invoke returns Unit.
        evaluator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any script runs.
        kotlin.ResultKt.throwOnFailure(result);
        String script = this.script;
        if (script != null) {
            // the holder keeps the function that runs a script in the WebView
            kotlin.jvm.functions.Function2 evaluate = (kotlin.jvm.functions.Function2) webViewHolder.getValue();
            if (evaluate != null) {
                Function1 cb = callback;
                // With no callback, null is passed, so the script's result is discarded.
                evaluate.invoke(script, cb != null ? ((ValueCallback<String>) value -> cb.invoke(value)) : null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
