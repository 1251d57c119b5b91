/*
 * Stand-in for Jetpack Compose's emit job of a hover interaction: it hands the interaction to its
 * source.
 */
package s;

import kotlin.coroutines.Continuation;

public final class a_2 extends c0_2 {
    public a_2(u.g_2 source, u.c_2 interaction, Continuation continuation) {
        super(source, interaction, null, continuation);
    }
}
