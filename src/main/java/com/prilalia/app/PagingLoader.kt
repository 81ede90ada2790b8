/*
 * Base ViewModel for paged lists shown in Compose. Subclasses supply fetchPage; loadMore appends
 * to items and refresh replaces them. page holds the next page to fetch, and endReached stops
 * further loadMore calls once a page comes back null or short.
 */
package com.prilalia.app

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList

abstract class PagingLoader() : ViewModel() {
    val pageSize: Int = 20
    val items: SnapshotStateList<Any?> = SnapshotStateList()
    val itemsView: SnapshotStateList<Any?>
        get() = items
    var page: Int = 1
    val endReached: MutableState<Boolean> = mutableStateOf(false)

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    abstract suspend fun fetchPage(page: Int, pageSize: Int): List<Any?>?

    suspend fun loadMore() {
        if (endReached.value) {
            return
        }
        val pageNo = page
        val list = fetchPage(pageNo, pageSize)
        if (list != null) {
            items.addAll(list)
        }
        // A short page ends paging. For example, with pageSize 20, a page of 13 items is added,
        // endReached becomes true, and page stays the same.
        if (list == null || list.size < pageSize) {
            endReached.value = true
            Log.d(this::class.simpleName.toString(), "onLoadMore---has reached the end at page $page")
            return
        }
        page += 1
    }

    suspend fun refresh() {
        page = 1
        endReached.value = false
        val pageNo = page
        val list = fetchPage(pageNo, pageSize)
        // A null result keeps the old items but still marks the end.
        if (list != null) {
            items.clear()
            items.addAll(list)
        }
        if (list == null || list.size < pageSize) {
            endReached.value = true
            Log.d(this::class.simpleName.toString(), "refresh:---has reached the end at page $page")
            return
        }
        page += 1
    }
}
