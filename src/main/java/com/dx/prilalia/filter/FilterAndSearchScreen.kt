package com.dx.prilalia.filter

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.PagedListViewModel
import app.searchuser.SearchUserScreens

/**
 * The filter-and-search page: a back row over the user search (nickname search bar and the users
 * found). showType is the talent the page was opened from; the search page keeps its input in
 * its own field, so onInputChange is not called.
 */
@Composable
fun FilterAndSearchScreen(
    activity: Activity,
    showType: Int,
    onInputChange: (String) -> Unit,
    onClose: () -> Unit
) {
    val viewModel = remember { PagedListViewModel() }
    Column(modifier = Modifier.fillMaxSize()) {
        Text("返回", modifier = Modifier.clickable { onClose() }.padding(12.dp))
        SearchUserScreens.SearchUserPage(viewModel)
    }
}
