/*
 * Stand-in for Jetpack Compose's graphics layer.
 */
package b1;

public final class b_2 {
}
