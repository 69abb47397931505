/*
 * Retrofit endpoint for the paged collection list; a null order_by, page or per_page is left out
 * of the query string.
 */
package com.dornetec.resplash.data.collection

import com.dornetec.resplash.data.collection.model.Collection
import retrofit2.http.GET
import retrofit2.http.Query

interface CollectionService {
    /**
     * order_by is "all" or "artist" (CollectionDataSource.Order).
     */
    @GET("collections")
    suspend fun getCollections(@Query("order_by") order_by: String?, @Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<Collection>
}
