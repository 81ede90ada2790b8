/*
 * Click handler that starts PickTalentVideoActivity through the given launcher with videoUrl in
 * the "KEY_URL" extra. It then writes index into countState and the label's labelId into
 * selectedState, so the caller's Compose state records which item was opened.
 */
package app.setup

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import com.dx.prilalia.model.Label
import com.dx.prilalia.usersetup.PickTalentVideoActivity

class OpenTalentVideoAction(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val videoUrl: String,
    private val index: Int,
    private val label: Label,
    private val countState: MutableIntState,
    private val selectedState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, PickTalentVideoActivity::class.java)
        intent.putExtra("KEY_URL", videoUrl)
        launcher.launch(intent)
        // Both states are set right after launcher.launch, without waiting for any result.
        countState.intValue = index
        selectedState.intValue = label.labelId
    }
}
