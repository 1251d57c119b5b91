/*
 * Stand-in for Jetpack Compose's layout delegate: its layout node and that node's outer coordinator.
 */
package p1;

public final class o0_2 {
    public final g0_2 a;

    public o0_2(g0_2 layoutNode) {
        a = layoutNode;
    }

    public f1_2 a() {
        return a.v.outerCoordinator;
    }
}
