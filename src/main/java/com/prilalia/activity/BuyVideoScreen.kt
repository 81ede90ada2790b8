/*
 * Draws the entry paywall and its two dialogs, all as Compose UI that talks to BuyXZVideoActivity
 * and SetupViewModel. The screen reads the join count and price from the view model. The dialogs
 * share state with the screen only through the activity's dialogState and noticeState flags:
 * buttons set a flag to true, and each dialog's dismiss path sets its own flag back to false.
 */
package com.prilalia.activity

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.setup.GenderFilter
import app.setup.SetupViewModel
import kotlinx.coroutines.launch

/**
 * The entry paywall: the price from the set-up data, a button that opens the amount dialog
 * ([onOpenPay]), one that opens the coupon dialog, and one that skips to the main page.
 */
@Composable
fun BuyVideoScreen(
    viewModel: SetupViewModel,
    gender: GenderFilter,
    onOpenPay: () -> Unit,
    context: Context,
    activity: BuyXZVideoActivity,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("开通星钻权益")
        // Reading intValue inside composition makes this line recompose whenever the view model
        // updates the count.
        Text("已有${viewModel.joinCount.intValue}人加入")
        // The price line stays hidden while the price string is empty; a price of "30" shows as
        // "¥30".
        if (viewModel.price.value.isNotEmpty()) Text("¥${viewModel.price.value}")
        // The screen does not open the pay dialog itself, so the caller's lambda decides what
        // happens.
        Button(onClick = onOpenPay) { Text("立即开通") }
        TextButton(onClick = { activity.dialogState.value = true }) { Text("使用优惠券") }
        // Skipping goes through the activity's startLoadVideo with the context passed in.
        TextButton(onClick = { activity.startLoadVideo(context) }) { Text("跳过") }
    }
}

/** The coupon dialog: the code typed in is redeemed; the notice tells where codes come from. */
@Composable
fun ChoiceDialog(activity: BuyXZVideoActivity) {
    // Because of remember, the typed code survives recomposition but starts empty each time the
    // dialog enters composition.
    val code = remember { mutableStateOf("") }
    // Confirming launches redeemBuyXZVideo in the activity's lifecycleScope and leaves dialogState
    // unchanged, so the dialog stays open while redemption runs.
    AlertDialog(
        onDismissRequest = { activity.dialogState.value = false },
        title = { Text("使用优惠券") },
        text = {
            Column {
                OutlinedTextField(value = code.value, onValueChange = { code.value = it }, label = { Text("优惠券码") })
                // Opening the notice leaves dialogState true, so the coupon dialog stays open
                // underneath.
                TextButton(onClick = { activity.noticeState.value = true }) { Text("使用说明") }
            }
        },
        confirmButton = {
            TextButton(onClick = { activity.lifecycleScope.launch { redeemBuyXZVideo(activity, code.value) } }) { Text("使用") }
        },
        dismissButton = { TextButton(onClick = { activity.dialogState.value = false }) { Text("取消") } },
    )
}

/** How coupons are used; closed by its one button. */
@Composable
fun NoticeDialog(activity: BuyXZVideoActivity) {
    // Dismissing and pressing the button both clear only noticeState.
    AlertDialog(
        onDismissRequest = { activity.noticeState.value = false },
        title = { Text("使用说明") },
        text = { Text("输入优惠券码后点击使用，兑换成功即开通星钻权益。") },
        confirmButton = { TextButton(onClick = { activity.noticeState.value = false }) { Text("知道了") } },
    )
}
