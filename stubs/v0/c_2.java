/*
 * Stand-in for Jetpack Compose's draw node: the block it draws with.
 */
package v0;

import kotlin.jvm.functions.Function1;

public final class c_2 {
    public Function1 p;
}
