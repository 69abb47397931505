/*
 * Pages collections from MeService's getMeCollections through BaseDataSource; the factory makes a
 * new MeCollectionDataSource for every load of the list and each refresh.
 */
package com.dornetec.resplash.domain.me

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.user.MeService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class MeCollectionDataSource(
    private val meService: MeService,
    scope: CoroutineScope
) : BaseDataSource<Collection>(scope) {

    /**
     * The first argument is always null here; only page and perPage vary.
     */
    override suspend fun getPage(page: Int, perPage: Int) = meService.getMeCollections(null, page, perPage)
}

class MeCollectionDataSourceFactory(
    private val meService: MeService,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Collection>() {
    override fun createDataSource() = MeCollectionDataSource(meService, scope)
}
