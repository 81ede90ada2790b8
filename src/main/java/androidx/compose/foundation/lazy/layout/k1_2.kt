/*
 * Holds the arguments of one deferred composable call in three untyped slots plus a changed value,
 * and replays that call when invoked with a composer; f chooses among 23 branches. The typed
 * constructors fix f for modes 3, 4, 5, 6 and 11, while the five-argument constructor takes any
 * mode and stores its arguments in order into h, i and j. invoke casts the slots back to the types
 * the chosen target expects. In all but branch 5 it passes the changed value, with 1 ORed in,
 * through updateChangedFlags.
 */
package androidx.compose.foundation.lazy.layout

import anim.AnimDialogUtils
import app.ui.banner.a2_2
import com.prilalia.activity.BuyXZVideoToggleLambda
import app.common.CommonUtils2
import image.UrlUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.util5.AppUtilsKt
import app.util.LanguageUtils
import util.LogUtil
import s0.n2_2
import screens.AppUtils
import app.ui4.AppUtils2
import selection.SelectionPanels
import app.setup.ActionCallbackLambda
import app.setup.EmptyUnitLambda
import app.setup.PickNumbersAction
import app.setup.PickTalentAction
import app.setup.UserSetupViewModel
import app.data.ByteTable

/** Composable content lambda shared by many call sites; [f] selects the target composable. */
class k1_2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Values 0 to 21 each have their own branch in invoke; any other value falls to the
     * DialogContainer branch.
     */
    @JvmField
    val f: Int

    /**
     * h, i and j are reused across modes with different types, so what a slot holds depends on f
     * and on which constructor filled it.
     */
    @JvmField
    val h: Any?

    @JvmField
    val i: Any?

    @JvmField
    val j: Any?

    @JvmField
    val g: Int

    /**
     * Differs from the next constructor only by the item type, which routes this lambda to
     * i0.o_2.d instead of ClickableItem.
     */
    constructor(item: i0.f_2, action: Function0<*>, value: v1.p_2, changed: Int) : super(2) {
        f = 4
        h = item
        i = action
        j = value
        g = changed
    }

    constructor(item: i0.l_2, action: Function0<*>, value: v1.p_2, changed: Int) : super(2) {
        f = 3
        h = item
        i = action
        j = value
        g = changed
    }

    /**
     * Used for every mode without a typed constructor; invoke casts without checks, so the caller
     * must pass the types the chosen branch expects or the cast throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, mode: Int) : super(2) {
        f = mode
        h = first
        i = second
        j = third
        g = changed
    }

    /**
     * Content goes into j, first into i and second into h; branch 5 reads i then h, so the call
     * gets first and second back in the order given here.
     */
    constructor(content: k1.m_2, first: Any?, second: Any?, changed: Int) : super(2) {
        f = 5
        j = content
        i = first
        h = second
        g = changed
    }

    /**
     * The slot order j, h, i matches the argument order of ContainerWrapper in branch 6, so the
     * three contents keep their constructor order.
     */
    constructor(first: k1.m_2, second: k1.m_2, third: k1.m_2, changed: Int) : super(2) {
        f = 6
        j = first
        h = second
        i = third
        g = changed
    }

    /**
     * The factory is kept as a Lambda, and branch 11 casts it back to a one-argument function
     * before handing it on.
     */
    constructor(factory: Function1<*, *>, modifier: o1.s_2, update: q3.a_2, changed: Int) : super(2) {
        f = 11
        h = factory as Lambda<*>
        i = modifier
        j = update
        g = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        c: Any?,
        flags: Any?
    ) {
        // The second parameter is never read; all input comes from the slots set at construction.
        when (f) {
            0 -> {
                val composer = c as c1.q_2
                // For example, g of 6 becomes updateChangedFlags(7), while g of 7 stays 7 before
                // the call.
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val content = j as k1.m_2
                (h as l1_2).e(i, content, composer, changedFlags)
            }
            1 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val source = i as b6.q_2
                val scale = j as l2.k_2
                UrlUtils.LoadImage(h as o1.s_2, source, scale, composer, changedFlags)
            }
            2 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val modifier = j as o1.s_2
                LanguageUtils.FilterTabRow(h as p0.e_2, i as CoroutineScope, modifier, composer, changedFlags)
            }
            3 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                // This branch takes no modifier from the lambda and always passes the fixed
                // o1.p_2.a.
                val modifier = o1.p_2.a
                val value = j as v1.p_2
                LogUtil.ClickableItem(h as i0.l_2, i as Function0<Unit>, modifier, value, composer, changedFlags)
            }
            4 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val value = j as v1.p_2
                i0.o_2.d(h as i0.f_2, i as Function0<Unit>, value, composer, changedFlags)
            }
            5 -> {
                val composer = c as c1.q_2
                // The flags are updated before the low bit is set here.
                val changedFlags = a2_2.updateChangedFlags(g) or 1
                // i and h are read back in that order, undoing the swap made by the content
                // constructor.
                val first = i
                val second = h
                (j as k1.m_2).b(first, second, composer, changedFlags)
            }
            6 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val third = i as k1.m_2
                AppUtils.ContainerWrapper(j as k1.m_2, h as k1.m_2, third, composer, changedFlags)
            }
            7 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                // Same slot layout as branch 0, but the receiver in h is an l1.g_2 rather than an
                // l1_2.
                val content = j as k1.m_2
                (h as l1.g_2).e(i, content, composer, changedFlags)
            }
            8 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val policy = j as Function2<Any?, Any?, Any?>
                l2.e1_2.b(h as l2.h1_2, i as o1.s_2, policy, composer, changedFlags)
            }
            9 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                m0.b_2.a(h as o1.s_2, i as o1.i_2, j as k1.m_2, composer, changedFlags)
            }
            10 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                o2.l1_2.a(h as n2.k1_2, i as o2.d1_2, j as k1.m_2, composer, changedFlags)
            }
            11 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                androidx.compose.ui.viewinterop.a_2.a(
                    (h as Lambda<*>) as Function1<Any?, Any?>,
                    i as o1.s_2,
                    j as q3.a_2,
                    composer,
                    changedFlags
                )
            }
            12 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val content = j as k1.m_2
                AppUtils2.hostAndroidView(h as Function0<Unit>, i as r3.s_2, content, composer, changedFlags)
            }
            13 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val state = i as w0.o0_2
                val content = j as k1.m_2
                s0.f1_2.c(h as o1.s_2, state, content, composer, changedFlags)
            }
            14 -> {
                val composer = c as c1.q_2
                val values = i as Array<Any?>
                // copyOf makes a new shallow array on each invocation, so the callee never
                // receives the array held in i itself.
                val copy = values.copyOf()
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                (h as n2_2).b(copy, j as Function1<Any?, Any?>, composer, changedFlags)
            }
            15 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val alignment = i as a2.b_2
                val second = j as BuyXZVideoToggleLambda
                ByteTable.showConfirmDialog(h as BuyXZVideoToggleLambda, alignment, second, composer, changedFlags)
            }
            16 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val action = j as Function0<Unit>
                AnimDialogUtils.ShowAnimDialog(h as String, i as EmptyUnitLambda, action, composer, changedFlags)
            }
            17 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val callback = j as s0.u_2
                AppUtils.ContentItemView(h as UserSetupViewModel, i as o1.s_2, callback, composer, changedFlags)
            }
            18 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val callback = j as ActionCallbackLambda
                AppUtils.UserInfoFormScreen(h as UserSetupViewModel, i as g0.q0_2, callback, composer, changedFlags)
            }
            19 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                AppUtilsKt.SelectedLabelsPanel(
                    h as UserSetupViewModel,
                    i as PickTalentAction,
                    j as List<Any?>,
                    composer,
                    changedFlags
                )
            }
            20 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                SelectionPanels.SelectionPanel(
                    h as UserSetupViewModel,
                    i as PickNumbersAction,
                    j as List<Any?>,
                    composer,
                    changedFlags
                )
            }
            21 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val content = j as k1.m_2
                com.valmeza.etas.utils.b_2.a(h as u4.l_2, i as l1.g_2, content, composer, changedFlags)
            }
            else -> {
                // Reached for mode 22 or any other value not matched above, which only the
                // five-argument constructor can set.
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(g or 1)
                val alignment = i as o1.e_2
                val content = j as k1.m_2
                CommonUtils2.DialogContainer(h as w0.j_2, alignment, content, composer, changedFlags)
            }
        }
    }
}
