/*
 * Lazily creates one LifecycleHolder from the referrer component's context and keeps it in the
 * static cached field, so every later get() returns that same holder.
 */
package ir.dorravo.limits;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;

public final class LifecycleHolderProvider implements Provider<LifecycleHolder> {

    public static final LifecycleHolderProvider INSTANCE = new LifecycleHolderProvider();

    public static LifecycleHolder cached;

    @Override
    public LifecycleHolder get() {
        if (cached == null) {
            cached = new LifecycleHolder(
                    MetrixComponentHolder.referrerComponent.context());
        }
        return cached;
    }
}
