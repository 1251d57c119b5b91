/*
 * Stand-in for Jetpack Compose's hover-enter interaction: the pointer entered the component.
 */
package u;

public final class c_2 implements e_2 {
}
