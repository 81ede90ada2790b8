/*
 * Callback bound to an Activity. Kind 1 opens BuyRealAuthActivity marked as coming from
 * registration, and every other kind finishes the activity.
 */
package app.setup

import android.app.Activity
import android.content.Intent
import com.dx.prilalia.activity.auth.BuyRealAuthActivity

class AuthNavAction(
    private val activity: Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val intent = Intent(this.activity, BuyRealAuthActivity::class.java)
                // The current activity is not finished on this path, so it stays under the new
                // screen.
                intent.putExtra("from_reg", true)
                this.activity.startActivity(intent)
            }
            else -> this.activity.finish()
        }
    }
}
