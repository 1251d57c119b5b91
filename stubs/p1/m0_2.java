/*
 * Stand-in for Jetpack Compose's measure-pass delegate: the layer block (A), the layer (B), the
 * packed position (C) and the z index (D) to place with.
 */
package p1;

import b1.b_2;
import kotlin.jvm.functions.Function1;

public final class m0_2 {
    public Function1 A;
    public b_2 B;
    public long C;
    public float D;
}
