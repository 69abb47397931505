/*
 * Loads a list for the Paging library a page at a time, calling getPage on a new coroutine in
 * scope for page 1 and then for each next key; loadBefore does nothing, so the list only grows
 * forward. Every load posts LOADING and then its outcome to networkState, and to initialLoad as
 * well for the first page.
 */
package com.dornetec.resplash.domain

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.dornetec.resplash.util.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A list loaded a page at a time (pages count from 1) in [scope], through [getPage].
 */
abstract class BaseDataSource<T>(private val scope: CoroutineScope) : PageKeyedDataSource<Int, T>() {
    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()

    abstract suspend fun getPage(page: Int, perPage: Int): List<T>

    /**
     * Page 1 gets no previous key and 2 as next, and each later page gets key + 1, so keys run 1,
     * 2, 3.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) =
        load(1, params.requestedLoadSize, initialLoad) { callback.onResult(it, null, 2) }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) =
        load(params.key, params.requestedLoadSize, null) { callback.onResult(it, params.key + 1) }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {}

    private fun load(page: Int, perPage: Int, initial: MutableLiveData<NetworkState>?, onResult: (List<T>) -> Unit) {
        scope.launch {
            networkState.postValue(NetworkState.LOADING)
            initial?.postValue(NetworkState.LOADING)
            val state = try {
                val items = getPage(page, perPage)
                onResult(items)
                // Only an empty first page is EMPTY; an empty later page is LOADED.
                if (items.isEmpty() && initial != null) NetworkState.EMPTY else NetworkState.LOADED
            } catch (e: Exception) {
                NetworkState.error(e.message)
            }
            networkState.postValue(state)
            initial?.postValue(state)
        }
    }
}
