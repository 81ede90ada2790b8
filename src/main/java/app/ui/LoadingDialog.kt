/*
 * Renders nothing while the flag is off; otherwise it opens a Compose Dialog holding a dark
 * rounded panel with a white spinner and an optional line of text. Showing and hiding are driven
 * only by the caller changing state.showing.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import v7.AuthTimeoutTask

/**
 * The modal loading dialog of a Compose screen: shown while state's showing is true, with
 * message under the spinner when it is not null. It can't be dismissed by the user.
 */
@Composable
fun LoadingDialog(state: AuthTimeoutTask, message: String?) {
    // Returning early composes no Dialog at all, so the caller hides it by setting showing to
    // false, not by any dismiss callback.
    if (!state.showing.value) return
    // The empty onDismissRequest and both dismiss flags set to false keep back presses and outside
    // taps from closing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // 0xCC000000 is black at alpha 0xCC, 204 of 255 (about 80%); spacedBy puts 12 dp between
        // the spinner and the text.
        Column(
            modifier = Modifier
                .background(Color(0xCC000000), RoundedCornerShape(12.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            CircularProgressIndicator(modifier = Modifier.size(36.dp), color = Color.White)
            // With a null message, only the spinner is drawn and the panel shrinks around it.
            if (message != null) {
                Text(text = message, color = Color.White, fontSize = 14.sp)
            }
        }
    }
}
