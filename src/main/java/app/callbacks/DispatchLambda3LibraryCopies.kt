/*
 * Acts as a one-argument function whose behaviour is picked by caseId, working on the three values
 * captured at construction and the value passed to invoke. Some cases start work and hand back an
 * object to undo it, such as a launched coroutine with a completion handler, a registered back
 * callback or registry entry, or a lifecycle observer. Others lay out or draw: they set layer
 * properties from states, place a placeable at a computed offset, draw an embedded view, or draw
 * text-field highlights and text. The rest update state or filter input, covering text-field
 * values, focus-search visits and scroll deltas. Each case casts arg1..arg3 to its own types, so
 * the values passed in must match the case.
 */
package app.callbacks

import android.graphics.Canvas
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilalia.activity.DisposeHandler
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Moved unchanged from DispatchLambda3: these cases are copies of Compose (foundation, animation, text,
// ui, saveable), activity-compose BackHandler and navigation-fragment internals. The library runs its
// own copy; they reach non-public members.
class DispatchLambda3LibraryCopies(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes caseId at 16, so invoke runs the focus-search filter with focusTarget, focusOwner and
     * onFound as arg1, arg2 and arg3.
     */
    constructor(
        focusTarget: t1.u_2?,
        focusOwner: androidx.compose.ui.focus.b_2?,
        onFound: Function1<*, *>?,
    ) : this(focusTarget, focusOwner, onFound, 16)

    /**
     * There is no branch for 15, so caseId 15, like any value above 17, runs the else branch that
     * registers a fragment lifecycle observer. A value or arg of the wrong type fails with a
     * ClassCastException at its cast.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The value must be a Number. It is launched as the velocity of AnimateValueLambda
                // on the arg1 scope, and CompletionLambda runs the arg3 function once that job
                // finishes, however it finishes.
                val velocity = (value as Number).toFloat()
                val sheetState = arg2 as a1.s2_2
                (arg1 as CoroutineScope).launch(block = AnimateValueLambda(sheetState, velocity))
                    .invokeOnCompletion(CompletionLambda(sheetState, arg3 as Function0<*>, 1))
                Unit
            }
            1 -> {
                // Returns the DisposeHandler itself rather than Unit, so the caller receives an
                // object built over arg1..arg3 with kind 1.
                DisposeHandler(arg1 as m1.u_2?, arg2, arg3 as f0.q_2?, 1)
            }
            2 -> {
                val layer = value as v1.t0_2
                val alphaState = arg1 as g0.y1_2?
                layer.a(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f)
                val scaleState = arg2 as g0.y1_2?
                layer.e(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                layer.f(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = arg3 as g0.y1_2?
                layer.k(if (originState != null) (originState.value as v1.z0_2).a else v1.z0_2.b)
                Unit
            }
            3 -> {
                // The ordinal picks where the origin comes from. Ordinal 0 tries the enter's scale
                // and then the exit's. Ordinal 1 takes arg1 as it is. Ordinal 2 tries the exit's
                // scale and then the enter's. Any other ordinal throws. For example, ordinal 0
                // with a null enter scale and a present exit scale yields the exit's b.
                val ordinal = (value as f0.g0_2).ordinal
                var origin: v1.z0_2? = null
                val enter = arg2 as f0.q0_2
                val exit = arg3 as f0.s0_2
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val exitScale = (exit as f0.t0_2).c.b
                        if (exitScale != null) {
                            origin = v1.z0_2(exitScale.b)
                        } else {
                            val enterScale = (enter as f0.r0_2).b.b
                            if (enterScale != null) {
                                origin = v1.z0_2(enterScale.b)
                            }
                        }
                    } else {
                        origin = arg1 as v1.z0_2?
                    }
                } else {
                    val enterScale = (enter as f0.r0_2).b.b
                    if (enterScale != null) {
                        origin = v1.z0_2(enterScale.b)
                    } else {
                        val exitScale = (exit as f0.t0_2).c.b
                        if (exitScale != null) {
                            origin = v1.z0_2(exitScale.b)
                        }
                    }
                }
                // When no source gave an origin, the result wraps the default packed value
                // v1.z0_2.b, so this case never returns null.
                val packedOrigin = if (origin != null) origin.a else v1.z0_2.b
                v1.z0_2(packedOrigin)
            }
            4 -> {
                val delta = (value as Number).toFloat()
                val scrollLogic = arg1 as j0.l_2
                // The sign flips the delta when p is false, and the consumed amount is multiplied
                // back by the same sign. For example, a delta of 10 with p false is sent as -10,
                // and consumed comes back in the caller's direction.
                val sign = if (scrollLogic.p) 1.0f else -1.0f
                val scaledDelta = sign * delta
                val scrollState = scrollLogic.o
                val offset = scrollState.d(scrollState.g(scaledDelta))
                val scrollScope = (arg3 as j0.j2_2).a
                val consumed = scrollState.f(scrollState.d(j0.m2_2.a(scrollScope, scrollScope.h, offset, 1))) * sign
                // Cancels the arg2 job only when less was used than was asked. For example, a
                // delta of 10 with 4 consumed cancels it, while 10 consumed lets it run on.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    (arg2 as Job).cancel(message)
                }
                Unit
            }
            5 -> {
                val layer = value as v1.t0_2
                // A positive translation is checked against arg2, and zero or a negative value
                // against arg3. In either case, ordinals 1 and 3 zero it and ordinals 0 and 2 keep
                // it. For example, -12 with arg3 at ordinal 1 passes 0 to m.
                var translation = (arg1 as kl.s_2).f()
                if (translation > 0.0f) {
                    when ((arg2 as kl.a_2).ordinal) {
                        0, 2 -> Unit
                        1, 3 -> translation = 0.0f
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    when ((arg3 as kl.a_2).ordinal) {
                        0, 2 -> Unit
                        1, 3 -> translation = 0.0f
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                layer.m(translation)
                Unit
            }
            6 -> {
                val registry = arg1 as l1.g_2
                val key = arg2
                // A key already held in b throws, so each key can be registered once until it
                // leaves b.
                if (registry.b.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // The key is taken out of a before the entry is stored in b. The returned handler
                // is built over entry, registry and key with kind 2.
                registry.a.remove(key)
                val entry = arg3 as l1.f_2?
                registry.b.put(key, entry)
                DisposeHandler(entry, registry, key, 2)
            }
            7 -> {
                val placementScope = value as l2.y0
                val offsetNode = arg1 as m0.c1_2
                // The packed offset keeps x in the high 32 bits and y in the low 32 bits. For
                // example, 0x0000000A_00000014 places at (10, 20).
                val packedOffset = (offsetNode.n.invoke(arg2 as l2.o0_2) as n3.h).a
                val placeable = arg3 as l2.z0_2
                // o picks y0.g over y0.i. The i call also passes null and 12.
                if (offsetNode.o) {
                    l2.y0.g(placementScope, placeable, (packedOffset shr 32).toInt(), (packedOffset and 0xffffffffL).toInt())
                } else {
                    l2.y0.i(placementScope, placeable, (packedOffset shr 32).toInt(), (packedOffset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            8 -> {
                val placementScope = value as l2.y0
                val offsetNode = arg1 as m0.d1_2
                val density: n3.b_2 = arg3 as l2.o0_2
                val placeable = arg2 as l2.z0_2
                // Both n and o go through density.K to become whole pixels. r picks y0.f over
                // y0.d.
                if (offsetNode.r) {
                    l2.y0.f(placementScope, placeable, density.K(offsetNode.n), density.K(offsetNode.o))
                } else {
                    l2.y0.d(placementScope, placeable, density.K(offsetNode.n), density.K(offsetNode.o))
                }
                Unit
            }
            9 -> {
                val placementScope = value as l2.y0
                val paddingNode = arg3 as m0.g1_2
                val paddingValues = paddingNode.n
                val measureScope = arg2 as l2.o0_2
                // left depends on the layout direction through d, while top comes from c, which
                // takes no direction. The arg1 placeable is placed at that pair.
                val left = measureScope.K(paddingValues.d(measureScope.layoutDirection))
                val top = measureScope.K(paddingNode.n.c())
                l2.y0.d(placementScope, arg1 as l2.z0_2, left, top)
                Unit
            }
            10 -> {
                val dispatcher = arg1 as OnBackPressedDispatcher
                val owner = arg2 as LifecycleOwner
                val callback = arg3 as q.e_2
                // With a LifecycleOwner, the dispatcher ties the callback to the owner's
                // lifecycle. The returned DisposeLambda with kind 7 is what the caller keeps to
                // undo it.
                dispatcher.addCallback(owner, callback)
                DisposeLambda(callback, 7)
            }
            11 -> {
                val dispatcher = arg1 as OnBackPressedDispatcher
                val owner = arg2 as LifecycleOwner
                val callback = arg3 as q.o_2
                // Same as case 10, but for a q.o_2 callback, and it returns kind 8.
                dispatcher.addCallback(owner, callback)
                DisposeLambda(callback, 8)
            }
            12 -> {
                val drawCanvas = (value as x1.e_2).f0().c()
                val holder: q3.h = arg1 as q3.n_2
                // Visibility 8 is View.GONE, so a gone view skips drawing and leaves u untouched.
                if (holder.view.visibility != 8) {
                    // u is true only while the draw below runs and is reset afterwards, whether or
                    // not an owner was found.
                    holder.u = true
                    val owner: o2.w_2? = (arg2 as n2.h0_2).i
                    if (owner != null) {
                        val canvas: Canvas = v1.e_2.a(drawCanvas)
                        owner.`getAndroidViewsHandler$ui_release`()
                        (arg3 as q3.n_2).draw(canvas)
                    }
                    holder.u = false
                }
                Unit
            }
            13 -> {
                val newValue = value as c3.c0_2
                (arg2 as c1.m1_2).value = newValue
                val textState = arg3 as c1.m1_2
                // The old text has to be read before textState is overwritten, or the two would
                // always compare equal. For example, going from "ab" to "abc" calls arg1, but a
                // change that keeps the text "ab" does not.
                val unchanged = (textState.value as String?) == newValue.a_6.a
                val annotated = newValue.a_6
                textState.value = annotated.a
                if (!unchanged) {
                    (arg1 as Function1<Any?, Any?>).invoke(annotated.a)
                }
                Unit
            }
            14 -> {
                val drawScope = value as x1.e_2
                val fieldState = arg1 as s0.i1_2
                val layoutState = fieldState.d()
                // Draws nothing at all until fieldState.d() gives a layout.
                if (layoutState != null) {
                    val canvas = drawScope.f0().c()
                    val selection = (fieldState.x.value as w2.k0_2).a_6
                    val composition = (fieldState.y.value as w2.k0_2).a_6
                    val highlightColor = fieldState.w
                    val collapsed = w2.k0_2.b(selection)
                    val offsetMapping = arg3 as c3.u_2
                    val layoutResult = layoutState.a
                    val paint = fieldState.v
                    // Only one range is highlighted, in priority order. A non-collapsed selection
                    // comes first, then a non-collapsed composition, then a non-collapsed range b
                    // of the arg2 value.
                    if (!collapsed) {
                        paint.l(highlightColor)
                        val start = offsetMapping.b(w2.k0_2.e(selection))
                        val end = offsetMapping.b(w2.k0_2.d(selection))
                        // Offsets go through offsetMapping.b first. A range that maps to a single
                        // point draws no path.
                        if (start != end) {
                            canvas.o(layoutResult.j(start, end), paint)
                        }
                    } else if (!w2.k0_2.b(composition)) {
                        val textColor = layoutResult.a_6.b.b()
                        var boxedColor: v1.x_2? = v1.x_2(textColor)
                        // 16 marks an unspecified color
                        if (textColor == 16L) {
                            boxedColor = null
                        }
                        val baseColor = if (boxedColor != null) boxedColor.a else v1.x_2.b
                        // The composition tint is the text colour, or the default v1.x_2.b when
                        // that colour is 16, with 0.2 times its c value.
                        paint.l(v1.x_2.b(baseColor, v1.x_2.c(baseColor) * 0.2f))
                        val start = offsetMapping.b(w2.k0_2.e(composition))
                        val end = offsetMapping.b(w2.k0_2.d(composition))
                        if (start != end) {
                            canvas.o(layoutResult.j(start, end), paint)
                        }
                    } else {
                        val textValue = arg2 as c3.c0_2
                        if (!w2.k0_2.b(textValue.b)) {
                            paint.l(highlightColor)
                            val range = textValue.b
                            val start = offsetMapping.b(w2.k0_2.e(range))
                            val end = offsetMapping.b(w2.k0_2.d(range))
                            if (start != end) {
                                canvas.o(layoutResult.j(start, end), paint)
                            }
                        }
                    }
                    val size = layoutResult.c
                    val paragraph = layoutResult.b
                    // The size packs width in the high 32 bits and height in the low 32 bits.
                    // Overflow means the width is below paragraph.d, the height is below
                    // paragraph.e, or paragraph.c is set.
                    val overflows = (size shr 32).toInt() < paragraph.d || paragraph.c ||
                        (size and 0xffffffffL).toInt() < paragraph.e
                    val layoutInput = layoutResult.a_6
                    // Even with overflow, clipping is skipped when the layout input's f is 3.
                    val clip = overflows && layoutInput.f != 3
                    if (clip) {
                        val bounds = gl.c_2.a(0L, m8.a_2.g((size shr 32).toInt(), (size and 0xffffffffL).toInt()))
                        // canvas.m runs before the clip and canvas.i in the finally block only
                        // when clip is set, so the two stay paired even when the text drawing
                        // throws.
                        canvas.m()
                        v1.t_2.b(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val decorationValue = spanStyle.m
                    val foreground = spanStyle.a
                    // Null decoration, shadow and draw style fall back to the defaults h3.j_2.b,
                    // v1.v0_2.d and x1.h.a.
                    val decoration = decorationValue ?: h3.j_2.b
                    val shadowValue = spanStyle.n
                    val shadow = shadowValue ?: v1.v0_2.d
                    val drawStyleValue = spanStyle.o
                    val drawStyle = drawStyleValue ?: x1.h.a
                    try {
                        val brush = foreground.c()
                        val unspecifiedStyle = h3.l_2.a
                        // A non-null brush draws through h with foreground.a(), or 1.0f when the
                        // foreground is the h3.l_2.a instance. Otherwise g draws with
                        // foreground.b(), or v1.x_2.b for that instance.
                        if (brush != null) {
                            w2.m_2.h(
                                paragraph, canvas, brush,
                                if (foreground !== unspecifiedStyle) foreground.a() else 1.0f,
                                shadow, decoration, drawStyle,
                            )
                        } else {
                            w2.m_2.g(
                                paragraph, canvas,
                                if (foreground !== unspecifiedStyle) foreground.b() else v1.x_2.b,
                                shadow, decoration, drawStyle,
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.i()
                        }
                    }
                }
                Unit
            }
            16 -> {
                val node = value as t1.u_2?
                val result: Boolean
                // Meeting arg1 returns false without calling onFound. Two null values also count
                // as equal here.
                if (node == arg1 as t1.u_2?) {
                    result = false
                } else {
                    // Reaching the owner's f throws rather than passing that node to onFound.
                    if (node == (arg2 as androidx.compose.ui.focus.b_2).f) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    result = (arg3 as Function1<Any?, Any?>).invoke(node) as Boolean
                }
                result
            }
            17 -> {
                val entry = arg2 as u4.l_2?
                val entries = arg1 as m1.u_2
                // The entry is added before the handler is built. The handler gets arg3, the entry
                // and the list with kind 4.
                entries.add(entry)
                DisposeHandler(arg3 as v4.m_2?, entry, entries, 4)
            }
            else -> {
                val owner = value as LifecycleOwner?
                val navigator = arg1 as w4.f_2
                val pendingOps = navigator.g
                val fragment = arg2 as Fragment
                // A fragment counts as pending when any pair in navigator.g has its tag as first.
                // A null tag matches pairs whose first is null.
                val isPending = pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
                // An observer is added only when an owner is present, no operation is pending, and
                // the view lifecycle has reached at least CREATED. Otherwise the call does
                // nothing.
                if (owner != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.addObserver(navigator.i.invoke(arg3 as u4.l_2) as LifecycleObserver)
                    }
                }
                Unit
            }
        }
    }
}
