/*
 * Builds a setup summary screen in Compose from the view model's selections. renderJourneyScreen
 * layers a full-screen background, two title images, two summary rows, an animated card and a
 * bottom button that calls onForward. It draws renderLabelRow twice: once for the selected labels
 * and once for the selected talent shows. The title, the rows and the card fade in one after
 * another. The card's Lottie composition is loaded from the view model's animation URL.
 * LottieBitmapLoader runs whenever the loaded composition changes, and AnimationPlayer starts only
 * after the fades finish and the load has succeeded.
 */
package app.setup

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.prilalia.app.R

import image.NetworkImage
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Has no instance members; both composables live in the companion and are called as
 * LabelPanels.renderLabelRow and LabelPanels.renderJourneyScreen.
 */
abstract class LabelPanels {
    companion object {
        /**
         * Draws one summary row: a title image, one thumbnail per non-null entry of the chosen
         * list, and the summed user count at the right end. The caller's modifier comes first in
         * the chain, so an alpha passed in fades the whole row, gradient included.
         */
        @Composable
        fun renderLabelRow(
            viewModel: UserSetupViewModel,
            isLabelSection: Boolean,
            modifier: Modifier,
        ) {
            // The 30dp padding is applied before the background, so the gradient is inset from the
            // screen edges. The 9dp padding after it keeps content off the rounded ends. The
            // gradient runs from a faint tint to fully transparent, left to right.
            Row(
                modifier = modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0x1ACFB078), Color(0x00CFB078))),
                        RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 9.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label section lists the picked labels and the other section the picked talent shows. Both
                // rows, the thumbnails and the total come from this one list.
                val selectedLabels = if (isLabelSection) viewModel.selectedLabels else viewModel.selectedTalentShows
                val imageRes = if (isLabelSection) 2131232559 else 2131232562
                // Section title image
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(81.dp, 20.dp),
                    contentScale = ContentScale.FillBounds
                )

                // Thumbnails of the labels in this section
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 0.dp)
                        .height(30.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ){
                    // Null entries are skipped here and count as zero in the total below, so a
                    // list with gaps still renders.
                    for (label in selectedLabels) {
                        if (label != null) {
                            // Each thumbnail is a fixed 20 by 30dp with 6dp gaps, so more
                            // selections widen this row and leave less width for the weighted
                            // count column.
                            NetworkImage(label.thumbImageUrl, Modifier.size(20.dp, 30.dp), ContentScale.FillBounds)
                        }
                    }
                }
                // weight(1f) gives the count all the width left after the title image and
                // thumbnails, and End alignment pushes the text to the row's right edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 0.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // Expected number of users, highlighted between the two words
                    Text(
                        text = buildAnnotatedString {
                            append("预计")
                            withStyle(SpanStyle(color = Color(0xFFF2D8AE), fontWeight = FontWeight.Bold)) {
                                // Sums selectedUserCount over the list, treating null entries as
                                // 0. For example, counts 12, null and 30 give 42, and an empty
                                // list shows 0.
                                append(selectedLabels.sumOf { l -> l?.selectedUserCount ?: 0 }.toString())
                            }
                            append("人")
                        },
                        modifier = Modifier,
                        color = Color(0xFF949494),
                        fontSize = 16.sp,
                        lineHeight = 20.sp
                    )
                }

            }
        }

        /**
         * Composes the whole journey screen from the view model; onForward is called only from the
         * bottom button's click.
         */
        @Composable
        fun renderJourneyScreen(
            viewModel: UserSetupViewModel,
            onForward: () -> Unit,
        ) {
            // The context is read here because LaunchedEffect blocks are not composable and cannot
            // read LocalContext themselves.
            val context = LocalContext.current

            // Box draws its children in order: the background image first, then the content
            // column, then the button aligned over the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White, RectangleShape)
            ) {
                // Full-screen background
                Image(
                    painter            = painterResource(id = 2131232544),
                    contentDescription = null,
                    modifier           = Modifier.fillMaxSize(),
                    contentScale       = ContentScale.FillBounds
                )

                // Fade-in alphas of the title, the label sections and the card
                val titleAlpha = remember { Animatable(0f) }
                val labelsAlpha = remember { Animatable(0f) }
                val cardAlpha = remember { Animatable(0f) }

                val compositionResult = rememberLottieComposition(LottieCompositionSpec.Url(viewModel.animationJsonUrl.value ?: ""))
                // Holds playback progress apart from the composition. LottieAnimation below reads
                // its progress from here, so the animation stays still until AnimationPlayer
                // drives it.
                val lottieAnimatable = rememberLottieAnimatable()
                // Keyed on the composition value, so the loader runs again each time that value
                // changes, for example from null to loaded. A run still in progress is cancelled
                // when the key changes.
                LaunchedEffect(compositionResult.value) {
                    LottieBitmapLoader(compositionResult, context, viewModel).load()
                }
                // Keyed on Unit, so the fade sequence and playback start once each time the screen
                // enters composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    // Title, label rows and card fade in one after the other, then the card's
                    // animation plays once its composition has loaded.
                    for (alpha in listOf(titleAlpha, labelsAlpha, cardAlpha)) {
                        // animateTo suspends until it finishes, so each 400ms fade starts only
                        // after the previous one ends; the card is fully visible about 1200ms in.
                        alpha.animateTo(1f, tween(durationMillis = 400, easing = FastOutSlowInEasing))
                    }
                    // await waits for a load still in progress and throws if the load failed.
                    // runCatching turns a failure into skipped playback instead of an exception
                    // out of the effect.
                    if (runCatching { compositionResult.await() }.isSuccess) {
                        AnimationPlayer(lottieAnimatable, compositionResult).play()
                    }
                }

                // Stacks the title images, both rows and the card from the top; the button is
                // placed separately in the outer Box.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both title images read titleAlpha, so they fade in together as the first
                    // step.
                    Image(
                        painter            = painterResource(id = 2131232563),
                        contentDescription = null,
                        modifier           = Modifier
                            .alpha(titleAlpha.value)
                            .padding(top = 100.dp)
                            .size(134.dp, 27.dp),
                        contentScale       = ContentScale.FillBounds
                    )
                    Image(
                        painter            = painterResource(id = 2131232560),
                        contentDescription = null,
                        modifier           = Modifier
                            .alpha(titleAlpha.value)
                            .padding(top = 26.dp)
                            .size(215.dp, 18.dp),
                        contentScale       = ContentScale.FillBounds
                    )

                    Spacer(modifier = Modifier.height(36.dp))

                    // Both rows read labelsAlpha, so they fade in together as the second step.
                    LabelPanels.renderLabelRow(
                        viewModel = viewModel,
                        isLabelSection = true,
                        modifier = Modifier.alpha(labelsAlpha.value)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The false flag switches the row to the talent-show list and its other title
                    // image.
                    LabelPanels.renderLabelRow(
                        viewModel = viewModel,
                        isLabelSection = false,
                        modifier = Modifier.alpha(labelsAlpha.value)
                    )

                    // Card with the Lottie animation on top of its background
                    Box(
                        modifier = Modifier
                            .alpha(cardAlpha.value)
                            .padding(top = 40.dp)
                            .size(339.dp, 186.dp)
                    ) {
                        Image(
                            painter            = painterResource(id = 2131232564),
                            contentDescription = null,
                            modifier           = Modifier.fillMaxSize(),
                            contentScale       = ContentScale.FillBounds
                        )
                        // compositionResult.value is null until loading finishes, and nothing is
                        // drawn until then. The animation sits at a fixed 108 by 71dp offset from
                        // the card's top-left corner, inside the 339 by 186dp card.
                        LottieAnimation(
                            composition  = compositionResult.value,
                            progress     = { lottieAnimatable.progress },
                            modifier     = Modifier
                                .padding(start = 108.dp, top = 71.dp)
                                .size(126.dp, 28.dp)
                                .align(Alignment.TopStart),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }

                // 开启开怀之旅按钮
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 101.dp)
                        .size(277.dp, 48.dp)
                        .clickable(onClick = onForward)
                ) {
                    // Image and text are layered in a 277 by 48dp Box, placed 101dp above the
                    // screen bottom; the whole Box is clickable and calls onForward.
                    Image(
                        painter            = painterResource(id = R.drawable.bao_buttonbj__ervk8e_rm7x),
                        contentDescription = null,
                        modifier           = Modifier.fillMaxSize()
                    )

                    Text(
                        text       = "开启开怀之旅",
                        modifier   = Modifier.align(Alignment.Center),
                        color      = Color(0xFF402C18),
                        fontSize   = 18.sp,
                        lineHeight = 24.sp
                    )
                }
            }
        }
    }
}
