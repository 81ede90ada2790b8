/*
 * Bundles many unrelated zero-argument actions into one Function0: invoke() casts target to the
 * type that kind needs and runs that branch. Kinds are tested by a chain of equality and
 * inequality checks, so kinds 0 to 28 each reach one branch and any other value falls through to
 * the last line. Most branches return Unit; kinds 1, 17, 18, 20, 22, 23, 24, 25, 28 and the
 * fallback return a value. A target of the wrong type for its kind throws ClassCastException.
 */
package app.ui3

import android.content.Context
import android.opengl.GLES20
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import app.alretix.AlreTixController
import app.repository.AppRepository
import app.toggle.ToggleState

import com.prilalia.activity.BuyXZVideoToggleLambda
import com.dx.prilalia.slideshow.SlideshowPreviewActivity

import i0.i_2
import i0.l_2

import j0.a1_2

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.cancel

import l1.b_2

import l2.a0_2
import l2.h1_2

import m1.y_2
import m1.z_2

import m2.c_2
import m2.g_2

import n2.d1_2
import n2.f_2
import n2.h0_2
import n2.n0_2
import n2.o0_2
import n2.o_2

import n3.h

import o2.w_2
import o2.x0
import o2.y0

import s0.i1_2
import s0.i2_2

import app.holder.b0

// Zero-argument callback whose action on target is chosen by kind
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Wraps a function under kind 17, so invoke() calls it and returns its result as a list, or an
     * empty list if the call throws SSLPeerUnverifiedException.
     */
    constructor(function: Function0<*>) : this(function, 17)

    override fun invoke(): Any? {
        if (kind == 0) {
            (target as AlreTixController).releaseTexture("tex_bg")
            return Unit
        }
        if (kind == 1) {
            val holder = target as b_2
            val owner = holder.a
            // holder.d must be set before this runs; if it is null the call fails with
            // IllegalArgumentException instead of passing null to owner.j.
            val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
            return owner.j(holder, value)
        }
        // Forwards to another DispatchLambda, which runs whatever kind it holds.
        if (kind == 15) {
            (target as DispatchLambda)()
            return Unit
        }

        // Every kind except 2 enters this block; kind 2 skips it and runs the code at the end of
        // invoke.
        if (kind != 2) {
            if (kind == 3) {
                // Kind 3 passes each scope's recorded elements to that scope's a callback, and
                // repeats the whole pass as long as z_2.a(target) returns true.
                do {
                    val observer = target as z_2
                    synchronized(observer.f) {
                        // observer.c marks a pass in progress. It is set inside the lock and reset
                        // in finally even if a callback throws, so a nested call from a callback
                        // sees it true and skips the pass.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f
                                val count = scopes.c
                                if (count > 0) {
                                    val content = scopes.a
                                    var index = 0
                                    do {
                                        val scope = content[index] as y_2
                                        val changed = scope.g
                                        val elements = changed.b
                                        val metadata = changed.a
                                        // metadata holds one Long word per group of slots, and
                                        // lastGroup is the index of the last word scanned; for
                                        // example, a size of 3 gives groups 0 and 1.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // Groups without an occupied slot are skipped
                                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // Every group but the last scans 8 slots and the
                                                    // last scans 7. With lastGroup 1, group 0 gives
                                                    // (0-1).inv() = 0, so 8 slots; at group 1, (0).inv()
                                                    // = -1, whose top bit gives 1, so 7 slots.
                                                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slots) {
                                                        // Each byte of the word stands for one slot, lowest
                                                        // byte first. A byte below 128 sends the element at
                                                        // index group*8+slot to the callback, and the shift
                                                        // brings the next byte down.
                                                        if ((word and 0xffL) < 128L) {
                                                            scope.a.invoke(elements[(group shl 3) + slot])
                                                        }
                                                        word = word shr 8
                                                    }
                                                    // Only the last group scans fewer than 8 slots, so
                                                    // the scan ends there.
                                                    if (slots != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // changed.e() runs only after every element of this scope
                                        // has been passed on.
                                        changed.e()
                                    } while (++index < count)
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (z_2.a(target as z_2))
                return Unit
            }
            if (kind != 4) {
                if (kind != 5) {
                    if (kind == 6) {
                        // Kind 6 works in two passes around the O(f_2.l) and z0().b() calls. The
                        // first pass saves each child's h_2 into g and sets h_2 to
                        // Integer.MAX_VALUE; the second pass compares the saved g against t().
                        val delegate = target as n0_2
                        val layoutDelegate = delegate.G
                        layoutDelegate.k = 0
                        val children = layoutDelegate.a.v()
                        val childCount = children.c
                        if (childCount > 0) {
                            val content = children.a
                            var index = 0
                            do {
                                val childDelegates = (content[index] as h0_2).x
                                val childDelegate = childDelegates.r
                                childDelegate.g = childDelegate.h_2
                                childDelegate.h_2 = Integer.MAX_VALUE
                                childDelegate.s = false
                                // Only a k of 2 is moved to 3; any other value stays.
                                if (childDelegates.r.k == 2) {
                                    childDelegates.r.k = 3
                                }
                                index++
                            } while (index < childCount)
                        }
                        delegate.O(f_2.l)
                        delegate.B().z0().b()
                        val node = delegate.G.a
                        val nodeChildren = node.v()
                        val nodeChildCount = nodeChildren.c
                        if (nodeChildCount > 0) {
                            val content = nodeChildren.a
                            var index = 0
                            do {
                                val child = content[index] as h0_2
                                // For example, a child whose g is 3 and whose t() now returns 5
                                // triggers J and y on the node; if t() returns Integer.MAX_VALUE,
                                // v0 also runs on that child.
                                if (child.x.r.g != child.t()) {
                                    node.J()
                                    node.y()
                                    if (child.t() == Integer.MAX_VALUE) {
                                        child.x.r.v0()
                                    }
                                }
                                index++
                            } while (index < nodeChildCount)
                        }
                        delegate.O(f_2.m)
                        return Unit
                    }
                    if (kind != 7) {
                        if (kind == 8) {
                            val coordinator = target as d1_2
                            val wrapped = coordinator.o
                            // When o is null, kind 8 does nothing.
                            if (wrapped != null) {
                                wrapped.W0()
                            }
                            return Unit
                        }
                        if (kind == 9) {
                            // Runs the block on the shared d1_2.I object and only then computes t
                            // from its o, q, s and r, so t reflects whatever the block changed in
                            // those fields.
                            val scope = d1_2.I
                            @Suppress("UNCHECKED_CAST")
                            val block = target as (Any?) -> Any?
                            block(scope)
                            scope.t = scope.o.d(scope.q, scope.s, scope.r)
                            return Unit
                        }
                        if (kind == 10) {
                            (target as x0).c.cancel()
                            return Unit
                        }
                        if (kind == 11) {
                            val holder = target as y0
                            holder.b = null
                            return Unit
                        }
                        if (kind == 12) {
                            (target as SlideshowPreviewActivity).finish()
                            return Unit
                        }
                        if (kind == 13) {
                            val texture = target as dh.g_2
                            val textureTarget = texture.b
                            // All four parameter calls target texture.b, and both integer calls
                            // use the same value mm.b_2.i. jm.d_2.a is called once, after all
                            // four, with the label glTexParameter.
                            GLES20.glTexParameterf(textureTarget.toInt(), mm.b_2.e, mm.b_2.j)
                            GLES20.glTexParameterf(textureTarget.toInt(), mm.b_2.f, mm.b_2.k)
                            val param = mm.b_2.i
                            GLES20.glTexParameteri(textureTarget.toInt(), mm.b_2.g, param)
                            GLES20.glTexParameteri(textureTarget.toInt(), mm.b_2.h, param)
                            jm.d_2.a("glTexParameter")
                            return Unit
                        }
                        if (kind == 14) {
                            val state = target as ToggleState
                            // The flip happens only when selected holds a value; toggled.value
                            // must be a Boolean or the cast throws.
                            if (state.selected.value != null) {
                                val toggled = state.toggled
                                toggled.value = !(toggled.value as Boolean)
                            }
                            return Unit
                        }
                        if (kind == 16) {
                            (target as AppRepository).refresh()
                            return Unit
                        }
                        if (kind == 17) {
                            // Only SSLPeerUnverifiedException becomes an empty list. Any other
                            // exception, or a result that is not a List, leaves invoke() with an
                            // exception.
                            return try {
                                val function = target as Function0<*>
                                function() as List<*>
                            } catch (e: SSLPeerUnverifiedException) {
                                emptyList<Any>()
                            }
                        }
                        if (kind == 18) {
                            val popup = target as r3.y_2
                            val coordinates = r3.y_2.h(popup)
                            // Returns true only when the coordinates are non-null, their f()
                            // returns true and popupContentSize is non-null.
                            return (if (coordinates != null && coordinates.f()) coordinates else null) != null &&
                                    popup.popupContentSize != null
                        }
                        if (kind != 19) {
                            if (kind == 20) {
                                return target as w2.f_2
                            }
                            if (kind == 21) {
                                val holder = target as l_2
                                val value = i_2.a
                                holder.a.value = value
                                return Unit
                            }
                            if (kind != 22) {
                                // Kinds 23 and 24 return the value of this if expression, so only
                                // kind 22 reaches the (target as i1_2).d() line below.
                                return if (kind != 23) {
                                    return if (kind != 24) {
                                        if (kind != 25) {
                                            if (kind == 26) {
                                                val toggle = target as BuyXZVideoToggleLambda
                                                toggle()
                                                return Unit
                                            }
                                            // Kind 27 runs the same action as kind 26.
                                            if (kind == 27) {
                                                val toggle = target as BuyXZVideoToggleLambda
                                                toggle()
                                                return Unit
                                            }
                                            if (kind == 28) {
                                                val service = target as u0.t_2
                                                val view = service.b as View
                                                // service.b must be a View; the InputMethodManager
                                                // comes from that view's context.
                                                return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                            }
                                            // Any kind not handled above ends here, wrapping b0.a
                                            // in a BaseInputConnection with fullEditor false.
                                            return BaseInputConnection((target as b0).a, false)
                                        }
                                        // Kind 25 creates owner.p on first use and stores it, so
                                        // later calls return the same object. Its b is filled from
                                        // o_2.g(owner)'s graphicsContext only while b is null,
                                        // with c() called first.
                                        val owner = target as s1.b_2
                                        var graphics = owner.p
                                        if (graphics == null) {
                                            graphics = s1.i_2()
                                            owner.p = graphics
                                        }
                                        if (graphics.b == null) {
                                            val graphicsContext = (o_2.g(owner) as w_2).graphicsContext
                                            graphics.c()
                                            graphics.b = graphicsContext
                                        }
                                        return graphics
                                    } else {
                                        val size = target as n3.i_2
                                        // Kind 24 packs size.a and size.b into one value with
                                        // c_2.a and returns what h gives for that value.
                                        val packed = com.valmeza.etas.utils.c_2.a(size.a, size.b)
                                        h(packed)
                                    }
                                } else {
                                    i2_2(target as a1_2, 0.0f)
                                }
                            }
                            return (target as i1_2).d()
                        }
                        // Kind 19 releases tex_template and then tex_input; kind 0 releases only
                        // tex_bg.
                        val controller = target as AlreTixController
                        controller.releaseTexture("tex_template")
                        controller.releaseTexture("tex_input")
                        return Unit
                    }
                    val layoutDelegate = target as o0_2
                    layoutDelegate.a().I(layoutDelegate.t)
                    return Unit
                }
                // v on r is always set, while s is set only when the second delegate exists.
                val delegates = (target as h0_2).x
                delegates.r.v = true
                val second = delegates.s
                if (second != null) {
                    second.s = true
                }
                return Unit
            }
            // Kind 4 clears f first, then walks two pairs of parallel lists: element i of d goes
            // with element i of e, and element i of b goes with element i of c.
            val manager = target as c_2
            manager.f = false
            val invalidated = HashSet<n2.d_2>()
            val nodes = manager.d
            val nodeCount = nodes.c
            val nodeTargets = manager.e
            if (nodeCount > 0) {
                val content = nodes.a
                var index = 0
                do {
                    val node = content[index] as h0_2
                    val nodeTarget = nodeTargets.a[index] as g_2
                    val head = node.w.e
                    // Only nodes whose head has m set go to c_2.b, along with the shared
                    // invalidated set.
                    if (head.m) {
                        c_2.b(head, nodeTarget, invalidated)
                    }
                } while (++index < nodeCount)
            }
            // Each pair of lists gets g() after its walk, and both pairs get it before I0 runs on
            // any node.
            nodes.g()
            nodeTargets.g()
            val modifierNodes = manager.b
            val modifierCount = modifierNodes.c
            val modifierTargets = manager.c
            if (modifierCount > 0) {
                val content = modifierNodes.a
                var index = 0
                do {
                    val modifierNode = content[index] as n2.d_2
                    val modifierTarget = modifierTargets.a[index] as g_2
                    if (modifierNode.m) {
                        c_2.b(modifierNode, modifierTarget, invalidated)
                    }
                } while (++index < modifierCount)
            }
            modifierNodes.g()
            modifierTargets.g()
            // invalidated is a HashSet, so an equal node added more than once gets I0 called only
            // once.
            for (node in invalidated) {
                node.I0()
            }
            return Unit
        }
        // Kind 2 acts only when subcompose.n differs from the root's child count. In that case
        // every entry in f gets d set to true, and T(root, false, 7) is called unless root.x.d is
        // already true.
        val state = target as h1_2
        val subcompose = state.a()
        val root = subcompose.a
        val childCount = (root.p() as e1.a_2).a.c
        if (subcompose.n != childCount) {
            val iterator = subcompose.f.entries.iterator()
            while (iterator.hasNext()) {
                (iterator.next().value as a0_2).d = true
            }
            if (!root.x.d) {
                h0_2.T(root, false, 7)
            }
        }
        return Unit
    }
}
