package com.dornetec.resplash.domain

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.dornetec.resplash.util.NetworkState

/**
 * A paged list with the state of its loads: refreshState for the first page, networkState for
 * every page; refresh reloads from the first page.
 */
data class Listing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: () -> Unit
)
