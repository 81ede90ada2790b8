package com.dx.prilalia.filter

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.PagedListViewModel
import com.dx.prilalia.model.SearchUser
import com.prilalia.activity.HomePageActivity
import kotlinx.coroutines.launch

/**
 * Search users by nickname: the typed text is searched when 搜索 is tapped, the users found are
 * listed (tap opens the profile), and 没有找到相关用户 shows when a search finds none. showType is the
 * talent the filter was opened from.
 */
@Composable
fun FilterAndSearchScreen(
    activity: Activity,
    showType: Int,
    onInputChange: (String) -> Unit,
    onClose: () -> Unit
) {
    val viewModel = remember { PagedListViewModel() }
    val searched = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().padding(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text("返回", modifier = Modifier.clickable { onClose() }.padding(8.dp))
            TextField(
                value = viewModel.keyword.value,
                onValueChange = {
                    viewModel.keyword.value = it
                    onInputChange(it)
                },
                modifier = Modifier.weight(1f),
                placeholder = { Text("输入昵称") }
            )
            Button(onClick = {
                viewModel.query.value = viewModel.keyword.value.trim()
                scope.launch {
                    viewModel.refresh()
                    searched.value = true
                }
            }) { Text("搜索") }
        }
        if (searched.value && viewModel.items.isEmpty()) {
            Text("没有找到相关用户", modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(viewModel.items.filterIsInstance<SearchUser>()) { user ->
                Text(
                    user.nickname + "  " + user.city,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { HomePageActivity.start(activity, user.userId.toString(), false) }
                        .padding(12.dp)
                )
            }
        }
    }
}
