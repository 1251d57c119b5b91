/*
 * Stand-in for Jetpack Compose's composition.
 */
package f0;

public interface i0_2 {
}
