/*
 * Callback bound to a PickTalentVideoActivity. Kind picks the action: finish the activity, flip
 * its sound flag, or report an OK result and then finish.
 */
package app.setup

import android.app.Activity
import com.dx.prilalia.usersetup.PickTalentVideoActivity

class ActivityAction(
    private val activity: PickTalentVideoActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> this.activity.finish()
            1 -> {
                val soundState = this.activity.soundEnabled
                // The same state holder is read and written, so each call flips the flag. Kind 1
                // leaves the activity open.
                soundState.value = !soundState.value
            }
            2 -> this.activity.finish()
            else -> {
                // Kinds 0 and 2 finish without setting any result.
                this.activity.setResult(Activity.RESULT_OK)
                this.activity.finish()
            }
        }
    }
}
