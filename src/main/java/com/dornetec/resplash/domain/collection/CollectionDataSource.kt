/*
 * Pages collections from CollectionService in an Order, sending the order's value string to the
 * service. The factory keeps the chosen order, so each source it creates after a refresh loads the
 * same list.
 */
package com.dornetec.resplash.domain.collection

import com.dornetec.resplash.data.collection.CollectionService
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class CollectionDataSource(
    private val collectionService: CollectionService,
    private val order: Order,
    scope: CoroutineScope
) : BaseDataSource<Collection>(scope) {

    override suspend fun getPage(page: Int, perPage: Int) = collectionService.getCollections(order.value, page, perPage)

    companion object {
        // Only "all" and "artist" exist; a new constant adds a value the service receives as it
        // stands.
        enum class Order(val value: String) { ALL("all"), ARTIST("artist") }
    }
}

class CollectionDataSourceFactory(
    private val collectionService: CollectionService,
    private val order: CollectionDataSource.Companion.Order,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Collection>() {
    override fun createDataSource() = CollectionDataSource(collectionService, order, scope)
}
