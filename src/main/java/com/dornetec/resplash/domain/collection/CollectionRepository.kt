/*
 * Builds collection Listings: a browse in an Order through CollectionService, or a keyword search
 * through SearchService. Each call makes its own factory, so two listings never share state or
 * refresh, and each loads 30 a page in the caller's scope.
 */
package com.dornetec.resplash.domain.collection

import com.dornetec.resplash.data.collection.CollectionService
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.domain.Listing
import kotlinx.coroutines.CoroutineScope

class CollectionRepository(
    private val collectionService: CollectionService,
    private val searchService: SearchService,
    private val browsePhotoHistoryDao: BrowsePhotoHistoryDao
) {

    fun getCollections(orderBy: CollectionDataSource.Companion.Order, scope: CoroutineScope): Listing<Collection> =
        CollectionDataSourceFactory(collectionService, orderBy, scope).createListing()

    fun searchCollections(query: String, scope: CoroutineScope): Listing<Collection> =
        SearchCollectionDataSourceFactory(searchService, query, scope).createListing()
}
