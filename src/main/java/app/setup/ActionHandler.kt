package app.setup

import app.ui.ListItemContent

/**
 * Handles every callback kind of the setup screen. Kinds 1 and 3 both toggle a label and 2 and 4
 * both toggle a talent show, so either index of a pair acts the same.
 */
class ActionHandler(
    val viewModel: UserSetupViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Keeps at most the first 7 characters, so "abcdefghij" is stored as "abcdefg".
            0 -> { val it = p1 as String; viewModel.nickname.value = it.take(7) }
            1 -> { val it = (p1 as Number).toInt(); viewModel.toggleLabel(it) }
            2 -> { val it = (p1 as Number).toInt(); viewModel.toggleTalentShow(it) }
            3 -> { val it = (p1 as Number).toInt(); viewModel.toggleLabel(it) }
            4 -> { val it = (p1 as Number).toInt(); viewModel.toggleTalentShow(it) }
            else -> {
                // Fills the LazyColumn with one item per purpose entry.
                val scope = p1 as n0.x_2
                val purposes = viewModel.purposesView
                val size = purposes.size
                val purposeKey = SetupLambdas.purposeKey
                val key = if (purposeKey != null) n0.e_2(25, purposeKey, purposes) else null
                val contentType = n0.e_2(26, SetupLambdas.purposeContentType, purposes)
                val itemContent = k1.m_2(-632812321, ListItemContent(6, purposes, viewModel), true)
                (scope as n0.m_2).m(size, key, contentType, itemContent)
            }
        }
        // Always returns Unit, whatever the kind.
        return Unit
    }
}
