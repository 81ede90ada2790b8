package common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog

/** Dialogs the purchase page shows over its content. */
object CommonDialogs {
    /** The amount to pay and the two pay ways, passed on as the order's pay type: 1 WeChat, 2 Alipay. */
    @Composable
    fun AmountDialog(onDismiss: () -> Unit, onConfirm: (Int) -> Unit, amount: Int) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("¥$amount") },
            confirmButton = { TextButton(onClick = { onConfirm(1) }) { Text("微信支付") } },
            dismissButton = { TextButton(onClick = { onConfirm(2) }) { Text("支付宝支付") } },
        )
    }

    /** A progress indicator over the page while [showing] is true; it can't be dismissed by hand. */
    @Composable
    fun LoadingDialog(showing: MutableState<Boolean>) {
        if (showing.value) {
            Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
        }
    }
}
