/*
 * Stand-in for Jetpack Compose's delegating node: the delegates it holds, linked through f; their
 * kinds join its own.
 */
package p1;

import r0.n_2;

public class o_2 extends n_2 {
    /** The delegate added last. */
    public n_2 o;

    public n_2 s0(n_2 delegate) {
        delegate.f = o;
        o = delegate;
        c |= delegate.c;
        return delegate;
    }
}
