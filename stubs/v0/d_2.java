/*
 * Stand-in for Jetpack Compose's draw scope.
 */
package v0;

public final class d_2 {
}
