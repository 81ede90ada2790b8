/*
 * Routes one callback argument to a UserSetupViewModel action chosen by kind. Kinds 0 to 4 edit
 * the nickname or toggle labels and talent shows, and any other kind fills a lazy list with
 * purpose items.
 */
package app.setup

import androidx.compose.foundation.lazy.LazyListScope
import app.screens.purposeItems


class ActionHandler(
    val viewModel: UserSetupViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Each kind casts the argument itself, so a wrong type throws ClassCastException. A
            // typed "abcdefghij" is stored as "abcdefg".
            0 -> { val it = p1 as String; viewModel.nickname.value = it.take(7) }
            1 -> { val it = (p1 as Number).toInt(); viewModel.toggleLabel(it) }
            2 -> { val it = (p1 as Number).toInt(); viewModel.toggleTalentShow(it) }
            3 -> { val it = (p1 as Number).toInt(); viewModel.toggleLabel(it) }
            4 -> { val it = (p1 as Number).toInt(); viewModel.toggleTalentShow(it) }
            else -> {
                // Fills the LazyColumn with one item per purpose entry.
                purposeItems(p1 as LazyListScope, viewModel)
            }
        }
    }
}
