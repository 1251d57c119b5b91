/*
 * Stand-in for Jetpack Compose's lookahead modifier: the callback that hears the lookahead
 * coordinates.
 */
package n1;

import kotlin.jvm.functions.Function1;

public final class e_2 {
    public Function1 e;
}
