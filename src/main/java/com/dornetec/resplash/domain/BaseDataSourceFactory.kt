/*
 * Turns a BaseDataSource subclass into a Listing. Each create() makes a fresh source and posts it
 * to sourceLiveData, so the switchMapped states always follow the newest source. refresh
 * invalidates the current source, after which the Paging library calls create() again and the
 * states move to the new one.
 */
package com.dornetec.resplash.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

abstract class BaseDataSourceFactory<T> : DataSource.Factory<Int, T>() {
    private val sourceLiveData = MutableLiveData<BaseDataSource<T>>()

    abstract fun createDataSource(): BaseDataSource<T>

    override fun create(): DataSource<Int, T> = createDataSource().also { sourceLiveData.postValue(it) }

    /**
     * Every page, the first included, asks for [pageSize] items.
     */
    fun createListing(pageSize: Int = 30): Listing<T> {
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .setEnablePlaceholders(false)
            .build()
        return Listing(
            pagedList = LivePagedListBuilder(this, config).build(),
            networkState = Transformations.switchMap(sourceLiveData) { it.networkState },
            refreshState = Transformations.switchMap(sourceLiveData) { it.initialLoad },
            refresh = { sourceLiveData.value?.invalidate() }
        )
    }
}
