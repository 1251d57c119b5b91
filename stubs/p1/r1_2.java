/*
 * Stand-in for Jetpack Compose's layout-modifier node: the modifier it runs (a).
 */
package p1;

public final class r1_2 {
    public Object a;
}
