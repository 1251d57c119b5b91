/*
 * Stand-in for Jetpack Compose's node coordinator: its layout's coordinates, its lookahead (o), and
 * the layer it was last placed with.
 */
package p1;

import b1.b_2;
import n1.m_2;
import n1.z_2;

public class f1_2 extends z_2 implements m_2 {
    public r0_2 o;
    public boolean attached;
    public long size;
    public b_2 layer;

    @Override
    public boolean r() {
        return attached;
    }

    @Override
    public long v() {
        return size;
    }

    public void J0(long position, float zIndex, b_2 layer) {
        M(position, zIndex, null);
        this.layer = layer;
    }
}
