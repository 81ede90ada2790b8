/*
 * Renders one page of a two-column picker inside an AnimatedContent scope. The target state picks
 * a pair of labels, and each one is drawn as stacked images with a Lottie overlay above a tappable
 * button. The shared selected index drives the look. Once it is set, the chosen column plays its
 * Lottie once and cross-fades its text and button with the shared alpha, while the other column
 * fades with that same alpha. Taps are handed to LabelClickAction together with the shared
 * selected index, loading state and kind.
 */
package app.setup

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import androidx.compose.ui.draw.alpha
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dx.prilalia.model.Label
import image.NetworkImage

/**
 * selectedIndex is compared against the slot, so it names a column of the current pair; -1 means
 * nothing is picked yet.
 */
class SetupPickListContent(
    private val labels: List<Label>,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val selectedIndex: MutableIntState,
    private val viewModel: UserSetupViewModel,
    private val showLoading: MutableState<Boolean>,
    // 0 picks labels, 1 picks talent shows (passed on to LabelClickAction).
    private val kind: Int = 0,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(targetState: Int) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(19.dp),
            verticalAlignment = Alignment.Top,
        ) {
            for (slot in 0 until 2) {
                // Page n shows labels 2n and 2n+1; targetState 3 shows indices 6 and 7. labels
                // must hold at least 2n+2 entries or get throws.
                val label = labels.get(targetState * 2 + slot)
                // With index -1 both flags are false, so the columns stay idle; otherwise exactly
                // one slot is selected and the other dimmed.
                val selected = selectedIndex.intValue != -1 && slot == selectedIndex.intValue
                val dimmed = selectedIndex.intValue != -1 && slot != selectedIndex.intValue

                // Both slots load the same asset composition.
                val animation = rememberLottieComposition(
                    LottieCompositionSpec.Asset("lottie_setup_pick.json"),
                    "setup_pick",
                )
                val composition = rememberLottieAnimatable()
                // Keyed on selected, so the effect relaunches when the column becomes picked and
                // plays the overlay once; a relaunch with false does nothing.
                LaunchedEffect(selected) {
                    if (selected) composition.animate(animation.value, iterations = 1)
                }

                // Only the dimmed column fades with alpha. The picked and idle columns keep
                // alpha 1.
                Column(
                    modifier = Modifier.weight(1f).alpha(if (dimmed) alpha.value else 1.0f),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(0.5826772f)) {
                        // Thumbnail is drawn first and the text image on top; only in the selected
                        // column does the text image follow alpha.
                        NetworkImage(label.thumbImageUrl, Modifier.fillMaxSize(), ContentScale.Crop)
                        NetworkImage(
                            label.textImageUrl,
                            Modifier.fillMaxSize().alpha(if (selected) alpha.value else 1.0f),
                            ContentScale.Crop,
                        )
                        // Drawn last so the overlay covers both images; progress is passed as a
                        // lambda and read when drawing.
                        LottieAnimation(
                            animation.value,
                            { composition.progress },
                            Modifier.fillMaxSize().align(Alignment.Center),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // Two stacked button images, cross-faded by the animated value.
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(3.2173913f)) {
                        // Clickable only while nothing is picked, so after one tap both buttons of
                        // the pair ignore taps until selectedIndex returns to -1.
                        Image(
                            painter = painterResource(2131232567),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().alpha(if (selected) alpha.value else 1.0f).clickable(
                                enabled = selectedIndex.intValue == -1,
                                onClick = LabelClickAction(viewModel, label, slot, selectedIndex, showLoading, kind),
                            ),
                            contentScale = ContentScale.FillBounds,
                        )
                        // Opacity is the complement of the top button in the selected column:
                        // alpha 0.3 gives 0.7. Elsewhere it is 1 - 1 = 0, so this image stays
                        // hidden.
                        Image(
                            painter = painterResource(2131232566),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().alpha(1.0f - (if (selected) alpha.value else 1.0f)),
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }
            }
        }
    }
}
