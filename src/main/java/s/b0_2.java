package s;

import q1.p1_2;

/**
 * Semantic focusability depends on a mode value read through p1.g_2.h at the time the properties
 * are built.
 */
public final class b0_2 extends r0.n_2 implements p1.m_2, w0.k_2 {
    @Override
    public final void b0(w0.h_2 properties) {
        // focusable unless the current mode value is 1
        properties.d(!(((h1.a_2) ((h1.c_2) (h1.b_2) p1.g_2.h(this, p1_2.k)).a.getValue()).a == 1));
    }
}
