package app.setup

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.dx.prilalia.model.Label
import com.dx.prilalia.usersetup.PickTalentVideoActivity

class OpenTalentVideoAction(
    private val launcher: q.i_2<Intent, *>,
    private val context: Context,
    private val videoUrl: String,
    private val index: Int,
    private val label: Label,
    private val countState: ParcelableSnapshotMutableIntState,
    private val selectedState: ParcelableSnapshotMutableIntState,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, PickTalentVideoActivity::class.java)
        // The opened activity gets the URL under the extra key KEY_URL.
        intent.putExtra("KEY_URL", videoUrl)
        launcher.a(intent)
        // Both states are set right after launcher.a, without waiting for any result.
        countState.l(index)
        selectedState.l(label.labelId)
    }
}
