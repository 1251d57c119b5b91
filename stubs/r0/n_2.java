/*
 * Stand-in for Jetpack Compose's modifier node: its kind bits, its links in the node chain and
 * among a delegating node's delegates, whether it is attached, and the coroutine scope its jobs run
 * in (by default on the caller's thread until they suspend).
 */
package r0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public class n_2 {
    /** The kinds of this node, as bits. */
    public int c;
    /** The kinds of this node and of the nodes after it in the chain. */
    public int d;
    /** The next node in the chain. */
    public n_2 e;
    /** The next delegate of the same delegating node. */
    public n_2 f;
    /** Whether the node is attached. */
    public boolean m;
    public CoroutineScope scope;

    public CoroutineScope g0() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined().plus(JobKt.Job(null)));
        }
        return scope;
    }

    /** Whether the node is invalidated by itself when it changes. */
    public boolean h0() {
        return true;
    }
}
