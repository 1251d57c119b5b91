/*
 * Stand-in for Jetpack Compose's input mode manager.
 */
package h1;

public interface b_2 {
}
