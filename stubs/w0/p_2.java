/*
 * Stand-in for Jetpack Compose's focus target node: it gathers the focus properties of its
 * property-setting nodes.
 */
package w0;

import r0.n_2;

public final class p_2 extends n_2 {
    public h_2 s0() {
        h_2 properties = new h_2();
        for (n_2 node = this; node != null; node = node.f) {
            if (node instanceof k_2) {
                ((k_2) node).b0(properties);
            }
        }
        return properties;
    }
}
