package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.dx.prilalia.model.FilterShowType
import com.dx.prilalia.model.ListTotalResult
import com.dx.prilalia.model.Trends
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The filter the list was asked with: the talent template ids, comma separated. */
data class SearchBean(val templateIds: String)

/**
 * One filter page: the streams of the chosen talents ("才艺"). [labels] are the talent types the
 * filter offers, [selected] the ids chosen in the reset/confirm panel; [loadCount] is the talent
 * picked on the page itself (0 = the page's own type).
 */
class SearchViewModel(val type: FilterShowType, val labels: List<FilterShowType>) : ViewModel() {
    val items: SnapshotStateList<Trends> = SnapshotStateList()
    val selected: SnapshotStateList<Int> = SnapshotStateList()
    val loadCount = mutableIntStateOf(0)
    val loading = mutableStateOf(false)

    fun toggleLabel(id: Int) {
        if (!selected.remove(id)) selected.add(id)
    }

    fun resetLabels() {
        selected.clear()
    }

    /** The names of the chosen talents and the filter they make (the page's own type when none is chosen). */
    fun getSelectedLabels(): Pair<List<String>, SearchBean> {
        val chosen = labels.filter { selected.contains(it.id) }
        val ids = if (chosen.isEmpty()) type.id.toString() else chosen.joinToString(",") { it.id.toString() }
        return Pair(chosen.map { it.name }, SearchBean(ids))
    }

    /** Loads the first page of streams for the current filter; a failed call keeps the list. */
    suspend fun fetchItems() {
        val templateIds = if (loadCount.intValue != 0) loadCount.intValue.toString() else getSelectedLabels().second.templateIds
        loading.value = true
        val list = withContext(Dispatchers.IO) {
            try {
                val response = ApiClient.api.service()
                    .filterStreams("1", "20", "", "", "", templateIds, "filter").execute()
                (response.body() as ListTotalResult<*>?)?.data?.list
            } catch (e: Exception) {
                null
            }
        }
        loading.value = false
        if (list != null) {
            items.clear()
            list.forEach { if (it is Trends) items.add(it) }
        }
    }
}

/** The talent chips of the reset/confirm panel; a tap selects or unselects one. */
fun LazyGridScope.screenLabelItems(viewModel: SearchViewModel) {
    items(viewModel.labels, key = { it.id }) { label ->
        val on = viewModel.selected.contains(label.id)
        Text(
            label.name,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(if (on) Color(0x1FFF7726) else Color(0xFFF5F5F5), RoundedCornerShape(16.dp))
                .clickable { viewModel.toggleLabel(label.id) }
                .wrapContentHeight(),
            color = if (on) Color(0xFFFF7726) else Color(0xFF333333),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}
