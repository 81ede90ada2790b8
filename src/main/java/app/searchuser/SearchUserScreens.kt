/*
 * A user search page in which the text field edits viewModel.keyword and only the 搜索 button copies
 * that into viewModel.query and refreshes. The results, the empty hint and the nickname highlight
 * all follow query, so typing alone changes nothing below the bar. Two local flags guard against
 * overlapping loads. refreshing is raised around every refresh() call, from the button or from a
 * pull. loadingMore is raised around each loadMore() call. Paging is driven by a derived at-end
 * check on the list state, combined with canLoadMore, inside an effect that starts loadMore() in
 * the screen's coroutine scope.
 */
package app.searchuser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.SetupComponents
import app.search.PagedListViewModel
import com.dx.prilalia.model.SearchUser
import com.prilalia.activity.HomePageActivity
import com.prilalia.app.R
import image.NetworkImage
import kotlinx.coroutines.launch

/** The user search: a nickname search bar over the found users, pulled to refresh, paged at the end. */
object SearchUserScreens {
    /**
     * The gold used for the 搜索 button and for the matched parts of nicknames.
     */
    private val Accent = SetupComponents.Gold

    /**
     * Lays out the search bar, the paging trigger and the refreshable result list for viewModel.
     * Refreshes and page loads are started from coroutines in this screen's scope.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SearchUserPage(viewModel: PagedListViewModel) {
        val scope = rememberCoroutineScope()
        // True for the length of a refresh() call started on this screen. It drives the pull
        // indicator and blocks loadMore.
        val refreshing = remember { mutableStateOf(false) }
        // True from the moment a loadMore() is started until it returns, so the effect below
        // cannot start a second one.
        val loadingMore = remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).fillMaxWidth().height(35.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(35.dp)
                        .background(Color(0xFFF0F0EF), RoundedCornerShape(6.dp))
                        .padding(start = 12.dp, end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painterResource(R.drawable.ic_user_search), null, Modifier.size(17.dp))
                    val textColor = Color(0xFF333333)
                    // A controlled field: what it shows is viewModel.keyword, and each edit writes
                    // keyword only.
                    BasicTextField(
                        value = viewModel.keyword.value,
                        onValueChange = { viewModel.keyword.value = it },
                        modifier = Modifier.weight(1f).padding(horizontal = 7.dp),
                        singleLine = true,
                        textStyle = TextStyle(color = textColor, fontSize = 15.sp),
                        cursorBrush = SolidColor(textColor),
                    )
                    // Clearing empties keyword, which also disables 搜索. The query and the shown
                    // results stay as they were.
                    Image(
                        painterResource(R.drawable.ic_user_search_clear), "清除",
                        Modifier.clickable { viewModel.keyword.value = "" }.padding(2.dp).size(12.dp),
                    )
                }
                // Searching copies the typed keyword into the query and loads its first page.
                Text(
                    "搜索",
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .clickable(enabled = viewModel.keyword.value.isNotEmpty()) {
                            // query is written synchronously in the click handler, before the
                            // refresh coroutine starts, so the highlight and hint switch to the
                            // new text at once.
                            viewModel.query.value = viewModel.keyword.value
                            scope.launch {
                                // refreshing is raised before the call and lowered after it. This
                                // shows the pull indicator and keeps the load-more effect off
                                // while the first page loads.
                                refreshing.value = true
                                viewModel.refresh()
                                refreshing.value = false
                            }
                        },
                    color = Accent,
                    fontSize = 15.sp,
                )
            }
            val listState = rememberLazyListState()
            // More pages are asked for only when searched is not 0 and endReached is false.
            val canLoadMore = viewModel.searched.intValue != 0 && !viewModel.endReached.value
            // More is loaded when the last row comes into view, not while a search or refresh loads the first page
            // (it turns the end off and on again while the old last row still shows); a started load runs to its end in
            // the screen's scope, as a restart of the effect would cancel its call (shown as a network error).
            val atEnd = remember {
                // Layout info is read inside derivedStateOf, so only a change in the at-end answer
                // is observed, not every scroll frame.
                derivedStateOf {
                    // With 20 rows and row 19 the last one visible, 19 == 20 - 1 gives true. With
                    // no visible rows last is -1 and the check is false, so an empty list never
                    // counts as at the end.
                    val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                    last >= 0 && last == listState.layoutInfo.totalItemsCount - 1
                }
            }
            LaunchedEffect(atEnd.value, canLoadMore, refreshing.value) {
                // loadingMore is checked here as well as set below. A restart while a load runs,
                // e.g. when canLoadMore flips, therefore starts nothing.
                if (atEnd.value && canLoadMore && !loadingMore.value && !refreshing.value) {
                    // The flag is set before launching, not inside the coroutine, so it is already
                    // true if the effect runs again before the launched load begins.
                    loadingMore.value = true
                    scope.launch {
                        viewModel.loadMore()
                        loadingMore.value = false
                    }
                }
            }
            // A pull reloads with the current query. The indicator follows refreshing, which the
            // pull lambda raises and lowers around the call.
            PullToRefreshBox(
                isRefreshing = refreshing.value,
                onRefresh = {
                    scope.launch {
                        refreshing.value = true
                        viewModel.refresh()
                        refreshing.value = false
                    }
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                // query is read once, so the hint check, the list and every row's highlight use
                // the same text in this pass.
                val query = viewModel.query.value
                // Nothing is shown before a search; an empty result shows the hint.
                if (query.isNotEmpty()) {
                    val users = viewModel.itemsView
                    if (users.isEmpty()) {
                        // Shown only after a search whose result is empty. With no search yet, the
                        // box stays blank.
                        Column(
                            modifier = Modifier.padding(top = 199.dp).fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(painterResource(R.drawable.empty_friend), null, Modifier.size(86.dp))
                            Text("没有找到相关的用户", modifier = Modifier.padding(top = 16.dp), color = Color(0xFF9D9D9D), fontSize = 14.sp)
                        }
                    } else {
                        // listState is attached only here. While the hint or nothing is shown, the
                        // at-end check sees no rows and stays false.
                        LazyColumn(state = listState, modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                            // Rows are keyed by position. Every row except the last gets a
                            // divider.
                            itemsIndexed(users) { index, user ->
                                SearchUserItem(index != users.lastIndex, query, user as SearchUser)
                            }
                        }
                    }
                }
            }
        }
    }

    /** A found user: avatar, nickname with the searched text highlighted, gender and city; tapping opens the profile. */
    @Composable
    fun SearchUserItem(showDivider: Boolean, input: String, user: SearchUser) {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(12.dp))
            // The whole 48 dp row is the tap target. The numeric userId is passed on as text.
            Row(
                modifier = Modifier
                    .clickable { HomePageActivity.start(context, user.userId.toString(), false) }
                    .height(48.dp)
                    .fillMaxWidth(),
            ) {
                NetworkImage(user.avatar, Modifier.clip(CircleShape).size(48.dp), ContentScale.Crop)
                Column(
                    modifier = Modifier.padding(start = 10.dp).padding(vertical = 4.dp).fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Splits the nickname around every non-overlapping, case-sensitive match of
                    // input, appending plain and gold pieces in turn. For nickname abab and input
                    // ab: the match at 0 appends "" and gold ab, and start becomes 2. The match at
                    // 2 appends "" and gold ab, and start becomes 4. Finding no further match
                    // appends "" and stops.
                    val name = buildAnnotatedString {
                        var start = 0
                        while (true) {
                            // An empty input is never searched for. indexOf would find it at start
                            // every time and start would never advance, so this keeps the loop
                            // from running forever; the whole nickname is appended plain instead.
                            val match = if (input.isEmpty()) -1 else user.nickname.indexOf(input, start)
                            if (match < 0) {
                                append(user.nickname.substring(start))
                                break
                            }
                            append(user.nickname.substring(start, match))
                            withStyle(SpanStyle(color = Accent)) { append(user.nickname.substring(match, match + input.length)) }
                            start = match + input.length
                        }
                    }
                    Text(name, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Any gender value other than 2 shows the male icon, including 0.
                        Image(painterResource(if (user.gender == 2) R.drawable.ic_search_female else R.drawable.ic_search_male), null, Modifier.size(14.dp))
                        val city = user.city
                        // The divider and the city appear only for a non-empty city.
                        if (city.isNotEmpty()) {
                            VerticalDivider(modifier = Modifier.padding(horizontal = 4.dp).height(12.dp), thickness = 1.dp, color = Color(0xFF8A8A8A))
                            Text(city, color = Color(0xFF8A8A8A), fontSize = 12.sp)
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            if (showDivider) {
                HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Color(0xFFF2F2F2))
            }
        }
    }
}
