/*
 * Wraps a LifecycleState created fresh for each holder; the passed Context is not kept.
 */
package ir.dorravo.limits;

import android.content.Context;

import ir.dorravo.internal.utils.common.LifecycleState;

public final class LifecycleHolder {
    public final LifecycleState lifecycleState;

    public LifecycleHolder(Context context) {
        this.lifecycleState = new LifecycleState();
    }
}
