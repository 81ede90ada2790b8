/*
 * Packs many unrelated two-argument callbacks into one function class: each instance holds a
 * target object and a fixed kind number, and invoke switches on kind to run one behavior against
 * that target. Some kinds handle sets of changed objects: they record them under a lock, forward
 * them to a channel, or queue them on an observer with a compare-and-swap loop. Others emit layout
 * nodes through a composer, turn packed sizes into offsets, fold elements, or compare rectangles.
 * The casts in each branch must match what the creator passed for that kind, or the call fails
 * with ClassCastException.
 */
package app.ui.banner

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.ContextCompat

import app.ui.banner.c2_2
import app.ui.banner.k2
import app.ui.banner.p_2
import app.ui.banner.q_2
import app.ui.banner.s3_2
import app.ui.banner.u_2
import app.ui.banner.v

import com.prilalia.activity.ClickAction
import com.dx.prilalia.rong.fragment.ComposeUtils

import config.ServiceInfo
import drawing.DrawableDrawer
import viewmodel.LoadingState

import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Extends Lambda with arity 2 so an instance can be used wherever a plain two-argument function is
 * expected. target is the object each branch casts and uses, and kind picks the branch; neither
 * changes after construction.
 */
class PhoneTextWatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Shortcut for kind 5. When invoked with the l1.b_2 scope and p2, the wrapped function must
     * return a List, or the cast in that branch fails.
     */
    constructor(function: Function2<*, *, *>) : this(function, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 18 have their own branches. Every other value, including negatives, lands in
        // the rectangle branch at the end.
        when (this.kind) {
            0 -> {
                // p1 is a set of changed objects. Those passing the filter are added to the
                // target's collection g, but only while the target's state r compares at or above
                // c2_2.Idle; otherwise nothing is recorded and there is nothing to resume.
                val changed = p1 as Set<*>
                val recomposer = this.target as k2
                // The lock on recomposer.b covers the state check, every insertion and the call to
                // t(), so nothing else holding that lock runs in between. t() yields the
                // continuation to wake, or null.
                val continuation = synchronized(recomposer.b) {
                    if ((recomposer.r.value as c2_2).compareTo(c2_2.Idle) >= 0) {
                        val invalidated = recomposer.g
                        // e1.g_2 wraps a scatter set, so its raw metadata and element arrays are
                        // walked directly. Any other Set goes through the plain loop below.
                        if (changed is e1.g_2) {
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // metadata holds one Long per group of 8 slot bytes, and lastIndex is
                            // the last group visited. With 3 Longs, groups 0 and 1 are visited; a
                            // single-Long array gives -1 and skips the walk.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // A group whose bytes are all >= 0x80 holds no full slot
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for each group before lastIndex and 7 for the
                                        // last one. At i == lastIndex the difference is 0, its
                                        // inverse is -1, and an unsigned shift by 31 gives 1. For
                                        // i < lastIndex the difference is negative, its inverse
                                        // non-negative, and the shift gives 0.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // The low byte is this slot's metadata, and a value
                                            // below 128 marks a full slot, so only those elements
                                            // are read.
                                            if ((slot and 0xffL) < 128L) {
                                                // Slot j of group i sits at index i*8 + j; for
                                                // example, group 2, slot 5 is element 21.
                                                val element = elements[(i shl 3) + j]
                                                // Elements of type m1.e0_2 are recorded only when
                                                // g(1) returns true; every other object is recorded
                                                // unconditionally.
                                                if (element !is m1.e0_2 || element.g(1)) {
                                                    invalidated.d(element)
                                                }
                                            }
                                            // Moves the next slot's byte into the low 8 bits for
                                            // the following j.
                                            slot = slot shr 8
                                        }
                                        // A group with fewer than 8 slots can only be the last
                                        // one, so the walk ends there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Applies the same filter as the scatter-set walk, this time through
                            // the Set's own iterator.
                            for (element in changed) {
                                if (element is m1.e0_2 && !element.g(1)) {
                                    continue
                                }
                                invalidated.d(element)
                            }
                        }
                        recomposer.t()
                    } else {
                        null
                    }
                }
                // Resumed only after the synchronized block has exited, so the lock is not held
                // while the resumed code runs.
                continuation?.resume(Unit)
                return Unit
            }
            1 -> {
                // Sends the whole change set, not the matching element, to the Channel held as
                // target, at most once per call. The result of trySend is not checked.
                val changed = p1 as Set<*>
                if (changed is e1.g_2) {
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group whose bytes are all >= 0x80 holds no full slot
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // The first element that is not m1.e0_2, or whose g(4) is
                                        // true, triggers the send and ends the walk. If no element
                                        // qualifies, nothing is sent.
                                        if (element !is m1.e0_2 || element.g(4)) {
                                            (this.target as Channel<Any?>).trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Non-scatter sets use the same rule through any, which also stops at the first
                // match. An empty set sends nothing.
                if (changed.any { it !is m1.e0_2 || it.g(4) }) {
                    (this.target as Channel<Any?>).trySend(changed)
                }
                return Unit
            }
            2 -> {
                (this.target as l2.v).invoke(p1)
                return Unit
            }
            3 -> {
                val initial = p1 as f0.g0_2
                val current = p2 as f0.g0_2
                val postExit = f0.g0_2.PostExit
                // True only when p1 and p2 are both the very PostExit instance and the target's
                // c.c flag is false. Identity is compared, so an equal but distinct object does
                // not match.
                return initial === postExit && current === postExit && !(this.target as f0.t0_2).c.c
            }
            4 -> {
                val first = (p1 as Number).toFloat()
                val second = (p2 as Number).toFloat()
                val state = this.target as j0.d2_2
                // Starts j0.b2_2 with both floats in the scope returned by u0(), then returns true
                // at once, before the coroutine has run. Any Number works as input; for example,
                // an Int 3 becomes 3.0f.
                state.u0().launch(block = j0.b2_2(state, first, second, null) as suspend CoroutineScope.() -> Unit)
                return true
            }
            5 -> {
                val scope = p1 as l1.b_2
                // The target function builds the list, and each non-null item is then checked with
                // scope.b's c before anything is returned.
                val list = (this.target as Function2<Any?, Any?, Any?>).invoke(scope, p2) as List<Any?>
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.b
                        // A null registry skips the check, so every item is accepted. If the
                        // registry rejects any item, the whole call throws and nothing is
                        // returned.
                        if (registry != null && !registry.c(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list gives null rather than an empty copy. Otherwise a new ArrayList is
                // returned, so later changes to the function's own list don't reach the caller.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            6 -> {
                val composer = p1 as q_2
                // When bits 0 and 1 of p2 equal 2 and z() is true, only L() runs and no content is
                // emitted. Kinds 7 and 14 use the same test.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as u_2).z()) {
                    composer.L()
                } else {
                    val contents = this.target as List<*>
                    val size = contents.size
                    // Each entry of target is a two-argument content function emitted inside its
                    // own node. V() starts the node, l(constructor) runs when O is true and c0()
                    // otherwise. The key hash is written when needed, the content runs with 0 as
                    // its second argument, and q(true) closes the node.
                    for (i in 0 until size) {
                        val content = contents[i] as Function2<Any?, Any?, Any?>
                        val composerImpl = composer as u_2
                        val keyHash = composerImpl.P
                        val constructor = n2.k_2.c
                        composerImpl.V()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.c0()
                        }
                        val setKeyHash = n2.k_2.j
                        if (composerImpl.O || composerImpl.nextSlotForCache() != keyHash) {
                            ComposeUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        content.invoke(composer, 0)
                        composerImpl.q(true)
                    }
                }
                return Unit
            }
            7 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as u_2).z()) {
                    composer.L()
                } else {
                    (this.target as k1.m_2).invoke(m0.t0_2.a, composer, 6)
                }
                return Unit
            }
            8 -> {
                // p1 holds a packed Long, and only its low 32 bits are passed to the target; for
                // example, 0x0000006400000032 gives 50 (0x32).
                val size = (p1 as n3.j_2).a
                // The target's result becomes the second argument of c_2.a, with 0 as the first,
                // and n3.h wraps the value returned.
                val offset = com.valmeza.etas.utils.c_2.a(0, (this.target as o1.h).a(0, (size and 0xffffffffL).toInt()))
                return n3.h(offset)
            }
            9 -> {
                val size = (p1 as n3.j_2).a
                val direction = p2 as n3.k_2
                // Here the whole packed size and p2's direction go to the target, with 0L as the
                // first argument.
                val offset = (this.target as o1.i_2).a(0L, size, direction)
                return n3.h(offset)
            }
            10 -> {
                val size = (p1 as n3.j_2).a
                val direction = p2 as n3.k_2
                // Uses the high 32 bits instead; for example, 0x0000006400000032 gives 100 (0x64).
                // The target's result goes in as the first argument of c_2.a with 0 second, the
                // reverse of kind 8.
                val offset = com.valmeza.etas.utils.c_2.a((this.target as o1.g_2).a(0, (size shr 32).toInt(), direction), 0)
                return n3.h(offset)
            }
            11 -> {
                val changed = p1 as Set<*>
                // Loops until the change set is stored in observer.b. The new value is rebuilt
                // from whatever is stored at the start of each pass.
                while (true) {
                    val observer = this.target as m1.z_2
                    val pending = observer.b
                    val old = pending.get()
                    // The pending value grows from null to a single Set to a List of Sets. The
                    // first set is stored as is, a second produces listOf(old, changed), and later
                    // ones are appended to the existing list.
                    val updated: Collection<*> = if (old == null) {
                        changed
                    } else if (old is Set<*>) {
                        listOf(old, changed)
                    } else {
                        if (old !is List<*>) {
                            // Any other stored type is unexpected: v.c is called and the branch
                            // ends by throwing.
                            v.c("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                        (old as Collection<Any?>).plus(listOf(changed))
                    }
                    do {
                        // The inner loop retries the swap only while pending still holds old. Once
                        // another writer has replaced it, the outer loop recomputes updated from
                        // the new value.
                        if (pending.compareAndSet(old, updated)) {
                            // After a successful swap, observer.a receives a kd.a_2 built from the
                            // observer, but only when m1.z_2.a(observer) returns true. Either way
                            // the branch then returns.
                            if (m1.z_2.a(observer)) {
                                val notify = kd.a_2(observer, 3)
                                (observer.a as Function1<Any?, Any?>).invoke(notify)
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            12 -> {
                val canvas = p1 as v1.t_2
                val layer = p2 as y1.b_2
                val coordinator = this.target as n2.d1_2
                // When coordinator.m.E() is true, drawing runs through snapshotObserver.a with the
                // coordinator, n2.d1_2.H and a block holding canvas and layer, and D is cleared.
                // Otherwise nothing is drawn and D is set to true.
                if (coordinator.m.E()) {
                    (n2.k0_2.a(coordinator.m) as o2.w_2).snapshotObserver.a(coordinator, n2.d1_2.H, a1.m1_2(coordinator, canvas, layer, 9))
                    coordinator.D = false
                } else {
                    coordinator.D = true
                }
                return Unit
            }
            13 -> {
                val accumulated = p1 as o1.s_2
                // Folds one element into accumulated. An o1.l_2 element is first replaced: its
                // factory c runs with o1.p_2.a, the target composer and 0, and the result passes
                // through o1.n_2.b. All other elements are combined unchanged through O.
                var element: o1.s_2 = p2 as o1.q_2
                if (element is o1.l_2) {
                    val factory = element.c as Function3<Any?, Any?, Any?, Any?>
                    val composer = this.target as q_2
                    element = o1.n_2.b(composer, factory.invoke(o1.p_2.a, composer, 0) as o1.s_2)
                }
                return accumulated.O(element)
            }
            14 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as u_2).z()) {
                    composer.L()
                } else {
                    (this.target as AbstractComposeView).a(composer, 0)
                }
                return Unit
            }
            15 -> {
                // Only p2 is used. It is mapped through state.i before state.r.l stores it, so the
                // stored value is the index that i returns, not the raw page.
                val page = (p2 as Number).toInt()
                val state = this.target as p0.g0_2
                val index = state.i(page)
                state.r.l(index)
                return Unit
            }
            16 -> {
                // Reads field a of p2 and hands it to the target's d; p1 is ignored.
                val delta = (p2 as u1.c_2).a
                (this.target as s0.s1_2).d(delta)
                return Unit
            }
            17 -> {
                val composer = p1 as q_2
                // Mask 0xb keeps bits 0, 1 and 3 of p2, so skipping needs those bits to equal 2
                // and z() to be true. For example, 2 skips, but 10 (bit 3 set) does not, unlike
                // the mask-3 test used by kinds 6, 7 and 14.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as u_2).z()) {
                    composer.L()
                } else {
                    val localContext = AndroidCompositionLocals_androidKt.b
                    val composerImpl = composer as u_2
                    val context = composerImpl.k(localContext) as Context
                    // The drawable is loaded only when the slot read by nextSlotForCache still
                    // holds the p_2.a marker, and updateCachedValue then stores it. Later passes
                    // reuse it without calling ContextCompat. R and the matching q(false) bracket
                    // this lookup.
                    composerImpl.R(-835868362)
                    var cachedBackground = composerImpl.nextSlotForCache()
                    val empty = p_2.a
                    if (cachedBackground === empty) {
                        cachedBackground = ContextCompat.getDrawable(context, 2131231891)
                        composerImpl.updateCachedValue(cachedBackground)
                    }
                    val background = cachedBackground as Drawable?
                    composerImpl.q(false)
                    val modifier = o1.p_2.a
                    // The outer box is 307 by 418, and the cached drawable is handed to
                    // DrawableDrawer for its modifier. Its children use the o1.b_2.a alignment
                    // unless their own modifier aligns them.
                    val boxModifier = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.d_2.e(modifier, 307f, 418f), DrawableDrawer(background, 4))
                    val topStart = o1.b_2.a
                    val boxPolicy = m0.n_2.maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = o1.n_2.c(composerImpl, boxModifier)
                    val nodeConstructor = n2.k_2.b
                    // Each node is set up in a fixed order: V(), then l or c0 depending on O, then
                    // measure policy, locals, key hash and finally the materialized modifier.
                    // Every box or column node in kinds 17 and 18 repeats this order.
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    val setMeasurePolicy = n2.k_2.g
                    s3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocals = n2.k_2.f
                    s3_2.a(composerImpl, boxLocals, setLocals)
                    val setKeyHash = n2.k_2.j
                    // The key hash is written for a new node (O true) or when the stored slot
                    // differs from P; otherwise the write is skipped.
                    if (composerImpl.O || composerImpl.nextSlotForCache() != boxHash) {
                        ComposeUtils.applyCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    val setModifier = n2.k_2.d
                    s3_2.a(composerImpl, boxMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val titlePainter = com.valmeza.etas.utils.b_2.q(2131231892, composerImpl, 6)
                    val titleAligned = boxScope.a(modifier, o1.b_2.b)
                    // sidePadding 30 goes into both the title's padding and the description's
                    // padding.
                    val sidePadding = 30f
                    h0.c1_2.a(titlePainter, null,
                            androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.j(titleAligned,
                            0f, sidePadding, 0f, 0f, 13), 253f, 20f), null, null, 0f, null, composerImpl, 56, 120)
                    // The column is padded by 62 and 89 and passed through a8.e_2.z with the value
                    // from a8.e_2.y. It is then combined with d_2.c, and its children use the
                    // centerHorizontally alignment.
                    val columnModifier = a8.e_2.z(androidx.compose.foundation.layout.a_2.j(modifier, 0f, 62f, 0f, 89f, 5),
                            a8.e_2.y(composerImpl), 14).O(androidx.compose.foundation.layout.d_2.c)
                    val centerHorizontally = o1.b_2.n
                    val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.c, centerHorizontally, composerImpl, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = o1.n_2.c(composerImpl, columnModifier)
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    s3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
                    s3_2.a(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.nextSlotForCache() != columnHash) {
                        ComposeUtils.applyCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    s3_2.a(composerImpl, columnMaterialized, setModifier)
                    // An empty description is treated like null, so text is emitted only when
                    // there is at least one character. The R(638383476) and q(false) pair brackets
                    // this optional text.
                    var description: String? = ServiceInfo.description
                    if (description == null || description.length == 0) {
                        description = null
                    }
                    composerImpl.R(638383476)
                    if (description != null) {
                        val descriptionModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.j(modifier,
                                0f, 6f, 0f, 0f, 13), sidePadding, 0f, 2)
                        val fontSize = n3.n_2.a(13)
                        val lineHeight = n3.n_2.a(20)
                        a1.e3_2.a(description, descriptionModifier, v1.z_2.c(4289901495L), fontSize, null, null, null, 0L, null, null, lineHeight, 0,
                                false, 0, 0, null, null, composerImpl, 3504, 6, 130032)
                    }
                    composerImpl.q(false)
                    // The image URL follows the same rule: r7.a_2 is called only with a non-empty
                    // URL, padded by 16 and sized 105.
                    var imageUrl: String? = ServiceInfo.imageUrl
                    if (imageUrl == null || imageUrl.length == 0) {
                        imageUrl = null
                    }
                    composerImpl.R(638383984)
                    if (imageUrl != null) {
                        r7.a_2.a(imageUrl,
                                androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.j(modifier,
                                0f, 16f, 0f, 0f, 13), 105f), l2.j_2.a, composerImpl, 1573296)
                    }
                    composerImpl.q(false)
                    // The caption is always shown, padded by 4. The q(true) after it closes the
                    // column.
                    val captionModifier = androidx.compose.foundation.layout.a_2.j(modifier, 0f, 4f, 0f, 0f, 13)
                    val captionSize = n3.n_2.a(12)
                    val captionLineHeight = n3.n_2.a(24)
                    a1.e3_2.a("示例APP官方微信服务号", captionModifier,
                            v1.z_2.c(4294962113L), captionSize, null, null, null, 0L, null, null, captionLineHeight, 0, false, 0, 0, null,
                            null, composerImpl, 3510, 6, 130032)
                    composerImpl.q(true)
                    // The button drawable uses the same slot-cache pattern as the background,
                    // under its own R key.
                    composerImpl.R(-1877226749)
                    var cachedButton = composerImpl.nextSlotForCache()
                    if (cachedButton === empty) {
                        cachedButton = ContextCompat.getDrawable(context, 2131231890)
                        composerImpl.updateCachedValue(cachedButton)
                    }
                    val buttonBackground = cachedButton as Drawable?
                    composerImpl.q(false)
                    // The button box is 148 by 32, aligned with o1.b_2.h and padded by 43. The
                    // target is passed to c_2.b as a ClickAction, so kind 17 needs a ClickAction
                    // target.
                    val buttonModifier = androidx.compose.foundation.c_2.b(androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.d_2.e(boxScope.a(androidx.compose.foundation.layout.a_2.j(modifier,
                            0f, 0f, 0f, 43f, 7), o1.b_2.h), 148f, 32f), DrawableDrawer(buttonBackground, 5)), null, null,
                            false, null, this.target as ClickAction, 28)
                    val buttonPolicy = m0.n_2.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonHash = composerImpl.P
                    val buttonLocals = composerImpl.m()
                    val buttonMaterialized = o1.n_2.c(composerImpl, buttonModifier)
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    s3_2.a(composerImpl, buttonPolicy, setMeasurePolicy)
                    s3_2.a(composerImpl, buttonLocals, setLocals)
                    if (composerImpl.O || composerImpl.nextSlotForCache() != buttonHash) {
                        ComposeUtils.applyCompositeKeyHash(buttonHash, composerImpl, buttonHash, setKeyHash)
                    }
                    s3_2.a(composerImpl, buttonMaterialized, setModifier)
                    val labelModifier = boxScope.a(modifier, o1.b_2.e)
                    val labelSize = n3.n_2.a(13)
                    val labelWeight = b3.p_2.d
                    a1.e3_2.a("我知道了", labelModifier, v1.z_2.c(4282003493L), labelSize, null, labelWeight, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl, 200070, 0, 131024)
                    // The two q(true) calls close the button box and then the outer box, the
                    // reverse of the order in which they were opened.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                return Unit
            }
            18 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as u_2).z()) {
                    composer.L()
                } else {
                    // Builds a 150 by 150 box whose background comes from v1.z_2.c and an r0.f_2
                    // shape of 8. It holds a fill-size column with 30 spacing and the o1.b_2.n
                    // alignment, which carries an icon and an optional message.
                    val modifier = o1.p_2.a
                    val boxSize = 150f
                    val boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(modifier, boxSize,
                            boxSize), v1.z_2.c(2684354560L), r0.f_2.a(8f))
                    val boxPolicy = m0.n_2.maybeCachedBoxMeasurePolicy(o1.b_2.e, false)
                    val composerImpl = composer as u_2
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = o1.n_2.c(composer, boxModifier)
                    val nodeConstructor = n2.k_2.b
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    val setMeasurePolicy = n2.k_2.g
                    s3_2.a(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = n2.k_2.f
                    s3_2.a(composer, boxLocals, setLocals)
                    val setKeyHash = n2.k_2.j
                    if (composerImpl.O || composerImpl.nextSlotForCache() != boxHash) {
                        ComposeUtils.applyCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    val setModifier = n2.k_2.d
                    s3_2.a(composer, boxMaterialized, setModifier)
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.a
                    val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.g(30f), o1.b_2.n, composer, 54)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = o1.n_2.c(composer, fillMaxSize)
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    s3_2.a(composer, columnPolicy, setMeasurePolicy)
                    s3_2.a(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.nextSlotForCache() != columnHash) {
                        ComposeUtils.applyCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    s3_2.a(composer, columnMaterialized, setModifier)
                    // rotation animates between 0 and 360 with the spec built by g0.n_2. The icon
                    // is sized 45, and the current value is read on each composition and passed to
                    // e_2.q.
                    val rotation = g0.r0_2.a(g0.r0_2.c("rotateAnim", composer, 0), 0f, 360f,
                            g0.n_2.a(g0.n_2.d(1000, 2, g0.d0_2.b), 4), "rotation", composer, 29112, 0)
                    val iconModifier = com.bumptech.glide.e_2.q(androidx.compose.foundation.layout.d_2.a(modifier, 45f),
                            (rotation.d.value as Number).toFloat())
                    h0.c1_2.a(com.valmeza.etas.utils.b_2.q(2131231861, composer, 6), null, iconModifier, null, l2.j_2.c, 0f,
                            null, composer, 24632, 104)
                    // The message is read from the target's snapshot state, so it must be a String
                    // or null. It is shown only when it has at least one character.
                    val message = ((this.target as LoadingState).message as ParcelableSnapshotMutableState<*>).value as String?
                    composerImpl.R(138213114)
                    if (message != null && message.length > 0) {
                        a1.e3_2.a(message, modifier, v1.x_2.c, n3.n_2.a(14), null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 3504, 0, 131056)
                    }
                    composerImpl.q(false)
                    // Closes the column and then the box.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                // Both RectF values are converted with v1.q0_2.c. The target's field a picks the
                // test: 6 delegates to f, and any other value checks the first rectangle's center.
                val first = v1.q0_2.c(p1 as RectF)
                val second = v1.q0_2.c(p2 as RectF)
                when ((this.target as w0.n_2).a) {
                    6 -> return first.f(second)
                    else -> {
                        // Whether the center of the first rectangle lies inside the second
                        val center = first.a()
                        // Bounds are half-open: a center on the left or top edge counts as inside,
                        // one on the right or bottom edge does not. For example, x 10 with a 0 and
                        // c 10 is outside.
                        return u1.c_2.d(center) >= second.a && u1.c_2.d(center) < second.c && u1.c_2.e(center) >= second.b
                                && u1.c_2.e(center) < second.d
                    }
                }
            }
        }
    }

}
