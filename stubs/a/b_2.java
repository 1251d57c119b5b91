/*
 * Stand-in for Jetpack Compose's pin of a focused item's pinnable container: no lazy list here
 * keeps items alive, so nothing is pinned.
 */
package a;

public final class b_2 {
    private b_2() {}

    public static void v(Object pinnableContainer) {
    }
}
