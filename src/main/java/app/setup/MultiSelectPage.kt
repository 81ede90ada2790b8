/*
 * Shows a multi-select label page whose chips wrap into lines and scroll, with the step buttons
 * pinned near the bottom. The page keeps no state of its own. The picked look comes from the
 * caller's selected ids, so a chip only changes when the caller updates selected in response to
 * onClickItem. isFinalStep changes only the two button captions.
 */
package app.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.SetupComponents
import com.dx.prilalia.model.Label
import com.prilalia.app.R

/**
 * A page of labels to pick several of (interests or talent shows). Tapping a label passes its id
 * to onClickItem; next is enabled once one is picked. On the final step the buttons read 返回/完成.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MultiSelectPage(
    onForward: () -> Unit,
    onBack: () -> Unit,
    title: String,
    metadata: List<Label>,
    selected: List<Int>,
    onClickItem: (Int) -> Unit,
    isFinalStep: Boolean = false,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Full-screen background image
        Image(painterResource(R.drawable.setup_bg_basic), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The 114 bottom padding keeps the labels clear of the step buttons, which sit 86 above
        // the bottom edge.
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp).padding(bottom = 114.dp)) {
            SetupComponents.PageHeader(title, "（可多选）", 0f, Modifier.padding(top = 99.dp))
            Spacer(modifier = Modifier.height(35.dp))
            // FlowRow wraps the chips into lines and scrolls vertically once they overflow the
            // padded column.
            FlowRow(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                for (label in metadata) {
                    // A chip looks picked when its labelId is in selected. If the same id appears
                    // twice in metadata, both chips look picked, and each tap passes that same id
                    // on.
                    SetupComponents.ActionButton(label.labelName, selected.contains(label.labelId)) { onClickItem(label.labelId) }
                }
            }
        }
        // Next stays disabled while selected is empty.
        val anySelected = remember { derivedStateOf { selected.isNotEmpty() } }
        SetupComponents.StepButtons(
            anySelected.value, onBack, onForward,
            Modifier.align(Alignment.BottomEnd).padding(horizontal = 30.dp).padding(bottom = 86.dp),
            true, if (isFinalStep) "返回" else "上一步", if (isFinalStep) "完成" else "下一步",
        )
    }
}
