/*
 * Stand-in for Jetpack Compose's focus interaction: the component gained focus.
 */
package u;

public final class a_2 implements e_2 {
}
