/*
 * Stand-in for Jetpack Compose's lookahead layout coordinates.
 */
package p1;

public final class q0_2 {
    public final r0_2 a;

    public q0_2(r0_2 lookahead) {
        a = lookahead;
    }
}
