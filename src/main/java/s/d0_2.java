package s;

import ka.z0_2;

/**
 * h0 returns false for this node.
 */
public final class d0_2 extends r0.n_2 {
    public u.g_2 n;
    public u.a_2 o;

    @Override
    public final boolean h0() {
        return false;
    }

    /**
     * Delivers an interaction for source. When m is set, delivery is launched asynchronously;
     * otherwise it goes straight to source.b.
     */
    public final void s0(u.g_2 source, u.e_2 interaction) {
        if (m) {
            pa.e_2 scope = (pa.e_2) g0();
            ka.w_2 key = ka.w_2.b;
            z0_2 job = (z0_2) scope.a.e(key);
            // The handler is registered only when the scope's context holds a job under ka.w_2.b.
            // With no job, a null handle is passed on.
            ka.j0_2 handle = job != null ? job.C(new r.l0_2(5, source, interaction)) : null;
            b6.g_2.A(g0(), null, 0, new c0_2(source, interaction, handle, null), 3);
        } else {
            // When m is false nothing is launched, and the interaction is emitted synchronously on
            // the caller's thread.
            source.b(interaction);
        }
    }
}
