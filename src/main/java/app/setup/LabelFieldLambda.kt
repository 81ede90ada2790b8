package app.setup

import androidx.compose.runtime.Composable
import app.common.CommonUtils2
import o1.Modifier

/**
 * Forwards text, hint, weight and modifier to CommonUtils2.TitleWithSubtitle unchanged.
 */
internal class LabelFieldLambda(
    private val text: String,
    private val hint: String,
    private val weight: Float,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        CommonUtils2.TitleWithSubtitle(text, hint, weight, modifier)
    }
}
