package app.setup

import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.ui.banner.StateFactory
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.CodeResult
import com.dx.prilalia.model.SetupMeta

class SetupViewModel : ViewModel() {
    val selectedTab = StateFactory.intStateOf(2)
    val joinCount = StateFactory.intStateOf(0)
    val fansCount = StateFactory.intStateOf(0)
    val price = StateFactory.stateOf("")

    suspend fun loadSetup() {
        val r = ApiClient.instance.suspendApi.requestBaseData("")
        // On any other result the three states keep their previous values.
        if (r is ApiResult.Success) {
            // Throws if data is not a CodeResult wrapping SetupMeta.
            val d = (r.data as CodeResult).data as SetupMeta
            joinCount.l(d.joinCommunityCount)
            fansCount.l(d.fansCount)
            price.value = d.price
        }
    }
}
