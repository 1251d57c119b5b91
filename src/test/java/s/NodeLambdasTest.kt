/*
 * Calls g0_2 built from a leading integer and that case's arguments, and checks what each invoke
 * returns or changes: bounds, key dispatch to a view, a walk over a packed slot table, merging
 * along a node chain, placement, a lookahead callback, removal of a view holder, observer removal
 * and a navigator pop. The last two tests drive c8.k_2 permission requests through a Robolectric
 * activity, answering the latest request with chosen grants and reading which permissions end in
 * k, l, m and o and what the callback gets. Positions and sizes use packed, x in the high 32 bits
 * and y in the low.
 */
package s

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.Manifest.permission.RECORD_AUDIO
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.webview.PermissionRationale
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NodeLambdasTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * y is masked to its low 32 bits so a negative y does not fill x's half with ones: packed(10,
     * -20) keeps 10 above and 0xFFFFFFEC below.
     */
    private fun packed(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    @Test
    fun boundsComeGivenOrFromAttachedCoordinates() {
        val given = x0.d_2(1f, 2f, 3f, 4f)
        // Bounds passed in come back as the same object.
        assertSame(given, g0_2(1, given, null).invoke())
        // Coordinates sized packed(30, 40) give bounds from the origin to 30 by 40; once detached,
        // invoke gives null.
        val coordinates = p1.f1_2().apply { attached = true; size = packed(30, 40) }
        val bounds = g0_2(1, null, coordinates).invoke() as x0.d_2
        assertEquals(listOf(0f, 0f, 30f, 40f), listOf(bounds.a, bounds.b, bounds.c, bounds.d))
        coordinates.attached = false
        assertNull(g0_2(1, null, coordinates).invoke())
    }

    @Test
    fun aKeyGoesToTheOwnerViewsOwnHandling() {
        val view = q1.z_2(context)
        var keys = 0
        view.setOnKeyListener { _, _, _ -> keys++; true }
        val enter = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        // Before the view holds focus, invoke reports false and the listener is not called; after
        // layout and requestFocus, the key reaches the listener once and invoke reports true.
        assertEquals(false, g0_2(10, view, enter).invoke())
        view.isFocusableInTouchMode = true
        view.layout(0, 0, 10, 10)
        view.requestFocus()
        assertEquals(true, g0_2(10, view, enter).invoke())
        assertEquals(1, keys)
    }

    @Test
    fun theScatterSetWalkVisitsFullSlotsOnlyAndStopsAtTheLastGroup() {
        // Packs up to eight bytes into one Long, byte i in bits 8i to 8i+7, so the first argument
        // is the lowest byte.
        fun group(vararg bytes: Int) = bytes.foldIndexed(0L) { slot, word, byte -> word or (byte.toLong() shl (8 * slot)) }
        val empty = 0x80
        val deleted = 0xfe
        val set = o.d0_2().apply {
            // The expected reads match element index 8 × group + slot: 0x01 and 0x7f at slots 0
            // and 3 of group 0 give e0 and e3, and 0x05 and 0x06 at slots 0 and 6 of group 2 give
            // e16 and e22.
            a = longArrayOf(
                group(0x01, empty, deleted, 0x7f, empty, empty, empty, empty),
                group(empty, empty, empty, empty, empty, empty, deleted, empty),
                group(0x05, empty, empty, empty, empty, empty, 0x06, 0x07),
                group(0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff),
            )
            // Thirty-two names cover every index the four groups of eight can reach.
            b = Array(32) { "e$it" }
        }
        val composition = f0.z_2()
        g0_2(3, set, composition).invoke()
        assertEquals(listOf("e0", "e3", "e16", "e22"), composition.reads)
    }

    /** A semantics node that writes its name, and may start a fresh config or merge. */
    private class Semantics(val name: String, val fresh: Boolean = false, val merge: Boolean = false) :
        r0.n_2(), p1.u1_2 {
        /**
         * Each node starts with 8 in c; the two set to 0 below, "without bit" and "skipped", are
         * the ones absent from the results.
         */
        init { c = 8 }
        override fun G(config: u1.g_2) { config.e(name, true) }
        override fun J() = fresh
        override fun N() = merge
    }

    @Test
    fun theNodeChainMergesSemanticsNodesAndTheirDelegates() {
        val layoutNode = p1.g0_2()
        val first = Semantics("a")
        val delegating = p1.o_2()
        delegating.s0(Semantics("merging", merge = true))
        delegating.s0(Semantics("fresh", fresh = true))
        delegating.s0(Semantics("without bit").apply { c = 0 })
        val skipped = Semantics("skipped").apply { c = 0 }
        // The chain runs first, then delegating with its three delegates, then skipped, and
        // layoutNode.v.d and v.e both point at first.
        first.e = delegating
        delegating.e = skipped
        layoutNode.v.d = first
        layoutNode.v.e = first
        val start = u1.g_2()
        val ref = Ref.ObjectRef<Any>().apply { element = start }

        g0_2(layoutNode, ref).invoke()
        // Before first.d is set, invoke leaves ref.element on start.
        assertSame(start, ref.element)

        first.d = 8
        // After first.d = 8, start gains a and merging in order and has b set, while the fresh
        // delegate starts a new config with c set that replaces ref.element.
        g0_2(layoutNode, ref).invoke()
        assertEquals(listOf("a", "merging"), start.values.keys.toList())
        assertTrue(start.b)
        val fresh = ref.element as u1.g_2
        assertEquals(listOf("fresh"), fresh.values.keys.toList())
        assertTrue(fresh.c)
    }

    @Test
    fun placementTakesTheLayerOrElseTheBlockAndTheLookaheadScopeOrElseTheOwners() {
        val layoutNode = p1.g0_2()
        val owner = q1.z_2(context)
        layoutNode.owner = owner
        // Placement combines outer's e with measure's C per coordinate: (1, 2) and (10, -20) give
        // (11, -18), and D becomes the z index.
        val outer = p1.f1_2().apply { e = packed(1, 2) }
        layoutNode.v.outerCoordinator = outer
        val measure = p1.m0_2().apply { C = packed(10, -20); D = 3f }
        val place = g0_2(8, p1.o0_2(layoutNode), measure)

        place.invoke()
        assertEquals(packed(11, -18), outer.position)
        assertEquals(3f, outer.zIndex)
        assertNull(outer.layerBlock)
        // With no lookahead scope and no block or layer, the owner's placementScope is used.
        assertSame(owner.placementScope, outer.scope)

        val lookaheadScope = n1.y_2()
        // A lookahead scope on outer.o and a block on measure take over scope and layerBlock.
        outer.o = p1.r0_2().apply { i = lookaheadScope }
        val block: (Any?) -> Unit = {}
        measure.A = block
        place.invoke()
        assertSame(block, outer.layerBlock)
        assertSame(lookaheadScope, outer.scope)

        val layer = b1.b_2()
        // A layer, once set, is taken over the block, and layerBlock is cleared.
        measure.B = layer
        place.invoke()
        assertSame(layer, outer.layer)
        assertNull(outer.layerBlock)
    }

    @Test
    fun theLookaheadCallbackRunsOnlyWhenSet() {
        val modifier = n1.e_2()
        val node = p1.r1_2().apply { a = modifier }
        val lookahead = p1.r0_2()
        // With modifier.e unset this call does nothing; once set, it receives a p1.q0_2 whose a is
        // the lookahead.
        g0_2(9, node, lookahead).invoke()
        var heard: Any? = null
        modifier.e = { coordinates: Any? -> heard = coordinates }
        g0_2(9, node, lookahead).invoke()
        assertSame(lookahead, (heard as p1.q0_2).a)
    }

    @Test
    fun removingAHolderClearsTheViewAndBothMaps() {
        val owner = q1.z_2(context)
        val handler = owner.`getAndroidViewsHandler$ui_release`()
        val holder = j2.h_2(context)
        val layoutNode = p1.g0_2()
        handler.addView(holder)
        handler.holderToLayoutNode[holder] = layoutNode
        handler.layoutNodeToHolder[layoutNode] = holder
        // Set to 1 first so that 0 afterwards shows the removal reset it.
        holder.importantForAccessibility = 1

        // The holder is expected to leave the handler's children and both maps.
        g0_2(11, owner, holder).invoke()
        assertEquals(0, handler.childCount)
        assertTrue(handler.holderToLayoutNode.isEmpty() && handler.layoutNodeToHolder.isEmpty())
        assertEquals(0, holder.importantForAccessibility)
    }

    @Test
    fun anObserverIsRemovedAndANavigatorPopNeedsAnEntry() {
        val live = MutableLiveData("x")
        val observer = Observer<String> {}
        live.observeForever(observer)
        g0_2(13, live, observer).invoke()
        assertFalse(live.hasObservers())

        val navigator = t3.h_2()
        // A null entry fails with a NullPointerException whose message names backStackEntry.
        val missing = runCatching { g0_2(14, navigator, null).invoke() }.exceptionOrNull()
        assertTrue(missing is NullPointerException && "backStackEntry" in missing.message!!)
    }

    private fun activity() = Robolectric.buildActivity(i3.x_2::class.java).setup().get()

    /**
     * Answers the latest request in its own permission order, granted[i] for the i-th permission
     * asked.
     */
    private fun answer(activity: i3.x_2, vararg granted: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(granted.size) { if (granted[it]) PERMISSION_GRANTED else PERMISSION_DENIED })
    }

    @Test
    fun permissionResultsAreSortedAndAPartialGrantIsReportedDenied() {
        val activity = activity()
        // Only audio and location are flagged for a rationale.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        val request = c8.k_2(activity, CAMERA, RECORD_AUDIO, ACCESS_FINE_LOCATION, READ_MEDIA_IMAGES, READ_MEDIA_VISUAL_USER_SELECTED)
        var result: Triple<Boolean, List<String>, List<String>>? = null
        request.e { all: Boolean, granted: List<String>, denied: List<String> -> result = Triple(all, granted, denied) }

        // the location is refused in the answer but granted by the time it is sorted
        shadowOf(context as Application).grantPermissions(ACCESS_FINE_LOCATION)
        // The answer grants camera and visual-user-selected and refuses audio, location and
        // images.
        answer(activity, true, false, false, false, true)

        // k holds camera, visual-user-selected and the late-granted location; l keeps audio and
        // images, m and o stay empty, and the callback gets false with k and those two refused.
        assertEquals(setOf(CAMERA, READ_MEDIA_VISUAL_USER_SELECTED, ACCESS_FINE_LOCATION), request.k)
        assertEquals(listOf(RECORD_AUDIO, READ_MEDIA_IMAGES), request.l.toList())
        assertTrue(request.m.isEmpty() && request.o.isEmpty())
        assertEquals(Triple(false, request.k.toList(), listOf(RECORD_AUDIO, READ_MEDIA_IMAGES)), result)
    }

    @Test
    fun aNewlyDeniedPermissionIsExplainedAgainAndThePartialGrantKept() {
        val activity = activity()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        val request = c8.k_2(activity, CAMERA, RECORD_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VISUAL_USER_SELECTED)
        // With a rationale attached, e shows a dialog, and the positive click below lets the
        // request go ahead.
        request.r = PermissionRationale(activity, 0)
        var finished = 0
        request.e { _: Boolean, _: List<String>, _: List<String> -> finished++ }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Camera and visual-user-selected are granted while audio and images are refused: audio
        // lands in l, images in o, i stays false and the callback has not run.
        answer(activity, true, false, false, true)
        assertEquals(setOf(RECORD_AUDIO), request.l)
        assertEquals(setOf(READ_MEDIA_IMAGES), request.o)
        assertFalse(request.i)
        assertEquals(0, finished)
        // the reason is asked again for what was just refused
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Declining the second dialog ends the request and runs the callback once.
        assertEquals(1, finished)
    }
}
