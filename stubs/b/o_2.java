/*
 * Stand-in for AndroidX's activity-result launcher: it starts an Activity for its result and hands
 * the result code and data to its callback.
 */
package b;

import android.content.Intent;

import i3.x_2;
import kotlin.jvm.functions.Function2;

public class o_2 {
    private final x_2 activity;
    private final int requestCode;

    public o_2(x_2 activity, int requestCode, Function2<Integer, Intent, ?> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        activity.resultHandlers.add((code, resultCode, data) -> {
            if (code == requestCode) {
                callback.invoke(resultCode, data);
            }
        });
    }

    public void a(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
