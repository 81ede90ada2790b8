/*
 * Runs a three-step pick over either the view model's labels (kind 0) or its talent shows (any
 * other kind), then shows a summary. stepState selects the pair to show, feeds the step indicator
 * and decides when the summary replaces the pairs. Each step is drawn by SetupPickListContent,
 * which is handed the shared Animatable, indexState, flagState and the view model. Every change of
 * flagState restarts PulseAnimationCoroutine, which receives the Animatable, flagState, stepState
 * and indexState. The summary sums selectedUserCount over the picks.
 */
package app.setup

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.SetupComponents
import com.dx.prilalia.model.Label
import com.prilalia.app.R
import image.NetworkImage

/**
 * A pick in three steps: each step shows two labels (or talent shows, kind 1) side by side and
 * one is picked; after a pick the page flashes and moves on. After the third step the summary
 * with the number of matching people and the button to go on is shown.
 */
@Composable
fun LabelPickScreen(
    viewModel: UserSetupViewModel,
    kind: Int,
    title: String,
    subtitle: String,
    onForward: () -> Unit,
) {
    // The current step, starting at 0. At 3 or more, or when too few labels remain for the next
    // pair, the summary is shown.
    val stepState = remember { mutableIntStateOf(0) }
    // Used as the key of the pulse effect below, so any change to it restarts that coroutine.
    val flagState = remember { mutableStateOf(false) }
    // Starts at -1 and is shared by the pair content and the pulse coroutine.
    val indexState = remember { mutableIntStateOf(-1) }
    // Starts at 1.0 and is shared by the pair content and the pulse coroutine.
    val animatable = remember { Animatable(1.0f) }
    val labels: List<Label> = if (kind == 0) viewModel.labelsView else viewModel.talentShowsView
    // The picks come from the same source as the labels: kind 0 uses the label picks, and any
    // other kind uses the talent-show picks.
    val picked: List<Label?> = if (kind == 0) viewModel.selectedLabels else viewModel.selectedTalentShows
    // A new pick starts from nothing picked.
    LaunchedEffect(Unit) {
        // Runs once per entry. For kind 0 it clears selectedLabelIds directly; any other kind
        // hands the clearing to ClearPagesCoroutine.
        if (kind == 0) viewModel.selectedLabelIds.clear() else ClearPagesCoroutine(viewModel).run()
    }
    // This effect also runs on first composition with flagState false, so the pulse coroutine runs
    // once before any pick.
    LaunchedEffect(flagState.value) {
        PulseAnimationCoroutine(animatable, flagState, stepState, indexState).run()
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Image(painterResource(R.drawable.setup_bg_extra), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp)) {
            SetupComponents.PageHeader(title, subtitle, 0f, Modifier.padding(top = 99.dp))
            Spacer(modifier = Modifier.height(32.dp))
            // The step is clamped to 0..2, so the indicator stays on the last step while the
            // summary shows at step 3.
            SetupComponents.StepIndicator(stepState.intValue.coerceIn(0, 2))
            Row(
                modifier = Modifier.height(97.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no picks a placeholder is shown. Otherwise there is one small thumbnail per
                // non-null pick, so null entries leave no gap.
                if (picked.isEmpty()) {
                    Image(painterResource(R.drawable.setup_selected), null, Modifier.size(42.dp), contentScale = ContentScale.Fit)
                } else {
                    for (label in picked) {
                        if (label != null) {
                            NetworkImage(label.thumbImageUrl, Modifier.size(20.dp, 30.dp), ContentScale.Crop)
                        }
                    }
                }
            }
            // Each step shows the next pair, as long as there is one.
            if (stepState.intValue < 3 && labels.size >= (stepState.intValue + 1) * 2) {
                // The check above needs 2·(step+1) labels. For example, with 5 labels step 1 is
                // shown but step 2 is not, and the summary appears after the second pick.
                AnimatedContent(targetState = stepState.intValue, label = "pick step") { step ->
                    with(SetupPickListContent(labels, animatable, indexState, viewModel, flagState, kind)) {
                        // The lambda's step is passed rather than stepState. During a transition,
                        // the outgoing content then keeps drawing its own step.
                        invoke(step)
                    }
                }
            } else {
                // Null picks and null counts add 0. For example, picks with 12 and 30 matching
                // people show 42.
                PickFinishedContent(Modifier.padding(top = 47.dp), onForward, picked.sumOf { it?.selectedUserCount ?: 0 })
            }
        }
    }
}

/** The summary after a pick: how many people match it, and the button to go on. */
@Composable
fun PickFinishedContent(modifier: Modifier, onForward: () -> Unit, count: Int) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val textColor = SetupComponents.Gold
        Text("选择完毕", color = textColor, fontSize = 18.sp, lineHeight = 22.sp)
        Image(painterResource(R.drawable.setup_curly_brace), null, Modifier.size(85.dp, 13.dp), contentScale = ContentScale.Fit)
        Row(modifier = Modifier.padding(top = 26.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("预计有", color = textColor, fontSize = 20.sp, lineHeight = 22.sp)
            // count is shown as-is, with no cap or formatting.
            Text(count.toString(), modifier = Modifier.padding(horizontal = 7.dp), color = Color(0xFFF6DFB9), fontSize = 36.sp, lineHeight = 36.sp)
            Text("名异性", color = textColor, fontSize = 20.sp, lineHeight = 22.sp)
        }
        Text("接近你的选择", modifier = Modifier.padding(top = 19.dp), color = textColor, fontSize = 20.sp, lineHeight = 22.sp)
        Spacer(modifier = Modifier.height(124.dp))
        val shape = RoundedCornerShape(2.dp)
        // The button only calls onForward, and nothing is stored here.
        Box(
            modifier = Modifier
                .size(262.dp, 46.dp)
                .border(0.6.dp, Color(0x66FFFFFF), shape)
                .background(Brush.horizontalGradient(listOf(Color(0x1AFFFFFF), Color(0x1A99FF99))), shape)
                .clickable(onClick = onForward),
            contentAlignment = Alignment.Center,
        ) {
            Text("继续才艺选择", color = Color.White, fontSize = 14.sp)
        }
    }
}
