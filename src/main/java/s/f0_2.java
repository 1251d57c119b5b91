package s;

import p1.f1_2;
import p1.u1_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class f0_2 extends p1.o_2 implements w0.b_2, u1_2, p1.t_2, w0.n_2 {
    public final d0_2 interactionNode;
    public final h0_2 pinnableNode;
    public final i0_2 focusedBoundsNode;
    public w0.o_2 focusState;

    /**
     * The three delegates are created and attached with s0 in this order. interactionNode starts out holding the
     * initial request, so focus events can be reported before v0 is ever called.
     */
    public f0_2(u.g_2 initialRequest) {
        d0_2 dispatchNode = new d0_2();
        dispatchNode.n = initialRequest;
        s0(dispatchNode);
        this.interactionNode = dispatchNode;
        h0_2 pinnableNode = new h0_2();
        s0(pinnableNode);
        this.pinnableNode = pinnableNode;
        i0_2 focusedBoundsNode = new i0_2();
        s0(focusedBoundsNode);
        this.focusedBoundsNode = focusedBoundsNode;
        // This delegate is attached but not kept in a field.
        s0(new w0.p_2());
    }

    @Override
    public final void U(f1_2 coordinator) {
        focusedBoundsNode.U(coordinator);
    }

    /**
     * Publishes whether focusState is focused. A missing state (null) counts as not focused.
     */
    @Override
    public final void G(u1.g_2 config) {
        w0.o_2 state = focusState;
        boolean is = state != null && state.a();
        kotlin.reflect.KProperty[] properties = u1.q_2.a;
        u1.r_2 focusedKey = u1.o_2.l;
        kotlin.reflect.KProperty property = u1.q_2.a[4];
        focusedKey.a(config, is);
        r.e0_2 block = new r.e0_2(3, this);
        u1.f_2 onDrawCallback = u1.f_2.s;
        u1.a_2 drawNode = new u1.a_2(null, block);
        config.e(onDrawCallback, drawNode);
    }

    /**
     * A state equal to focusState (by Intrinsics.areEqual) does nothing, so repeated notifications emit no duplicate
     * interactions.
     */
    @Override
    public final void c0(w0.o_2 newFocusState) {
        if (!Intrinsics.areEqual(focusState, newFocusState)) {
            boolean isFocused = newFocusState.a();
            if (isFocused) {
                // The coroutine is launched only on gaining focus.
                BuildersKt.launch(g0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new e0_2(this, null));
            }
            if (m) {
                p1.g_2.m(this);
            }
            d0_2 dispatcher = interactionNode;
            u.g_2 pendingRequest = dispatcher.n;
            // With no request set in the dispatcher, interaction reporting is skipped entirely.
            if (pendingRequest != null) {
                u.a_2 pendingCallback = dispatcher.o;
                if (isFocused) {
                    // A leftover callback from an earlier gain is closed first, so at most one
                    // u.a_2 stays open per request.
                    if (pendingCallback != null) {
                        dispatcher.s0(pendingRequest, new u.b_2(pendingCallback));
                        dispatcher.o = null;
                    }

                    // The new callback is stored so a later loss of focus or change of request can
                    // close it.
                    u.a_2 newCallback = new u.a_2();
                    dispatcher.s0(pendingRequest, newCallback);
                    dispatcher.o = newCallback;
                }

                else if (pendingCallback != null) {

                    // Losing focus closes the open callback, if any, by emitting a u.b_2 that
                    // wraps it.
                    dispatcher.s0(pendingRequest, new u.b_2(pendingCallback));
                    dispatcher.o = null;
                }

            }

            i0_2 boundsNode = focusedBoundsNode;
            // boundsNode.n records the last focus value it was notified of. Only a real change
            // notifies it again.
            if (isFocused != boundsNode.n) {
                u0_2 nextState = j0_2.n;
                if (isFocused) {

                    n1.m_2 coordinates = boundsNode.o;
                    // On gaining focus it is notified only when its coordinates exist and r() is
                    // true and boundsNode.m is set.
                    if (coordinates != null && coordinates.r() && boundsNode.m) {
                        p1.g_2.i(boundsNode, nextState);
                    }

                } else if (boundsNode.m) {
                    // On losing focus the coordinates are not checked; only boundsNode.m is required.
                    p1.g_2.i(boundsNode, nextState);
                }

                // Recorded even when no notification was sent, so the next change compares against
                // the current focus.
                boundsNode.n = isFocused;
            }

            h0_2 pinnable = pinnableNode;
            if (isFocused) {

                // getClass() throws NullPointerException if pinnable is null.
                pinnable.getClass();
                Ref.ObjectRef tempRef = new Ref.ObjectRef();
                g0_2 deferredAction = new g0_2(0, tempRef, pinnable);
                // Runs kind 0 of g0_2, which stores its lookup result in tempRef.element. That value is
                // then handed to a.b_2.v.
                p1.g_2.o(pinnable, deferredAction);

                a.b_2.v(tempRef.element);

            }
            pinnable.getClass();

            // Stored last, so every step above compares against the previous state.
            focusState = newFocusState;
        }
    }

    @Override
    public final boolean h0() {
        return false;
    }

    /**
     * Replaces the request that interactions are emitted to. The same request again (by Intrinsics.areEqual)
     * is a no-op.
     */
    public final void v0(u.g_2 request) {
        d0_2 dispatcher = interactionNode;
        if (!Intrinsics.areEqual(dispatcher.n, request)) {
            u.g_2 oldRequest = dispatcher.n;
            // An open callback is closed on the old request before switching, so it never dangles
            // on a source that is no longer watched.
            if (oldRequest != null) {
                u.a_2 oldCallback = dispatcher.o;
                if (oldCallback != null) {
                    oldRequest.b(new u.b_2(oldCallback));
                }
            }
            // Cleared even when there was no old request, so the new request starts with no open
            // callback.
            dispatcher.o = null;
            dispatcher.n = request;
        }

    }
}
