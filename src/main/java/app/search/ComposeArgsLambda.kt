/*
 * Packages one composable call with its captured arguments as a (composer, changed) function, so
 * the same call can run again later with the same inputs. The variant number picks one of six
 * views. On invoke, target, flag and argument are cast to that view's parameter types, and
 * changedFlags is passed on after its lowest bit is set and it goes through
 * a2_2.updateChangedFlags.
 */
package app.search

import app.choice.ChoiceViews
import app.controls.ButtonViews
import app.rows.RowViews
import app.searchuser.SearchUserScreens
import app.setup.LabelEntry
import app.setup.LabelPanels
import app.switches.SwitchViews
import app.ui.banner.a2_2
import app.ui.banner.q_2
import com.dx.prilalia.model.SearchUser

class ComposeArgsLambda private constructor(private val variant: Int, private val argument: Any?, private val flag: Boolean, private val target: Any?, private val changedFlags: Int) : Function2<q_2, Int, Unit> {

    constructor(target: Any?, flag: Boolean, argument: Any?, changedFlags: Int, variant: Int) : this(variant, argument, flag, target, changedFlags)

    /**
     * Always builds variant 4, so the modifier is stored as target and onClick as argument for
     * ClickableRow.
     */
    constructor(modifier: o1.s_2, onClick: Function0<*>, flag: Boolean, changedFlags: Int) : this(4, onClick, flag, modifier, changedFlags)

    constructor(flag: Boolean, target: Any?, argument: Any?, changedFlags: Int, variant: Int) : this(variant, argument, flag, target, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: q_2, changed: Int) {
        // Example: changedFlags 6 becomes 7 before the update.
        val newFlags = a2_2.updateChangedFlags(changedFlags or 1)
        // A capture whose types do not match its variant fails here with a ClassCastException, and
        // any variant outside 0 to 4 draws the switch row.
        when (variant) {
            0 -> ChoiceViews.ChoiceSummary(target as String?, flag, argument as ParamUpdateLambda?, composer, newFlags)
            1 -> SearchUserScreens.SearchUserItem(flag, target as String?, argument as SearchUser?, composer, newFlags)
            2 -> ButtonViews.ActionButton(target as String?, flag, argument as Function0<Unit>?, composer, newFlags)
            3 -> LabelPanels.renderLabelRow(target as LabelEntry?, flag, argument as o1.s_2?, composer, newFlags)
            4 -> RowViews.ClickableRow(target as o1.s_2?, argument as Function0<Unit>?, flag, composer, newFlags)
            else -> SwitchViews.drawSwitchRow(flag, target as h3.h?, argument as w0.o0_2?, composer, newFlags)
        }
    }
}
