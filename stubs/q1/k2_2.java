/*
 * Stand-in for Jetpack Compose's view-layer owner.
 */
package q1;

public final class k2_2 {
}
