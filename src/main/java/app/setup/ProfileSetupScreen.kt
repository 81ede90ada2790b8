/*
 * Collects gender, nickname and birth date on one page, writing each into UserSetupViewModel.
 * Nickname edits pass through ActionHandler(viewModel, 0). Whether next is enabled comes from
 * SetupStateLambda(viewModel, 0), read through derivedStateOf. The birth date is chosen in an
 * overlay panel holding the platform DatePicker: every wheel change goes to updateBirthDate at
 * once, and confirming calls acceptBirthDate. While the overlay is open, back closes it instead of
 * leaving the page.
 */
package app.setup

import android.widget.DatePicker
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.components.SetupComponents
import com.prilalia.app.R

/**
 * The basic set-up page: gender (fixed once set), nickname and birth date. Next is enabled once
 * a gender is picked, a name typed and a birth date confirmed.
 */
@Composable
fun ProfileSetupScreen(viewModel: UserSetupViewModel, onForward: () -> Unit, onBack: () -> Unit) {
    // Local state for whether the date overlay is shown.
    val showDatePicker = remember { mutableStateOf(false) }
    // The label shows the formatted birth date only while isPolicyAccepted returns true. Otherwise
    // it shows 选择日期.
    val dateText = if (viewModel.isPolicyAccepted()) viewModel.formatBirthDate() else "选择日期"
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Image(painterResource(R.drawable.setup_bg_basic), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp)) {
            SetupComponents.PageHeader("你的性别", "性别确定后不可更改", 4f, Modifier.padding(top = 99.dp))
            Row(modifier = Modifier.padding(top = 24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Only male and female are offered. ALL, code 0, cannot be picked on this page.
                for (gender in listOf(GenderFilter.MALE, GenderFilter.FEMALE)) {
                    SetupComponents.SelectBox(
                        Modifier.width(130.dp).height(40.dp).clickable { viewModel.selectedGender.value = gender },
                        viewModel.selectedGender.value == gender,
                    ) {
                        // true selects the male avatar content.
                        GenderAvatarContent(gender == GenderFilter.MALE)
                    }
                }
            }
            Spacer(modifier = Modifier.height(48.dp))
            SetupComponents.PageHeader("怎么称呼你", "一个好的名字能彰显你的魅力哦～", 4f)
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(280.dp, 40.dp)
                    .border(0.6.dp, Color.White, RoundedCornerShape(0.dp))
                    .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val name = viewModel.nickname.value
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn under the field while the name is empty and goes away once
                    // a character is typed.
                    if (name.isEmpty()) {
                        Text("请输入名字", color = SetupComponents.Hint, fontSize = 16.sp)
                    }
                    // A controlled field: it shows viewModel.nickname. A typed character appears
                    // only if ActionHandler(viewModel, 0) writes it back.
                    BasicTextField(
                        value = name,
                        onValueChange = ActionHandler(viewModel, 0)::invoke,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                        cursorBrush = SolidColor(Color.White),
                    )
                }
            }
            Spacer(modifier = Modifier.height(48.dp))
            SetupComponents.PageHeader("你的年龄", "请选择您的出生日期", 4f)
            // false is passed as the selected flag, so the date box never shows a picked look. A
            // tap opens the overlay.
            SetupComponents.SelectBox(
                Modifier.padding(top = 22.dp).width(144.dp).height(38.dp).clickable { showDatePicker.value = true },
                false,
            ) {
                Text(dateText, modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 16.sp)
            }
        }
        // Wrapped in derivedStateOf, so the step buttons recompose only when the lambda's result
        // changes.
        val canProceed = remember { derivedStateOf(SetupStateLambda(viewModel, 0)) }
        SetupComponents.StepButtons(
            canProceed.value, onBack, onForward,
            Modifier.align(Alignment.BottomCenter).padding(horizontal = 30.dp).padding(bottom = 86.dp),
            false, "上一步", "下一步",
        )
        // While the overlay is open, back closes it. While it is closed, this handler is disabled
        // and back goes to any handler below.
        BackHandler(enabled = showDatePicker.value) { showDatePicker.value = false }
        if (showDatePicker.value) {
            // A dimming scrim over the page. Its click handler is disabled and empty, so only
            // confirm, the close icon or back hide the panel.
            Box(modifier = Modifier.fillMaxSize().background(Color(0x99000000)).clickable(enabled = false) {}) {
                // Confirm first stores the date through acceptBirthDate, then hides the panel.
                // Close only hides it, though every wheel change has already gone to
                // updateBirthDate.
                BirthDatePanel(
                    viewModel,
                    Modifier.align(Alignment.BottomCenter),
                    onConfirm = {
                        viewModel.acceptBirthDate()
                        showDatePicker.value = false
                    },
                    onClose = { showDatePicker.value = false },
                )
            }
        }
    }
}

/** The bottom panel with the birth-date wheels, a confirm button and a close icon. */
@Composable
private fun BirthDatePanel(viewModel: UserSetupViewModel, modifier: Modifier, onConfirm: () -> Unit, onClose: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(418.dp)
            .background(Color(0xFF222020), RoundedCornerShape(topStart = 19.dp, topEnd = 19.dp)),
    ) {
        // factory runs when the view enters composition, so the wheels start from the birth date
        // at that moment. No update block is given, so later changes in the view model do not move
        // them.
        AndroidView(
            factory = { context ->
                DatePicker(context).apply {
                    // DatePicker months run 0 to 11 and the view model's run 1 to 12, hence -1
                    // going in and +1 coming out. birthMonth 3 opens the picker on index 2, and
                    // picking index 11 stores 12.
                    init(viewModel.birthYear, viewModel.birthMonth - 1, viewModel.birthDay) { _, year, month, day ->
                        viewModel.updateBirthDate(year, month + 1, day)
                    }
                }
            },
            modifier = Modifier.padding(horizontal = 30.dp).padding(top = 64.dp).fillMaxWidth().height(180.dp),
        )
        // The confirm button sits 86 dp above the panel's bottom edge, the same offset the page
        // gives its step buttons.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 86.dp)
                .padding(horizontal = 30.dp)
                .fillMaxWidth()
                .height(46.dp)
                .background(SetupComponents.Gold, RoundedCornerShape(24.dp))
                .clickable(onClick = onConfirm),
            contentAlignment = Alignment.Center,
        ) {
            Text("确定", color = Color.Black, fontSize = 16.sp)
        }
        Image(
            painterResource(R.drawable.setup_panel_close), "关闭",
            Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 26.dp).size(19.dp).clickable(onClick = onClose),
        )
    }
}
