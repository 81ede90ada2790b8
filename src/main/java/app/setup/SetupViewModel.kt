/*
 * Holds setup screen state as Compose snapshot states and fills three of them from the base data
 * request. loadSetup suspends on the API call and, only on ApiResult.Success, copies the join
 * count, fans count and price from the returned SetupMeta. Any other result leaves the earlier
 * values, first 0, 0 and an empty price.
 */
package app.setup

import androidx.lifecycle.ViewModel
import app.network.ApiClient
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.CodeResult
import com.dx.prilalia.model.SetupMeta

class SetupViewModel : ViewModel() {
    val selectedTab = mutableIntStateOf(2)
    val joinCount = mutableIntStateOf(0)
    val fansCount = mutableIntStateOf(0)
    val price = mutableStateOf("")
    /** The pay way chosen in the amount dialog (1 WeChat, 2 Alipay); read when a payment fails. */
    @JvmField val payInfo = PayInfo()

    class PayInfo {
        var payWay = 0
    }

    suspend fun loadSetup() {
        val result = ApiClient.instance.suspendApi.requestBaseData("")
        if (result is ApiResult.Success<*>) {
            val meta = (result.data as CodeResult<*>).data as SetupMeta
            joinCount.intValue = meta.joinCommunityCount
            fansCount.intValue = meta.fansCount
            price.value = meta.price
        }
    }
}
