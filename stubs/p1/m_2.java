/*
 * Stand-in for Jetpack Compose's marker of nodes that read composition locals.
 */
package p1;

public interface m_2 {
}
