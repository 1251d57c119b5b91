/*
 * Stand-in for Jetpack Compose's pinnable node of a focusable: it reads the pinnable container.
 */
package s;

public final class h0_2 extends r0.n_2 {
}
