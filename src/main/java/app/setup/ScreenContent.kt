/*
 * Stores the arguments of one SetupHeaderContent call and replays them whenever Compose invokes it
 * with a Composer.
 */
package app.setup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens.SetupHeaderContent
import app.widgets.LabelClickLambda

// Recomposition callback: re-invokes the screen with the stored arguments.
class ScreenContent(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val options: LabelClickLambda,
    private val label: String,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags with bit 0 set are passed
        // instead.
        SetupHeaderContent(title, subtitle, enabled, options, label, composer, updateChangedFlags(flags or 1))
    }
}
