/*
 * Stand-in for Jetpack Compose's mutable scatter set.
 */
package o;

public final class d0_2 extends j0_2 {
}
