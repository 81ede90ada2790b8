/*
 * Loads the talent types for showType into remembered state and builds the screen from that list
 * with Compose: a row of tab titles over a HorizontalPager whose page count is the list size plus
 * one. Tabs and pager share pagerState, so tapping a title animates the pager, and the current
 * page picks the highlighted title. Each type page gets its own SearchViewModel, and the last page
 * reports its keyword through onInputChange.
 */
package com.dx.prilalia.filter

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.network.ApiClient
import app.search.PagedListViewModel
import app.search.SearchViewModel
import app.searchlist.SearchListScreen
import app.searchuser.SearchUserScreens
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.CodeResult
import com.dx.prilalia.model.FilterShowType
import kotlinx.coroutines.launch

/**
 * The filter and search screen: a tab for each talent type the server offers (filter pages of
 * streams) and a last tab searching users by nickname. The page of [showType] is shown first.
 */
@Composable
fun FilterAndSearchScreen(activity: Activity, showType: Int, onInputChange: (String) -> Unit, onClose: () -> Unit) {
    val types = remember { mutableStateOf<List<FilterShowType>>(emptyList()) }
    // Reruns the request whenever showType changes; a failed result or null data leaves the list
    // as it was, at first empty.
    LaunchedEffect(showType) {
        val result = ApiClient.api.suspendApi.filterArgumentTalentTemplates(showType)
        // Items that are not FilterShowType are dropped by filterIsInstance.
        if (result is ApiResult.Success<*>) {
            ((result.data as CodeResult<*>?)?.data as List<*>?)?.let { list -> types.value = list.filterIsInstance<FilterShowType>() }
        }
    }
    val list = types.value
    // An empty list gives one page, the search page; three types give four pages.
    val pagerState = rememberPagerState { list.size + 1 }
    val scope = rememberCoroutineScope()
    LaunchedEffect(list) {
        // A start of 0 needs no scroll and -1 means no type matched, so both stay on the first
        // page; a match at index 2 scrolls there without animation.
        val start = list.indexOfFirst { it.id == showType }
        if (start > 0) pagerState.scrollToPage(start)
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("返回", modifier = Modifier.clickable { onClose() }.padding(end = 12.dp), color = Color(0xFF333333), fontSize = 15.sp)
            // The search title is appended last, so title index and page index line up.
            val titles = list.map { it.name } + "搜索"
            titles.forEachIndexed { index, title ->
                val current = pagerState.currentPage == index
                Text(
                    title,
                    modifier = Modifier
                        .clickable { scope.launch { pagerState.animateScrollToPage(index) } }
                        .padding(horizontal = 10.dp),
                    color = if (current) Color(0xFFFF7726) else Color(0xFF8A8A8A),
                    fontSize = if (current) 17.sp else 15.sp,
                    fontWeight = if (current) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
            if (page == list.size) {
                // The last page searches users by nickname.
                val searchModel: PagedListViewModel = viewModel()
                // Keyed on the keyword, so it reports the keyword once when the page is first
                // composed and again after each change.
                LaunchedEffect(searchModel.keyword.value) { onInputChange(searchModel.keyword.value) }
                SearchUserScreens.SearchUserPage(searchModel)
            } else {
                val type = list[page]
                // The key holds the type id, so each type page keeps its own model; the factory
                // lambda runs only when no model for that key exists yet.
                val model: SearchViewModel = viewModel(key = "filter_" + type.id) { SearchViewModel(type, list) }
                SearchListScreen.SearchList(null, model)
            }
        }
    }
}
