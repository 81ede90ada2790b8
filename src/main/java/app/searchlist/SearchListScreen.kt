/*
 * Shows one filtered list: a header row with the current filter text and a 筛选 button, then a
 * two-column grid of the view model's items. A bottom sheet with the talent panel opens over the
 * page. The items are fetched once when the screen first composes with a given view model, and
 * again after each confirm in the sheet. A confirm closes the sheet, turns the chosen names into
 * header text, resets loadCount, refetches and then hands the result to onConfirm. showPanel and
 * chosen are local remembered state, while items, loading, type and loadCount belong to the view
 * model.
 */
package app.searchlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.SearchBean
import app.search.SearchViewModel
import app.util3.AppUtils
import com.prilalia.activity.HomePageActivity
import image.NetworkImage
import kotlinx.coroutines.launch

/** One filter page: a "筛选" bar opening the talent panel, and the found streams in two columns. */
object SearchListScreen {

    /**
     * Draws the page for viewModel. onConfirm may be null. When it is set, it receives the sheet's
     * result after the header has been updated and the reload has been launched.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SearchList(onConfirm: ((Pair<List<String>, SearchBean>) -> Unit)?, viewModel: SearchViewModel) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // True while the sheet is shown. The 筛选 button sets it, and dismissing or confirming the
        // sheet clears it.
        val showPanel = remember { mutableStateOf(false) }
        // Header text from the last confirm. It starts empty, so the header falls back to the view
        // model's type name.
        val chosen = remember { mutableStateOf("") }
        // Keyed on viewModel, so it runs once on entry and again only if a different view model is
        // passed. A plain recomposition does not refetch.
        LaunchedEffect(viewModel) { viewModel.fetchItems() }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With talents A and B confirmed, the header reads A、B. Before any confirm, or
                // after a confirm with an empty list, the joined text is empty and
                // viewModel.type.name is shown instead.
                Text(chosen.value.ifEmpty { viewModel.type.name }, modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 14.sp)
                Text(
                    "筛选",
                    modifier = Modifier
                        .background(Color(0x1FFF7726), RoundedCornerShape(14.dp))
                        .clickable { showPanel.value = true }
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Color(0xFFFF7726),
                    fontSize = 13.sp,
                )
            }
            // The hint shows only when there are no items and no load is running, so it does not
            // flash while a fetch is in flight. The grid below is still composed, just with no
            // cells.
            if (viewModel.items.isEmpty() && !viewModel.loading.value) {
                Text("暂无内容", modifier = Modifier.fillMaxWidth().padding(top = 120.dp), color = Color(0xFF9D9D9D), fontSize = 14.sp,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center)
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each cell is keyed by trend_id. When the id is null, the item's hash code as
                // text is used instead.
                items(viewModel.items, key = { it.trend_id ?: it.hashCode().toString() }) { trend ->
                    // A tap opens the poster's profile.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { HomePageActivity.start(context, trend.user_id, false) }
                            .aspectRatio(0.75f)
                            .background(Color(0xFFE8E8E8)),
                    ) {
                        // aspectRatio 0.75 is width over height, so a 160 dp wide cell is about
                        // 213 dp tall. The thumbnail fills the cell and is cropped, and the
                        // nickname sits over its bottom-left corner, empty when null.
                        NetworkImage(trend.thumb, Modifier.fillMaxSize(), ContentScale.Crop)
                        Text(
                            trend.user_nickname ?: "",
                            modifier = Modifier.align(Alignment.BottomStart).padding(8.dp),
                            color = Color.White,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
        if (showPanel.value) {
            // The sheet is in composition only while showPanel is true. Dismissing it by drag or
            // an outside tap only hides it and applies nothing.
            ModalBottomSheet(onDismissRequest = { showPanel.value = false }) {
                // The box's height is its width divided by 1.2, e.g. 300 dp on a 360 dp wide
                // sheet.
                Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.2f)) {
                    // Confirming applies the chosen talents and loads the list again.
                    AppUtils.ShowResetConfirm({ result ->
                        showPanel.value = false
                        chosen.value = result.first.joinToString("、")
                        // The header text and the reset count are written before the fetch is
                        // launched. The fetch runs in the screen's scope, not the sheet's, so it
                        // keeps running after the sheet leaves composition when showPanel turns
                        // false.
                        viewModel.loadCount.intValue = 0
                        scope.launch { viewModel.fetchItems() }
                        onConfirm?.invoke(result)
                    }, viewModel)
                }
            }
        }
    }
}
