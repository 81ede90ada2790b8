package app.search

import app.network.ApiClient
import app.ui.banner.b0
import com.prilalia.app.PagingLoader
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.ListTotalResult

class PagedListViewModel : PagingLoader(0) {
    val page = b0.w(0)
    val keyword = b0.y("")
    val query = b0.y("")

    /**
     * Searches users by query, not the live keyword. Any non-success result returns null.
     */
    override suspend fun fetchPage(page: Int, perPage: Int): List<*>? {
        val api = ApiClient.api
        val list = api.service().searchUsers(query.value, page, perPage)
        if (list is ApiResult.Success) {
            val data = (list.data as ListTotalResult<*>).data.list
            this.page.intValue = 1
            return data
        }
        return null
    }
}
