/*
 * Packs many Compose content lambdas into one immutable class: each instance captures two values,
 * an int and a kind, and invoke switches on kind to cast the captured values and forward them,
 * with the composer, to one composable function. Most kinds only forward, setting bit 0 of changed
 * before passing it through updateChangedFlags. Kind 0 and kind 14 test the incoming flags first.
 * Kind 14 builds a whole payment sheet inline: a fixed-width box holding a column with a styled
 * title, a price row, a row of pay-type options and a confirm button, plus a close icon. The sheet
 * keeps its drawables, selection state and click lambdas in the composer's cache slots so later
 * passes reuse them.
 */
package androidx.compose.foundation.lazy.layout

import app.callbacks.e3_2
import app.callbacks.z1_2
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.core.content.ContextCompat
import app.ui.banner.a2_2
import app.ui.banner.s3_2
import app.ui.banner.x1_2
import com.prilalia.activity.BuyXZVideoActivity
import com.dx.prilalia.fragment.ComposeFragment
import com.dx.prilalia.rong.fragment.ComposeNodeHelper
import g0.f2_2
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import payment.DrawableBackground
import payment.PayType

/**
 * Composable slot lambdas; [kind] selects which composable is called with the captured
 * [first] and [second] values and the [changed] number.
 */
class i0_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<c1.q_2, Int, Unit> {

    /**
     * Kind 0 stores itemProvider as first, key as second and index in changed, so invoke later
     * calls itemProvider.d(index, key, composer, 0) with the index taken back out of changed.
     */
    constructor(index: Int, itemProvider: k0_2, key: Any?) : this(itemProvider, key, index, 0)

    /**
     * Kind 19 keeps the intent in first and the text in second; invoke casts second back to String
     * and hands both to sc.k0_2.a.
     */
    constructor(intent: Intent, modifier: o1.s_2, text: String, changed: Int) : this(intent, text, changed, 19)

    /**
     * Kind 9 keeps state in first and content in second, the same order in which invoke passes
     * them to i0.o_2.a.
     */
    constructor(state: i0.a_2, content: k1.m_2, changed: Int) : this(state, content, changed, 9)

    /**
     * Kind 17 keeps onClick in first and modifier in second, matching the argument order of
     * uk.a_2.a in invoke.
     */
    constructor(onClick: Function0<*>, modifier: o1.s_2, changed: Int) : this(onClick, modifier, changed, 17)

    /**
     * Each branch casts first and second to the types its callee expects, so an instance built
     * with a kind whose captured values have other types throws ClassCastException at the first
     * cast. Kinds 0 to 22 have their own branches; any other value, negative ones included, falls
     * to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: c1.q_2, flags: Int) {
        when (kind) {
            0 -> {
                // Mask 3 keeps the two low bits of flags; only when they equal 2 and z() on the
                // composer returns true is L() called in place of the item call.
                if ((flags and 3) == 2 && (composer as c1.u_2).z()) {
                    composer.L()
                } else {
                    (first as k0_2).d(changed, second, composer, 0)
                }
            }
            1 -> {
                // changed or 1 sets bit 0 before updateChangedFlags sees the value; for example
                // changed = 6 is passed in as 7. Every forwarding branch except kind 12 uses this
                // order.
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                t7.b_2.a(first as Function1<Any?, Unit>, second as bc.o_2, composer, updatedFlags)
            }
            2 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                tk.a_2.h(first as bc.y_2, second as n0.f0_2, composer, updatedFlags)
            }
            3 -> {
                val providers = first as Array<x1_2>
                // Arrays.copyOf with the full length gives c1.b0.b a separate array holding the
                // same provider objects, so the captured array itself is not the one passed on.
                val providersCopy = Arrays.copyOf(providers, providers.size)
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                c1.b0.b(providersCopy, second as k1.m_2, composer, updatedFlags)
            }
            4 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                c1.b0.a(first as x1_2, second as Function2<c1.q_2, Int, Unit>, composer, updatedFlags)
            }
            5 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                // first must be the activity instance here, since renderVideoScreen takes it as
                // its first argument along with the sc.e_2 value from second.
                BuyXZVideoActivity.renderVideoScreen(first as BuyXZVideoActivity, second as sc.e_2, composer, updatedFlags)
            }
            6 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                (first as f2_2).a(second, composer, updatedFlags)
            }
            7 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                a.b_2.a(first as o1.s_2, second as Function1<Any?, Unit>, composer, updatedFlags)
            }
            8 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                (first as i0.g_2).a(second as i0.a_2, composer, updatedFlags)
            }
            9 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                val content = second as k1.m_2
                i0.o_2.a(first as i0.a_2, content, composer, updatedFlags)
            }
            10 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                val content = second as k1.m_2
                (first as ComposeViewAdapter).WrapPreview(content, composer, updatedFlags)
            }
            11 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                val content = second as k1.m_2
                i3.o_2.a(first as ComposeFragment, content, composer, updatedFlags)
            }
            12 -> {
                // Here bit 0 is set on the result of updateChangedFlags instead of on its input:
                // for changed = 4 the call receives 4 and 1 is or-ed onto whatever it returns.
                val updatedFlags = a2_2.updateChangedFlags(changed) or 1
                (first as k1.m_2).a(second, composer, updatedFlags)
            }
            13 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                AndroidCompositionLocals_androidKt.a(first as o2.w_2, second as k1.m_2, composer, updatedFlags)
            }
            14 -> {
                // Payment sheet: promo title, price, pay-type choice, confirm button and close icon.
                if ((flags and 0xb) == 2 && (composer as c1.u_2).z()) {
                    // Mask 0xb keeps bits 0, 1 and 3 of flags; when they equal 2 and z() is true,
                    // L() is called and none of the sheet below is composed.
                    composer.L()
                } else {
                    // modifier is the starting point of every child modifier chain in the sheet;
                    // sheetWidth 247 is passed both to the root box modifier and to the card
                    // modifier.
                    val modifier = o1.p_2.a
                    val sheetWidth = 247f
                    val rootModifier = androidx.compose.foundation.layout.d_2.g(modifier, sheetWidth)
                    val topStart = o1.b_2.a
                    // The root box gets its measure policy from topStart and false; the confirm
                    // button box later asks for a policy with the same pair.
                    val rootPolicy = m0.n_2.maybeCachedBoxMeasurePolicy(topStart, false)
                    val composerImpl = composer as c1.u_2
                    // The key hash P, the locals from m() and the resolved node modifier are all
                    // read before V(), so they are ready for the setters once the node is created
                    // or reused.
                    val rootHash = composerImpl.P
                    val rootLocals = composerImpl.m()
                    val rootNodeModifier = o1.n_2.c(composer, rootModifier)
                    val nodeConstructor = n2.k_2.b
                    // Every layout node in the sheet follows this order: V(), then
                    // l(nodeConstructor) when O is true or c0() otherwise, then measure policy,
                    // locals, key hash and modifier through s3_2.a. The later q(true) calls pair
                    // with these nodes in reverse order of opening.
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    val setMeasurePolicy = n2.k_2.g
                    s3_2.a(composer, rootPolicy, setMeasurePolicy)
                    val setLocals = n2.k_2.f
                    s3_2.a(composer, rootLocals, setLocals)
                    val setKeyHash = n2.k_2.j
                    // The key hash is written only when O is true or the value in the next slot
                    // differs from rootHash, so a matching hash is not set again.
                    if (composerImpl.O || composerImpl.nextSlotForCache() != rootHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(rootHash, composerImpl, rootHash, setKeyHash)
                    }
                    val setModifier = n2.k_2.d
                    s3_2.a(composer, rootNodeModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The Context comes from the composition local read through k(), and is needed
                    // only for the two ContextCompat.getDrawable calls.
                    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                    composerImpl.R(-135434687)
                    // Cached-value pattern used throughout the sheet: the next slot is compared by
                    // identity with the marker c1.p_2.a, and only when they match is the value
                    // computed and stored with updateCachedValue. The drawable is therefore loaded
                    // on the first pass and reused afterwards. R with a fixed int and the q(false)
                    // after it bracket each such lookup.
                    var backgroundSlot = composerImpl.nextSlotForCache()
                    val emptySlot = c1.p_2.a
                    if (backgroundSlot === emptySlot) {
                        // ContextCompat.getDrawable may return null, which is why the slot is cast
                        // to a nullable Drawable below and the null is passed on to
                        // DrawableBackground.
                        backgroundSlot = ContextCompat.getDrawable(context, 2131231318)
                        composerImpl.updateCachedValue(backgroundSlot)
                    }
                    val background = backgroundSlot as Drawable?
                    composerImpl.q(false)
                    // The card chain starts from the a_2.b call with zero arguments, draws
                    // DrawableBackground(background, 0) through draw.a_2.a, and then passes
                    // sheetWidth and 260 to d_2.e.
                    val cardModifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.ui.draw.a_2.a(
                            androidx.compose.ui.graphics.a_2.b(
                                modifier,
                                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0L, null, false, 131071
                            ),
                            DrawableBackground(background, 0)
                        ),
                        sheetWidth, 260f
                    )
                    // contentPadding 24 is used twice: in the column's padding call and in the
                    // options row's padding call.
                    val contentPadding = 24f
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(cardModifier, 0f, 0f, 0f, contentPadding, 7)
                    val centerHorizontally = o1.b_2.n
                    // The column lines its children up with centerHorizontally and arranges them
                    // with m0.i_2.c; its node is opened with the same V()/l()/c0() order as the
                    // root box.
                    val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.c, centerHorizontally, composer, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnNodeModifier = o1.n_2.c(composer, columnModifier)
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    s3_2.a(composer, columnPolicy, setMeasurePolicy)
                    s3_2.a(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.nextSlotForCache() != columnHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    s3_2.a(composer, columnNodeModifier, setModifier)
                    // The title gets its own padding call with 28 before the styled text is built.
                    val titleModifier = androidx.compose.foundation.layout.a_2.j(modifier, 0f, 28f, 0f, 0f, 13)
                    val titleBuilder = w2.c_2()
                    // The title text is built in two parts: the first string is appended without a
                    // style, then a span style built from highlightColor and highlightSize covers
                    // only the second string.
                    titleBuilder.b("100+\u4f18\u8d28\u540c\u57ce\u5bc6\u53cb\n")
                    val highlightSize = n3.n_2.a(14)
                    val highlightColor = v1.z_2.c(4281545523L)
                    val styleIndex = titleBuilder.e(
                        w2.d0_2(
                            highlightColor, highlightSize, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65532
                        )
                    )
                    // d(styleIndex) sits in finally, so the index returned by e() is always handed
                    // back even when b() throws and the builder's state stays balanced for f().
                    try {
                        titleBuilder.b("\u7b49\u4f60\u89e3\u9501")
                    } finally {
                        titleBuilder.d(styleIndex)
                    }
                    val title = titleBuilder.f()
                    val titleSize = n3.n_2.a(15)
                    val titleLineHeight = n3.n_2.a(20)
                    // The whole annotated title is drawn at size 15 with line height 20; the
                    // highlight span keeps its own size 14 only for the second part.
                    e3_2.b(
                        title, titleModifier, v1.z_2.c(4286008320L), titleSize, null, null, null, 0L, null,
                        h3.i_2(3), titleLineHeight, 0, false, 0, 0, null, null, null, composer, 3504, 6, 260592
                    )
                    val priceAlignment = o1.b_2.l
                    // The price row holds the currencyModifier text and the amount side by side,
                    // aligned by priceAlignment and arranged by m0.i_2.a.
                    val priceRowModifier = androidx.compose.foundation.layout.a_2.j(modifier, 0f, 15f, 8f, 0f, 9)
                    val priceRowPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.a, priceAlignment, composer, 48)
                    val priceRowHash = composerImpl.P
                    val priceRowLocals = composerImpl.m()
                    val priceRowNodeModifier = o1.n_2.c(composer, priceRowModifier)
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    s3_2.a(composer, priceRowPolicy, setMeasurePolicy)
                    s3_2.a(composer, priceRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.nextSlotForCache() != priceRowHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(priceRowHash, composerImpl, priceRowHash, setKeyHash)
                    }
                    s3_2.a(composer, priceRowNodeModifier, setModifier)
                    val currencyModifier = androidx.compose.foundation.layout.a_2.j(modifier, 0f, 0f, 0f, 6f, 7)
                    val currencySize = n3.n_2.a(20)
                    val currencyLineHeight = n3.n_2.a(24)
                    val bold = b3.p_2.d
                    // Both price texts use the same color and the bold weight, so only size and
                    // padding tell them apart.
                    e3_2.a(
                        "\u00a5", currencyModifier, v1.z_2.c(4282395672L), currencySize, null, bold, null, 0L, null,
                        null, currencyLineHeight, 0, false, 0, 0, null, null, composer, 200118, 6, 130000
                    )
                    val amountModifier = androidx.compose.foundation.layout.a_2.j(modifier, 3f, 0f, 0f, 0f, 14)
                    // The amount shown is the changed field as decimal text: an instance built
                    // with changed = 68 shows 68. In this kind changed is data and is never passed
                    // on as flags.
                    val amount = changed.toString()
                    val amountSize = n3.n_2.a(40)
                    val amountLineHeight = n3.n_2.a(24)
                    e3_2.a(
                        amount, amountModifier, v1.z_2.c(4282395672L), amountSize, null, bold, null, 0L, null, null,
                        amountLineHeight, 0, false, 0, 0, null, null, composer, 200112, 6, 130000
                    )
                    // Pairs with the price row opened above, ending it before the options row
                    // begins.
                    composerImpl.q(true)
                    composerImpl.R(1207163147)
                    // selected is created once by c1.b0.w(1) and kept in a cache slot, so the
                    // choice survives recomposition. Both option click lambdas and the confirm
                    // lambda capture this same object.
                    var selectedSlot = composerImpl.nextSlotForCache()
                    if (selectedSlot === emptySlot) {
                        selectedSlot = c1.b0.w(1)
                        composerImpl.updateCachedValue(selectedSlot)
                    }
                    val selected = selectedSlot as ParcelableSnapshotMutableIntState
                    composerImpl.q(false)
                    val centerVertically = o1.b_2.k
                    val spaceAround = m0.i_2.f
                    // The options row gets contentPadding through a_2.j and then a further a_2.i
                    // call with 42 before the scroll modifier is added.
                    val optionsModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.d_2.a, 0f, contentPadding, 0f, 0f, 13
                        ),
                        42f, 0f, 2
                    )
                    // The scroll state from a8.e_2.y is wrapped in foundation.f_2 and combined
                    // with the options modifier through o1.n_2.a, so the row's node modifier
                    // includes scrolling.
                    val scrollState = a8.e_2.y(composer)
                    val scrollModifier = o1.n_2.a(
                        optionsModifier, o2.a2_2.a, androidx.compose.foundation.f_2(scrollState, true, false)
                    )
                    // Options are spread by spaceAround and centered vertically, using the same
                    // row policy helper as the price row.
                    val optionsPolicy = m0.l1_2.rowMeasurePolicy(spaceAround, centerVertically, composer, 54)
                    val optionsHash = composerImpl.P
                    val optionsLocals = composerImpl.m()
                    val optionsNodeModifier = o1.n_2.c(composer, scrollModifier)
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    s3_2.a(composer, optionsPolicy, setMeasurePolicy)
                    s3_2.a(composer, optionsLocals, setLocals)
                    if (composerImpl.O || composerImpl.nextSlotForCache() != optionsHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(optionsHash, composerImpl, optionsHash, setKeyHash)
                    }
                    s3_2.a(composer, optionsNodeModifier, setModifier)
                    // Exactly two options are drawn, always in this order; the loop index is
                    // ignored.
                    val payTypes = listOf(PayType.WeChat, PayType.AliPay)
                    composerImpl.R(1207164017)
                    payTypes.forEachIndexed { _, type ->
                        composerImpl.R(-1514199602)
                        // The select lambda is rebuilt by a1.t_2 with tag 27, the type and
                        // selected when f(type) returns true or the slot is empty; otherwise the
                        // cached lambda from an earlier pass is reused.
                        val typeChanged = composerImpl.f(type)
                        var selectSlot = composerImpl.nextSlotForCache()
                        if (typeChanged || selectSlot === emptySlot) {
                            selectSlot = a1.t_2(27, type, selected)
                            composerImpl.updateCachedValue(selectSlot)
                        }
                        val onSelect = selectSlot as Function0<Unit>
                        composerImpl.q(false)
                        // The whole option row is made clickable with onSelect, so taps on the
                        // icons and the label all reach the same lambda.
                        val optionModifier = androidx.compose.foundation.c_2.b(modifier, null, null, false, null, onSelect, 28)
                        // Each option row spaces its icon, logo and label by 4 and centers them
                        // vertically.
                        val optionPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.g(4f), centerVertically, composer, 54)
                        val optionHash = composerImpl.P
                        val optionLocals = composerImpl.m()
                        val optionNodeModifier = o1.n_2.c(composer, optionModifier)
                        val optionConstructor = n2.k_2.b
                        composerImpl.V()
                        if (composerImpl.O) {
                            composerImpl.l(optionConstructor)
                        } else {
                            composerImpl.c0()
                        }
                        s3_2.a(composer, optionPolicy, n2.k_2.g)
                        s3_2.a(composer, optionLocals, n2.k_2.f)
                        val optionKeyHash = n2.k_2.j
                        if (composerImpl.O || composerImpl.nextSlotForCache() != optionHash) {
                            ComposeNodeHelper.updateCompositeKeyHash(optionHash, composerImpl, optionHash, optionKeyHash)
                        }
                        s3_2.a(composer, optionNodeModifier, n2.k_2.d)
                        // The first icon, size 10, picks between two drawables by testing whether
                        // selected.k() equals type.code, so changing selected changes which option
                        // shows which drawable.
                        h0.c1_2.a(
                            com.valmeza.etas.utils.b_2.q(
                                if (selected.k() == type.code) 2131232152 else 2131232151, composer, 0
                            ),
                            null, androidx.compose.foundation.layout.d_2.d(modifier, 10f), null, null, 0f, null,
                            composer, 440, 120
                        )
                        // The second icon, size 18, is chosen only by the type, one drawable for
                        // PayType.WeChat and another for the other option.
                        h0.c1_2.a(
                            com.valmeza.etas.utils.b_2.q(
                                if (type == PayType.WeChat) 2131232153 else 2131232150, composer, 0
                            ),
                            null, androidx.compose.foundation.layout.d_2.d(modifier, 18f), null, null, 0f, null,
                            composer, 440, 120
                        )
                        val labelSize = n3.n_2.a(14)
                        val labelColor = v1.z_2.c(4285164138L)
                        // The label draws type.title at size 14 in labelColor with no modifier.
                        e3_2.a(
                            type.title, null, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3456, 0, 131058
                        )
                        // Pairs with the option row opened in this iteration.
                        composerImpl.q(true)
                    }
                    // Closes the R(1207164017) bracket around the loop; the q(true) after it pairs
                    // with the options row node.
                    composerImpl.q(false)
                    composerImpl.q(true)
                    m0.b_2.b(composer, m0.v.a())
                    composerImpl.R(1207165530)
                    // The button drawable is loaded once through the same cache-slot pattern as
                    // the card background.
                    var buttonBackgroundSlot = composerImpl.nextSlotForCache()
                    if (buttonBackgroundSlot === emptySlot) {
                        buttonBackgroundSlot = ContextCompat.getDrawable(context, 2131231317)
                        composerImpl.updateCachedValue(buttonBackgroundSlot)
                    }
                    val buttonBackground = buttonBackgroundSlot as Drawable?
                    composerImpl.q(false)
                    // gap 10 is used for the button's padding and twice for the close icon's
                    // padding.
                    val gap = 10f
                    val buttonBackgroundModifier = androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.a_2.j(modifier, 0f, gap, 0f, 0f, 13),
                        DrawableBackground(buttonBackground, 1)
                    )
                    composerImpl.R(1207166052)
                    // In this kind second must be a z1_2; the confirm lambda built by a1.t_2 with
                    // tag 28 captures it together with selected, and is rebuilt when f(onConfirm)
                    // returns true or the slot is empty.
                    val onConfirm = second as z1_2
                    val confirmChanged = composerImpl.f(onConfirm)
                    var confirmSlot = composerImpl.nextSlotForCache()
                    if (confirmChanged || confirmSlot === emptySlot) {
                        confirmSlot = a1.t_2(28, onConfirm, selected)
                        composerImpl.updateCachedValue(confirmSlot)
                    }
                    val onConfirmClick = confirmSlot as Function0<Unit>
                    composerImpl.q(false)
                    // The clickable wraps the background modifier, and d_2.e with 187 and 40 is
                    // applied last.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.c_2.b(buttonBackgroundModifier, null, null, false, null, onConfirmClick, 28),
                        187f, 40f
                    )
                    val buttonPolicy = m0.n_2.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonHash = composerImpl.P
                    val buttonLocals = composerImpl.m()
                    val buttonNodeModifier = o1.n_2.c(composer, buttonModifier)
                    val buttonConstructor = n2.k_2.b
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(buttonConstructor)
                    } else {
                        composerImpl.c0()
                    }
                    s3_2.a(composer, buttonPolicy, n2.k_2.g)
                    s3_2.a(composer, buttonLocals, n2.k_2.f)
                    val buttonKeyHash = n2.k_2.j
                    if (composerImpl.O || composerImpl.nextSlotForCache() != buttonHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(buttonHash, composerImpl, buttonHash, buttonKeyHash)
                    }
                    s3_2.a(composer, buttonNodeModifier, n2.k_2.d)
                    // boxScope.a with o1.b_2.e positions the label within the button box.
                    val buttonLabelModifier = boxScope.a(modifier, o1.b_2.e)
                    val buttonLabelSize = n3.n_2.a(16)
                    val buttonLabelWeight = b3.p_2.d
                    e3_2.a(
                        "\u786e\u8ba4\u4ed8\u6b3e", buttonLabelModifier, v1.z_2.c(4282395672L), buttonLabelSize, null,
                        buttonLabelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0,
                        131024
                    )
                    // These two q(true) calls pair first with the button box and then with the
                    // column, leaving only the root box open.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    // The close icon is composed after the column, inside the root box, and
                    // positioned by boxScope.a with o1.b_2.c. Clicking it calls first, which in
                    // this kind must be a Function0; the icon is passed 30 through d_2.d.
                    h0.c1_2.a(
                        com.valmeza.etas.utils.b_2.q(2131232148, composer, 6), null,
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.c_2.b(
                                androidx.compose.foundation.layout.a_2.j(
                                    boxScope.a(modifier, o1.b_2.c), 0f, gap, gap, 0f, 9
                                ),
                                null, null, false, null, first as Function0<Unit>, 28
                            ),
                            30f
                        ),
                        null, null, 0f, null, composer, 56, 120
                    )
                    // Pairs with the root box opened at the start of the sheet, ending the node
                    // nesting for kind 14.
                    composerImpl.q(true)
                }
            }
            15 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                // first is cast to w2.f_2 and second only to List<*>, leaving element types to
                // s0.f_2.a.
                s0.f_2.a(first as w2.f_2, second as List<*>, composer, updatedFlags)
            }
            16 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                s0.f1_2.a(first as w0.o0_2, second as k1.m_2, composer, updatedFlags)
            }
            17 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                // Matches the kind 17 constructor: onClick from first, modifier from second.
                uk.a_2.a(first as Function0<Unit>, second as o1.s_2, composer, updatedFlags)
            }
            18 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                uk.a_2.b(first as c6.p_2, second as o1.s_2, composer, updatedFlags)
            }
            19 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                val text = second as String
                // Matches the kind 19 constructor: the intent from first and the text from second.
                sc.k0_2.a(first as Intent, text, composer, updatedFlags)
            }
            20 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                val step = second as sc.e0_2
                // step is cast to sc.e0_2 and passed after the sc.l1_2 value from first.
                sc.q0_2.b(first as sc.l1_2, step, composer, updatedFlags)
            }
            21 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                a8.b_2.c(first as v7.a_2, second as tc.j_2, composer, updatedFlags)
            }
            22 -> {
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                // second is cast only to Collection<*>, so the element type is not checked here.
                com.bumptech.glide.e_2.c(first as m1.u_2, second as Collection<*>, composer, updatedFlags)
            }
            else -> {
                // Reached for every kind not listed above; first must be an l1.g_2 and second a
                // k1.m_2 or the casts throw.
                val updatedFlags = a2_2.updateChangedFlags(changed or 1)
                val content = second as k1.m_2
                com.valmeza.etas.utils.b_2.b(first as l1.g_2, content, composer, updatedFlags)
            }
        }
    }
}
