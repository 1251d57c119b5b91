/*
 * Stand-in for Jetpack Compose's recomposer, which owns the states it is told of.
 */
package f0;

public final class j1_2 {
}
