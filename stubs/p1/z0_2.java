/*
 * Stand-in for Jetpack Compose's node chain: the node it starts from (d), the node whose kinds cover
 * the whole chain (e), and the outer coordinator.
 */
package p1;

import r0.n_2;

public final class z0_2 {
    public n_2 d;
    public n_2 e;
    public f1_2 outerCoordinator;
}
