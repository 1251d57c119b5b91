/*
 * Stand-in for Jetpack Compose's interaction: something that happened to a component.
 */
package u;

public interface e_2 {
}
