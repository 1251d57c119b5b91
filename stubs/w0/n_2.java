/*
 * Stand-in for Jetpack Compose's marker of nodes that focus can be requested for.
 */
package w0;

public interface n_2 {
}
