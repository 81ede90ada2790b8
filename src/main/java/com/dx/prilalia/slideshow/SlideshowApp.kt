/*
 * SlideshowApp calls refresh once while the activity's loading flag is on. It then shows
 * SlideshowScreen and composes LoadingDialog over that same flag. SlideshowScreen reads the
 * viewModel's items, currentItem and isPlaying on each recomposition. It passes the chosen music's
 * url and the playing flag to SlideshowPlayer, and opens a bottom sheet that holds MusicList.
 * MusicList sends taps back through selectItem and togglePlaying. The choice shown by the header
 * button, the list and the player is therefore the one stored in the viewModel.
 */
package com.dx.prilalia.slideshow

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.net.Uri
import app.ui.LoadingDialog
import com.dx.prilalia.slideshow.models.MusicItem
import com.prilalia.activity.SendContentActivity
import com.prilalia.app.R
import kotlinx.coroutines.launch
import viewmodel.MusicPlayerViewModel

/**
 * The slideshow preview screen of SlideshowPreviewActivity: the music list is loaded once under
 * the loading dialog; back closes the screen, "下一步" hands the pictures and the chosen music's
 * template id to SendContentActivity.
 */
@Composable
fun SlideshowApp(context: SlideshowPreviewActivity, images: List<PhotoItem>) {
    val viewModel = context.viewModel
    // With Unit as its key, this effect runs once each time SlideshowApp enters composition, not
    // on recomposition. The loading flag stays on until refresh returns.
    LaunchedEffect(Unit) {
        context.photoHolder.setLoading(true)
        viewModel.refresh()
        context.photoHolder.setLoading(false)
    }
    // On continue, the Uris go into the "images" extra as a parcelable ArrayList.
    // music_template_id is the current item's id, or 0 when no music has been chosen.
    SlideshowScreen(
        images,
        viewModel,
        onBack = { context.finish() },
        onContinue = {
            val intent = Intent(context, SendContentActivity::class.java)
            intent.putParcelableArrayListExtra("images", ArrayList(images))
            intent.putExtra("music_template_id", viewModel.currentItem.value?.id ?: 0)
            context.startActivity(intent)
        },
    )
    // Composed after the screen, with the same photoHolder whose loading flag the effect above
    // turns on and off.
    LoadingDialog(context.photoHolder, null)
}

/**
 * The slideshow over its music, a back button, the music button (opens the music sheet) and the
 * continue button. Once music is listed and none is chosen, one is picked at random.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SlideshowScreen(images: List<PhotoItem>, viewModel: MusicPlayerViewModel, onBack: () -> Unit, onContinue: () -> Unit) {
    // This scope belongs to this composition. The close button needs it because sheetState.hide
    // has to run in a coroutine.
    val scope = rememberCoroutineScope()
    // The effect below is keyed on this boolean, not on the list, so it reruns only when the list
    // turns from empty to non-empty or back. For example, a first load of 10 items makes a random
    // pick, and a later page of 10 more does not.
    val hasItems = viewModel.items.isNotEmpty()
    LaunchedEffect(hasItems) {
        val items = viewModel.items
        // The pick happens only when nothing is chosen yet, so a user's choice is never replaced.
        // The isNotEmpty guard keeps random() away from an empty list, where it would throw.
        if (viewModel.currentItem.value == null && items.isNotEmpty()) {
            viewModel.selectItem(items.random() as MusicItem)
        }
    }
    // When this is false, the ModalBottomSheet is not in composition at all.
    var showSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded, the sheet opens straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // System back calls the same onBack as the top-left button.
    BackHandler(onBack = onBack)
    // music is read once per recomposition. When it is null, the header shows the "选择音乐" label in
    // a fixed 100×32 dp box. Otherwise the box wraps the icon and name with 8 dp side padding.
    val music = viewModel.currentItem.value
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // No music, or a music without a url, gives the player a null Uri.
        SlideshowPlayer(images, music?.url?.let { Uri.parse(it) }, viewModel.isPlaying.value)
        Box(modifier = Modifier.statusBarsPadding().padding(8.dp).fillMaxWidth().height(48.dp)) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(R.drawable.icon_back_white), contentDescription = "返回", tint = Color.White)
            }
            // The whole pill opens the music sheet, whether or not a music is chosen.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0x80808080))
                    .clickable { showSheet = true }
                    .then(if (music == null) Modifier.size(100.dp, 32.dp) else Modifier.height(32.dp).padding(horizontal = 8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                if (music == null) {
                    Text("选择音乐", color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.slideshow_icon_music), contentDescription = null, modifier = Modifier.size(12.dp))
                        Spacer(Modifier.width(6.dp))
                        Text(music.name, color = Color.White, fontSize = 14.sp)
                        // The trailing 20 dp spacer widens the pill on the right of the name.
                        Spacer(Modifier.width(20.dp))
                    }
                }
            }
        }
        // The pill is 258×36 dp and sits 36 dp above the bottom. Its 39 dp corner radius is more
        // than half the height, so both ends are fully round.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 36.dp)
                .size(258.dp, 36.dp)
                .clip(RoundedCornerShape(39.dp))
                .background(Color(0xFFFF5023))
                .clickable(onClick = onContinue),
            contentAlignment = Alignment.Center,
        ) {
            Text("下一步", color = Color.White, fontSize = 16.sp)
        }
        if (showSheet) {
            // A swipe down or a scrim tap reaches onDismissRequest, which clears showSheet and
            // removes the sheet.
            ModalBottomSheet(
                onDismissRequest = { showSheet = false },
                sheetState = sheetState,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = Color.White,
            ) {
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Text("选择音乐", modifier = Modifier.align(Alignment.Center), fontSize = 16.sp)
                    IconButton(
                        onClick = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                // showSheet is cleared only once the sheet is really hidden. The
                                // sheet slides out before it leaves composition, and it stays if
                                // the hide did not finish.
                                if (!sheetState.isVisible) showSheet = false
                            }
                        },
                        modifier = Modifier.align(Alignment.CenterEnd),
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = "关闭")
                    }
                }
                // The list shares this viewModel, so a pick in the sheet updates the header pill
                // and the player at once.
                MusicList(viewModel)
            }
        }
    }
}

/**
 * The music templates, 10 apart: pulling down reloads the first page, reaching the last row loads
 * the next one until the end. A tap picks a music; the picked row pauses or plays it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicList(viewModel: MusicPlayerViewModel) {
    // onRefresh is a plain callback, so the refresh runs in a coroutine of this composition.
    val scope = rememberCoroutineScope()
    var refreshing by remember { mutableStateOf(false) }
    var loadingMore by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = {
            scope.launch {
                // refreshing is set on both sides of refresh, so the pull indicator stays shown
                // while the call runs.
                refreshing = true
                viewModel.refresh()
                refreshing = false
            }
        },
        modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp),
    ) {
        val items = viewModel.items
        // With no items, no LazyColumn is composed. visibleItemsInfo is then empty and atEnd stays
        // false, so loadMore is not called.
        if (items.isNotEmpty()) {
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.fillMaxWidth()) {
                items(items.size) { index ->
                    val item = items[index] as MusicItem
                    // A row counts as selected when its item equals the current one.
                    val selected = item == viewModel.currentItem.value
                    MusicItemRow(
                        item, selected, selected && viewModel.isPlaying.value,
                        onClick = { viewModel.selectItem(item) },
                        onTogglePlay = { viewModel.togglePlaying() },
                    )
                }
                // The spinner row is one extra item after the list. While it is visible, its index
                // equals items.size, so atEnd stays true.
                if (loadingMore) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    }
                }
            }
        }
    }
    val atEnd by remember {
        // derivedStateOf recomputes on every scroll change but reports only when the boolean
        // flips. This keeps the effect below from restarting on each scroll frame. With 10 items,
        // a last visible index of 9 satisfies 9 >= 9, so atEnd is true.
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            last != null && last >= viewModel.items.size - 1
        }
    }
    // This runs again each time atEnd flips. After a page of 10 more arrives, index 9 < 19 makes
    // atEnd false, and scrolling down to the new last row makes it true again.
    LaunchedEffect(atEnd) {
        // Once endReached is true, reaching the bottom loads nothing more.
        if (atEnd && !viewModel.endReached.value) {
            loadingMore = true
            viewModel.loadMore()
            loadingMore = false
        }
    }
}
