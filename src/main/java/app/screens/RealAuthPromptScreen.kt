/*
 * Builds the page where the user picks purposes, along with the cards in its list. One Box stacks
 * a full-screen picture, a top-right talent button, a header over the purpose list, an optional
 * match count and the step buttons. The only record of what is picked is
 * viewModel.selectedPurposeIds: each card adds or removes its purposeId there, and the screen
 * reads the same set to tint cards and sum the count. A single remembered derived flag decides
 * both whether the count shows and what the step buttons receive first.
 */
package app.screens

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.SetupComponents
import app.setup.ActionHandler
import app.setup.SetupStateLambda
import app.setup.UserSetupViewModel
import com.dx.prilalia.model.Purpose
import com.prilalia.app.R
import image.NetworkImage

/**
 * The purpose page ("你来这里是为了？"): a list of purposes to pick, the number of people who
 * match the picked ones, and the step buttons. The buttons read 返回/完成 when enabled is true (the
 * page opened on its own), else 上一步/下一步. onBack is the next button's action, onSkip the back
 * button's, onNext the "become a talent" button's at the top right.
 */
@Composable
fun RealAuthPromptScreen(
    viewModel: UserSetupViewModel,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onNext: () -> Unit,
    enabled: Boolean = false,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // A Box draws its children in order, so this picture, as the first child, lies under
        // everything else; Crop fills the screen and may cut off the edges.
        Image(painterResource(R.drawable.png_character_at), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 55.dp, end = 30.dp)
                .border(0.6.dp, SetupComponents.Gold, RoundedCornerShape(14.dp))
                .clickable(onClick = onNext)
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text("成为达人", color = SetupComponents.Gold, fontSize = 14.sp)
        }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp)) {
            SetupComponents.PageHeader("你来这里是为了？", null, 0f, Modifier.padding(top = 99.dp))
            Spacer(modifier = Modifier.height(32.dp))
            // The purpose list
            LazyColumn(verticalArrangement = Arrangement.spacedBy(20.dp), content = ActionHandler(viewModel, 5)::invoke)
        }
        // remember keeps one derivedStateOf object across recompositions, so readers of anyPicked
        // only recompose when the derived Boolean itself changes, not on every change it reads.
        val anyPicked = remember { derivedStateOf(SetupStateLambda(viewModel, 1)) }
        // With the flag false, the count is neither computed nor shown.
        if (anyPicked.value) {
            // The number of people of the other sex behind the picked purposes
            val total = viewModel.purposesView
                .filter { viewModel.selectedPurposeIds.contains(it.purposeId) }
                .sumOf { it.selectedUserCount }
            // Ids in selectedPurposeIds with no matching entry in purposesView add nothing. For
            // example, picked cards with selectedUserCount 120 and 35 give a total of 155, shown
            // in gold between the plain-text parts.
            Text(
                text = buildAnnotatedString {
                    append("悦遇有 ")
                    withStyle(SpanStyle(color = SetupComponents.Gold)) { append(total.toString()) }
                    append(" 位异性符合你的选择")
                },
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 201.dp),
                color = Color(0xFF666767),
                fontSize = 14.sp,
                lineHeight = 22.sp,
            )
        }
        // The button labels switch on enabled; anyPicked.value is the same flag that gates the
        // count above, so the two stay in step.
        SetupComponents.StepButtons(
            anyPicked.value, onSkip, onBack,
            Modifier.align(Alignment.BottomEnd).padding(horizontal = 30.dp).padding(bottom = 86.dp),
            false, if (enabled) "返回" else "上一步", if (enabled) "完成" else "下一步",
        )
    }
}

/** Fills the purpose list: one card per purpose, tapping it picks or drops the purpose. */
fun purposeItems(scope: LazyListScope, viewModel: UserSetupViewModel) {
    scope.items(viewModel.purposesView) { purpose -> PurposeItem(purpose, viewModel) }
}

@Composable
private fun PurposeItem(purpose: Purpose, viewModel: UserSetupViewModel) {
    // picked is computed when the card composes, and the click lambda below uses that value. A tap
    // therefore removes the id if the card was drawn as picked and adds it otherwise.
    val picked = viewModel.selectedPurposeIds.contains(purpose.purposeId)
    val shape = RoundedCornerShape(8.dp)
    // clip comes before border and clickable, so the network background image and the press area
    // both keep the rounded 8 dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .clip(shape)
            .border(0.6.dp, if (picked) SetupComponents.Gold else Color(0x66FFFFFF), shape)
            .clickable {
                if (picked) viewModel.selectedPurposeIds.remove(purpose.purposeId)
                else viewModel.selectedPurposeIds.add(purpose.purposeId)
            },
    ) {
        NetworkImage(purpose.backgroundImageUrl, Modifier.fillMaxSize(), ContentScale.Crop)
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Only the icon source and the title colour depend on picked; the percentage on the
            // right looks the same either way.
            NetworkImage(if (picked) purpose.highlightIconUrl else purpose.iconUrl, Modifier.size(36.dp), ContentScale.Fit)
            Text(purpose.purposeTitle, modifier = Modifier.weight(1f), color = if (picked) SetupComponents.Gold else Color.White, fontSize = 16.sp)
            Text(purpose.selectedPercentage, color = SetupComponents.Hint, fontSize = 12.sp)
        }
    }
}
