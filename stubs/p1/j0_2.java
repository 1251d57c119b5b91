/*
 * Stand-in for Jetpack Compose's owner lookup of a layout node.
 */
package p1;

public final class j0_2 {
    private j0_2() {}

    public static Object a(g0_2 layoutNode) {
        if (layoutNode.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return layoutNode.owner;
    }
}
