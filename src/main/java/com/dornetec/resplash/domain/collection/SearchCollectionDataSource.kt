/*
 * Pages the collections matching a query from SearchService. The factory fixes the query, so the
 * sources it creates on each refresh repeat the same search; a new query needs a new factory.
 */
package com.dornetec.resplash.domain.collection

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class SearchCollectionDataSource(
    private val searchService: SearchService,
    private val query: String,
    scope: CoroutineScope
) : BaseDataSource<Collection>(scope) {

    /**
     * page and perPage come from BaseDataSource, page counting from 1.
     */
    override suspend fun getPage(page: Int, perPage: Int) = searchService.searchCollections(query, page, perPage)
}

class SearchCollectionDataSourceFactory(
    private val searchService: SearchService,
    private val query: String,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Collection>() {
    override fun createDataSource() = SearchCollectionDataSource(searchService, query, scope)
}
