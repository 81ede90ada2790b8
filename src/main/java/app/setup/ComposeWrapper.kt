/*
 * Stores the arguments of one RealAuthPromptScreen call so Compose can replay it, passing the
 * three slot lambdas as onBack, onSkip and onNext.
 */
package app.setup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens.RealAuthPromptScreen

// Recomposition callback: re-invokes the screen with the stored arguments.
class ComposeWrapper(
    private val viewModel: UserSetupViewModel,
    private val leadingSlot: () -> Unit,
    private val titleSlot: () -> Unit,
    private val actionSlot: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value that Compose passes in is not used. Instead, the stored flags with bit
        // 0 always set go through updateChangedFlags, and the stored default mask is passed
        // unchanged.
        RealAuthPromptScreen(
            viewModel = viewModel,
            onBack = leadingSlot,
            onSkip = titleSlot,
            onNext = actionSlot,
            enabled = enabled,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            default = defaultMask,
        )
    }
}
