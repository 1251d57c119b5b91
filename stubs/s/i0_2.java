/*
 * Stand-in for Jetpack Compose's focused-bounds node of a focusable: the focus it was last told of
 * (n) and its layout's coordinates (o).
 */
package s;

public final class i0_2 extends r0.n_2 implements p1.t_2 {
    public boolean n;
    public n1.m_2 o;

    @Override
    public void U(p1.f1_2 coordinator) {
        o = coordinator;
    }
}
