/*
 * Retrofit endpoints for the paged hot searches and blogs of the discovery screen. Both paths
 * start with a slash, so Retrofit resolves them from the host root and drops any path in the base
 * URL.
 */
package com.dornetec.resplash.data.discover

import com.dornetec.resplash.data.blog.Blog
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every endpoint sends flavor and code by default, as CategoryService does.
 */
interface DiscoverService {
    /**
     * The hot searches of the discovery screen.
     */
    @GET("/discover/searches")
    suspend fun getDiscoverSearches(
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<DiscoverSearch>

    @GET("/discover/blogs")
    suspend fun getBlogs(
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<Blog>
}
