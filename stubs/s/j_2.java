/*
 * Stand-in for Jetpack Compose's hoverable node: its interaction source (p) and the hover it
 * emitted (A).
 */
package s;

public final class j_2 extends r0.n_2 {
    public u.g_2 p;
    public u.c_2 A;
}
