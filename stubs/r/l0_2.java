/*
 * Stand-in for Jetpack Compose's completion lambda (kind 5): when the job ends, the interaction is
 * still handed to its source.
 */
package r;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import u.e_2;
import u.g_2;

public final class l0_2 implements Function1<Throwable, Unit> {
    public final int kind;
    public final g_2 source;
    public final e_2 interaction;

    public l0_2(int kind, g_2 source, e_2 interaction) {
        this.kind = kind;
        this.source = source;
        this.interaction = interaction;
    }

    @Override
    public Unit invoke(Throwable cause) {
        source.b(interaction);
        return Unit.INSTANCE;
    }
}
