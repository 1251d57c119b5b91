/*
 * Packs many small no-argument actions into one Function0: kind picks the body, and first and
 * second hold the captured values, whose types depend on the kind. invoke runs runAction and
 * returns Unit for most kinds, while kinds 1 and 10 compute and return a value themselves. Several
 * kinds store a result into a caller's Ref.ObjectRef (0, 5, 7), others place a measured node,
 * detach an Android view from its handler maps, remove a LiveData observer, or sort permission
 * results into sets before finishing a task. Each kind must be built with the field types its
 * branch casts to, or a ClassCastException follows.
 */
package s;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.u5_2;

import f0.j1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import p1.f1_2;
import p1.r1_2;
import p1.u1_2;
import p1.z0_2;

import q1.k2_2;

/**
 * Lambda bodies selected by {@link #kind}.
 */
public final class g0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in both invoke and runAction; 6 and any value without its own case reach
     * the default, permission-result branch.
     */
    public final int kind;
    /**
     * first and second change meaning per kind, e.g. for kind 0 first is the Ref.ObjectRef that
     * receives the result and second is the h0_2 that is looked up.
     */
    public final Object first;
    public final Object second;

    public g0_2(int kind, Object first, Object second) {
        // Arity zero matches Function0; the three values are stored as given, with no check that
        // they fit the kind.
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                runAction();
                return unit;
            case 1:
                {
                    x0.d_2 bounds = (x0.d_2) first;
                    // A bounds value supplied up front is returned unchanged and second is never
                    // read; only a null first makes the coordinates in second matter.
                    if (bounds == null) {
                        n1.m_2 coordinates = (n1.m_2) second;
                        boolean attached = coordinates.r();
                        bounds = null;
                        // Detached coordinates (r() false) give null; attached ones give bounds
                        // from f0.u_2.e with 0L and the converted value of v().
                        if (!attached) {
                            coordinates = null;
                        }
                        if (coordinates != null) {
                            bounds = f0.u_2.e(0L, u5_2.W(coordinates.v()));
                        }
                    }
                    return bounds;
                }
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                // The caller gets the result of q1.z_2.g for the KeyEvent, not Unit, so this kind
                // is used for its value.
                return q1.z_2.g((q1.z_2) first, (KeyEvent) second);
            case 11:
                runAction();
                return unit;
            case 12:
                runAction();
                return unit;
            case 13:
                runAction();
                return unit;
            case 14:
                runAction();
                return unit;
            // Kind 6 and unknown kinds run the permission-result branch at the end of runAction.
            default:
                runAction();
                return unit;
        }
    }

    /**
     * Fixed to kind 7. The arguments are swapped relative to the fields: ref goes to first and
     * layoutNode goes to second.
     */
    public g0_2(p1.g0_2 layoutNode, Ref.ObjectRef ref) {
        super(0);
        // Always kind 7; the arguments land swapped relative to the three-argument constructor, so
        // first is the ref and second the layout node, as case 7 expects.
        kind = 7;
        second = layoutNode;
        first = ref;
    }

    /**
     * Returns nothing; kinds 1 and 10 have no case here because invoke handles them without
     * calling this method.
     */
    public final void runAction() {
        switch (kind) {
            // The looked-up value for the h0_2 in second, keyed by n1.x_2.a, is written to the ref
            // so the caller can read ref.element after invoking.
            case 0:
                ((Ref.ObjectRef) first).element = p1.g_2.h((h0_2) second, n1.x_2.a);
                return;
            case 2:
                {
                    f0.s_2 state = (f0.s_2) first;
                    j1_2 owner = (j1_2) second;
                    // Each getClass() throws NullPointerException when owner is null, so a missing
                    // owner fails before f0.s_2.b is called with state and two nulls.
                    owner.getClass();
                    owner.getClass();
                    owner.getClass();
                    f0.s_2.b(state, null, null);
                    return;
                }
            case 3:
                {
                    // Walks set's packed arrays: each long of metadata covers eight slots, one
                    // byte per slot, and elements holds the value for slot s of group g at index
                    // g*8+s, each occupied value being handed to target.y.
                    o.j0_2 set = (o.d0_2) first;
                    f0.i0_2 target = (f0.i0_2) second;
                    Object[] elements = set.b;
                    long[] metadata = set.a;
                    // Groups 0 through length-2 are visited; a metadata array of fewer than two
                    // longs gives a negative lastIndex and nothing is visited.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long word = metadata[index];
                            // groups whose control bytes hold no occupied slot are skipped
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Eight slots for every group but the last, which gets seven: for
                                // index 3 and lastIndex 5, ~(-2) is 1 and 1>>>31 is 0, so count is
                                // 8; at index 5, ~0 is -1, -1>>>31 is 1, so count is 7.
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A slot counts as occupied when its low byte is below 128;
                                    // after each slot the word shifts right by 8 so the next
                                    // slot's byte becomes the low byte. Slot 5 of group 2 reads
                                    // elements[21].
                                    if ((0xffL & word) < 128L) {
                                        Object element = elements[(index << 3) + slot];
                                        ((f0.z_2) target).y(element);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group has a count other than 8, so the walk stops
                                // after it.
                                if (count != 8) {
                                    return;
                                }
                            }
                            // Reached for skipped groups as well, so the last group ends the walk
                            // even when its word fails the check.
                            if (index == lastIndex) {
                                return;
                            }
                            index++;
                        }
                    }
                    return;
                }
            // Calls the function stored in first's field p with second as its only argument.
            case 4:
                {
                    ((v0.c_2) first).p.invoke((v0.d_2) second);
                    return;
                }
            // Stores s0() of the w0.p_2 in second into the ref for the caller to read.
            case 5:
                ((Ref.ObjectRef) first).element = ((w0.p_2) second).s0();
                return;
            case 7:
                {
                    // Collects semantics from the nodes of the layout node in second into the
                    // config held by the ref in first.
                    z0_2 nodes = ((p1.g0_2) second).v;
                    Ref.ObjectRef ref = (Ref.ObjectRef) first;
                    // With bit 8 clear in nodes.e.d nothing is visited; otherwise every node from
                    // nodes.d along e whose c has bit 8 is explored.
                    if ((nodes.e.d & 8) != 0) {
                        for (r0.n_2 node = nodes.d; node != null; node = node.e) {
                            if ((node.c & 8) != 0) {
                                r0.n_2 current = node;
                                h0.e_2 stack = null;
                                // Explores one node and its delegates without recursion: one
                                // matching child is followed directly, several go onto a stack
                                // that is created only when needed.
                                while (current != null) {
                                    if (current instanceof u1_2) {
                                        u1_2 semanticsNode = (u1_2) current;
                                        // J() replaces ref.element with a new config marked c; N()
                                        // sets b on whichever config the ref holds; G then writes
                                        // into that same config, so later nodes add to it until
                                        // another J() replaces it.
                                        if (semanticsNode.J()) {
                                            u1.g_2 config = new u1.g_2();
                                            ref.element = config;
                                            config.c = true;
                                        }
                                        if (semanticsNode.N()) {
                                            ((u1.g_2) ref.element).b = true;
                                        }
                                        semanticsNode.G((u1.g_2) ref.element);
                                    } else if ((current.c & 8) != 0 && current instanceof p1.o_2) {
                                        r0.n_2 child = ((p1.o_2) current).o;
                                        int count = 0;
                                        for (; child != null; child = child.f) {
                                            if ((child.c & 8) != 0) {
                                                // With matching children a, b and c: a becomes
                                                // current; at b, a is pushed and current cleared,
                                                // then b is pushed; c is pushed too, so a, b and c
                                                // wait on the stack.
                                                if (++count == 1) {
                                                    current = child;
                                                } else {
                                                    if (stack == null) {
                                                        // The stack starts with room for 16 nodes.
                                                        r0.n_2[] items = new r0.n_2[16];
                                                        stack = new h0.e_2(items);
                                                    }
                                                    if (current != null) {
                                                        stack.c(current);
                                                        current = null;
                                                    }
                                                    stack.c(child);
                                                }
                                            }
                                        }
                                        // Exactly one matching child: descend into it at once
                                        // without touching the stack.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // Otherwise, also for nodes that are neither semantics nor
                                    // delegating, the next node comes from p1.g_2.e(stack); the
                                    // walk ends when that gives null.
                                    current = p1.g_2.e(stack);
                                }
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Places the measured node: the placement scope comes from the lookahead's i
                    // when the lookahead and i exist, and otherwise from the owner view returned
                    // by p1.j0_2.a.
                    p1.o0_2 layoutDelegate = (p1.o0_2) first;
                    p1.r0_2 lookahead = layoutDelegate.a().o;
                    n1.y_2 scope;
                    if (lookahead == null || (scope = lookahead.i) == null) {
                        scope = ((q1.z_2) p1.j0_2.a(layoutDelegate.a)).getPlacementScope();
                    }
                    p1.m0_2 measureDelegate = (p1.m0_2) second;
                    kotlin.jvm.functions.Function1 layerBlock = measureDelegate.A;
                    b1.b_2 layer = measureDelegate.B;
                    // A stored layer wins and goes to J0; without a layer, M receives the layer
                    // block, which may be null, so exactly one of three placements happens.
                    if (layer != null) {
                        f1_2 coordinator = layoutDelegate.a();
                        long position = measureDelegate.C;
                        float zIndex = measureDelegate.D;
                        scope.getClass();
                        n1.y_2.b(scope, coordinator);
                        // The stored position C is combined with the coordinator's own e by
                        // h2.g_2.c before placing, at the stored zIndex D.
                        coordinator.J0(h2.g_2.c(position, coordinator.e), zIndex, layer);
                    } else if (layerBlock == null) {
                        n1.z_2 placeable = layoutDelegate.a();
                        long position = measureDelegate.C;
                        float zIndex = measureDelegate.D;
                        scope.getClass();
                        n1.y_2.b(scope, placeable);
                        placeable.M(h2.g_2.c(position, placeable.e), zIndex, null);
                    } else {
                        n1.z_2 placeable = layoutDelegate.a();
                        long position = measureDelegate.C;
                        float zIndex = measureDelegate.D;
                        scope.getClass();
                        n1.y_2.b(scope, placeable);
                        placeable.M(h2.g_2.c(position, placeable.e), zIndex, layerBlock);
                    }
                    return;
                }
            case 9:
                {
                    // The callback sits in field e of the n1.e_2 reached through first; when it is
                    // null nothing happens, otherwise it receives a p1.q0_2 wrapping the lookahead
                    // in second.
                    kotlin.jvm.functions.Function1 callback = ((n1.e_2) ((r1_2) first).a).e;
                    if (callback != null) {
                        p1.r0_2 lookahead = (p1.r0_2) second;
                        lookahead.getClass();
                        callback.invoke(new p1.q0_2(lookahead));
                    }
                    return;
                }
            case 11:
                {
                    // Detaches the view holder in second from the owner view's handler and from
                    // both lookup maps.
                    q1.z_2 ownerView = (q1.z_2) first;
                    ViewGroup handler = ownerView.getAndroidViewsHandler$ui_release();
                    View view = (j2.h_2) second;
                    // removeViewInLayout removes the child without requesting a new layout pass.
                    handler.removeViewInLayout(view);
                    HashMap<p1.g0_2, j2.h_2> layoutNodeToHolder = ownerView.getAndroidViewsHandler$ui_release()
                            .getLayoutNodeToHolder();
                    // The holder-to-node map is cleared first because its removed value is the
                    // layout node, which is then the key removed from the other map.
                    Object layoutNode = ownerView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(view);
                    kotlin.jvm.internal.TypeIntrinsics.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, leaving the detached view's
                    // accessibility importance to the platform.
                    view.setImportantForAccessibility(0);
                    return;
                }
            // Only checks that first is not null.
            case 12:
                {
                    ((k2_2) first).getClass();
                    return;
                }
            // Unregisters the observer in second from the LiveData in first.
            case 13:
                ((androidx.lifecycle.LiveData) first).removeObserver((androidx.lifecycle.Observer) second);
                return;
            case 14:
                {
                    // Hands the entry to navigator.b().e with false.
                    s3.r0_2 navigator = (t3.h_2) first;
                    s3.l_2 entry = (s3.l_2) second;
                    navigator.getClass();
                    // A null entry throws here, naming backStackEntry, before the navigator is
                    // used.
                    Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                    navigator.b().e(entry, false);
                    return;
                }
            default:
                {
                    // Sorts one batch of permission results into the sets of the builder o0: k
                    // granted, l denied, m permanently denied, o partially granted, then finishes
                    // or reports.
                    c8.g_2 fragment = (c8.g_2) first;
                    Map grantResults = (Map) second;
                    Intrinsics.checkNotNullExpressionValue(grantResults, "$grantResults");
                    int marker = c8.g_2.z0;
                    // When L() is false the results are dropped and no set changes.
                    if (fragment.L()) {
                        // Every read of o0 is checked, and a null one throws
                        // UninitializedPropertyAccessException naming pb.
                        c8.k_2 builder = fragment.o0;
                        if (builder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        // k is rebuilt from this batch; l, m and o keep earlier contents until
                        // each entry updates them.
                        builder.k.clear();
                        ArrayList deniedList = new ArrayList<>();
                        ArrayList permanentlyDeniedList = new ArrayList<>();
                        for (Map.Entry entry : (Set<Map.Entry>) grantResults.entrySet()) {
                            String permission = (String) entry.getKey();
                            Set otherSet;
                            // A granted permission enters k and leaves l; otherSet then points at
                            // m so the shared remove after the branch drops it there too.
                            if ((Boolean) entry.getValue()) {
                                c8.k_2 grantedBuilder = fragment.o0;
                                if (grantedBuilder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                grantedBuilder.k.add(permission);
                                c8.k_2 deniedBuilder = fragment.o0;
                                if (deniedBuilder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                deniedBuilder.l.remove(permission);
                                c8.k_2 permanentBuilder = fragment.o0;
                                if (permanentBuilder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                otherSet = permanentBuilder.m;
                            } else {
                                // When K(permission) is true the permission is denied: it goes
                                // into deniedList and l, and continue skips the shared remove, so
                                // m is left unchanged.
                                if (fragment.K(permission)) {
                                    deniedList.add(permission);
                                    c8.k_2 deniedBuilder = fragment.o0;
                                    if (deniedBuilder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    deniedBuilder.l.add(permission);
                                    continue;
                                }
                                // Any other refusal counts as permanent: added to
                                // permanentlyDeniedList and m, and otherSet is l so it leaves the
                                // denied set.
                                permanentlyDeniedList.add(permission);
                                c8.k_2 permanentBuilder = fragment.o0;
                                if (permanentBuilder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                permanentBuilder.m.add(permission);
                                c8.k_2 deniedBuilder = fragment.o0;
                                if (deniedBuilder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                otherSet = deniedBuilder.l;
                            }
                            otherSet.remove(permission);
                        }
                        // From API level 34, a grant of READ_MEDIA_VISUAL_USER_SELECTED turns a
                        // refused images or video permission into a partial one.
                        if (Build.VERSION.SDK_INT >= 34) {
                            c8.k_2 grantedCheck = fragment.o0;
                            if (grantedCheck == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            if (grantedCheck.k.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                                c8.k_2 imagesDeniedCheck = fragment.o0;
                                if (imagesDeniedCheck == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                c8.k_2 imagesPartial;
                                // An images permission found in l moves to o and out of
                                // deniedList; otherwise one found in m moves to o and out of
                                // permanentlyDeniedList; one in neither set is left alone.
                                if (imagesDeniedCheck.l.contains("android.permission.READ_MEDIA_IMAGES")) {
                                    c8.k_2 imagesDenied = fragment.o0;
                                    if (imagesDenied == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    imagesDenied.l.remove("android.permission.READ_MEDIA_IMAGES");
                                    deniedList.remove("android.permission.READ_MEDIA_IMAGES");
                                    imagesPartial = fragment.o0;
                                    if (imagesPartial == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    imagesPartial.o.add("android.permission.READ_MEDIA_IMAGES");
                                } else {
                                    c8.k_2 imagesPermanentCheck = fragment.o0;
                                    if (imagesPermanentCheck == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    if (imagesPermanentCheck.m.contains("android.permission.READ_MEDIA_IMAGES")) {
                                        c8.k_2 imagesPermanent = fragment.o0;
                                        if (imagesPermanent == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                                            throw null;
                                        }
                                        imagesPermanent.m.remove("android.permission.READ_MEDIA_IMAGES");
                                        permanentlyDeniedList.remove("android.permission.READ_MEDIA_IMAGES");
                                        imagesPartial = fragment.o0;
                                        if (imagesPartial == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                                            throw null;
                                        }
                                        imagesPartial.o.add("android.permission.READ_MEDIA_IMAGES");
                                    }
                                }
                                // The same move as for images, applied to READ_MEDIA_VIDEO.
                                c8.k_2 videoDeniedCheck = fragment.o0;
                                if (videoDeniedCheck == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                c8.k_2 videoPartial;
                                if (videoDeniedCheck.l.contains("android.permission.READ_MEDIA_VIDEO")) {
                                    c8.k_2 videoDenied = fragment.o0;
                                    if (videoDenied == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    videoDenied.l.remove("android.permission.READ_MEDIA_VIDEO");
                                    deniedList.remove("android.permission.READ_MEDIA_VIDEO");
                                    videoPartial = fragment.o0;
                                    if (videoPartial == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    videoPartial.o.add("android.permission.READ_MEDIA_VIDEO");
                                } else {
                                    c8.k_2 videoPermanentCheck = fragment.o0;
                                    if (videoPermanentCheck == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    if (videoPermanentCheck.m.contains("android.permission.READ_MEDIA_VIDEO")) {
                                        c8.k_2 videoPermanent = fragment.o0;
                                        if (videoPermanent == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                                            throw null;
                                        }
                                        videoPermanent.m.remove("android.permission.READ_MEDIA_VIDEO");
                                        permanentlyDeniedList.remove("android.permission.READ_MEDIA_VIDEO");
                                        videoPartial = fragment.o0;
                                        if (videoPartial == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                                            throw null;
                                        }
                                        videoPartial.o.add("android.permission.READ_MEDIA_VIDEO");
                                    }
                                }
                            }
                        }
                        // The refused permissions are copied into a list first, so l can be
                        // changed while the copy is iterated.
                        ArrayList recheckList = new ArrayList<>();
                        c8.k_2 deniedSource = fragment.o0;
                        if (deniedSource == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        recheckList.addAll(deniedSource.l);
                        c8.k_2 permanentSource = fragment.o0;
                        if (permanentSource == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        recheckList.addAll(permanentSource.m);
                        // permissions granted in the meantime move to the granted set
                        for (String permission : (ArrayList<String>) recheckList) {
                            // 0 is PackageManager.PERMISSION_GRANTED; such a permission leaves l
                            // and joins k.
                            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.H(), permission) == 0) {
                                c8.k_2 recheckDenied = fragment.o0;
                                if (recheckDenied == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                recheckDenied.l.remove(permission);
                                c8.k_2 recheckGranted = fragment.o0;
                                if (recheckGranted == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                recheckGranted.k.add(permission);
                            }
                        }
                        c8.k_2 grantedHolder = fragment.o0;
                        if (grantedHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        int grantedSize = grantedHolder.k.size();
                        c8.k_2 requestHolder = fragment.o0;
                        if (requestHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        // When k holds as many permissions as the requested set g, the request
                        // counts as complete and task.a() finishes it.
                        if (grantedSize == requestHolder.g.size()) {
                            c8.a_2 task = fragment.p0;
                            if (task == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("task");
                                throw null;
                            }
                            task.a();
                        } else {
                            c8.k_2 callbackHolder = fragment.o0;
                            if (callbackHolder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            // Leaving this block through break skips merging o into l and the call
                            // to task.a().
                            notify: {
                                // Without a callback r, or with nothing in deniedList, the code
                                // goes straight to the merge below.
                                if (callbackHolder.r == null || deniedList.isEmpty()) {
                                    if (fragment.o0 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                } else {
                                    c8.k_2 callbackSource = fragment.o0;
                                    if (callbackSource == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    a8.a_2 callback = callbackSource.r;
                                    Intrinsics.checkNotNull(callback);
                                    c8.a_2 task = fragment.p0;
                                    if (task == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("task");
                                        throw null;
                                    }
                                    c8.k_2 deniedHolder = fragment.o0;
                                    if (deniedHolder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    LinkedHashSet denied = deniedHolder.l;
                                    ArrayList deniedCopy = new ArrayList<>(denied);
                                    // The callback receives task.c and a separate list copied from
                                    // l, so changes to l afterwards do not alter it.
                                    callback.a(task.c, deniedCopy);
                                    c8.k_2 forwardHolder = fragment.o0;
                                    if (forwardHolder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    // This batch's permanently refused permissions are also added
                                    // to n.
                                    forwardHolder.n.addAll(permanentlyDeniedList);
                                    c8.k_2 flagHolder = fragment.o0;
                                    if (flagHolder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    // When flag i is set the block ends here, so the partial merge
                                    // and task.a() wait for a later call.
                                    if (flagHolder.i) {
                                        break notify;
                                    }
                                }
                                c8.k_2 partialSource = fragment.o0;
                                if (partialSource == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                // Partial permissions count as denied from here on: each is added
                                // to l, then o is emptied.
                                for (String permission : (LinkedHashSet<String>) partialSource.o) {
                                    c8.k_2 partialTarget = fragment.o0;
                                    if (partialTarget == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    partialTarget.l.add(permission);
                                }
                                c8.k_2 partialClear = fragment.o0;
                                if (partialClear == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                partialClear.o.clear();
                                c8.a_2 task = fragment.p0;
                                if (task == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("task");
                                    throw null;
                                }
                                task.a();
                            }
                            c8.k_2 flagReset = fragment.o0;
                            if (flagReset == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            // Reached on both paths when the request is incomplete, so i is always
                            // false once they have run. Example: requesting A and B with A granted
                            // and B refused with K true leaves k {A} and l {B}; 1 differs from 2,
                            // the callback gets [B], and with i false, o merges into l and
                            // task.a() runs.
                            flagReset.i = false;
                        }
                    }
                    return;
                }
        }
    }
}
