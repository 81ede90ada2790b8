/*
 * Pages through user search results: fetchPage queries the API with the committed query rather
 * than the live keyword, returning the page's list on success and null on any other result.
 */
package app.search

import app.network.ApiClient
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.prilalia.app.PagingLoader
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.ListTotalResult

class PagedListViewModel : PagingLoader(0) {
    // 1 once a search has brought a page back.
    val searched = mutableIntStateOf(0)
    val keyword = mutableStateOf("")
    val query = mutableStateOf("")

    override suspend fun fetchPage(page: Int, perPage: Int): List<*>? {
        val api = ApiClient.api
        val list = api.suspendApi.searchUsers(query.value, page, perPage)
        if (list is ApiResult.Success<*>) {
            val data = (list.data as ListTotalResult<*>).data.list
            this.searched.intValue = 1
            return data
        }
        return null
    }
}
