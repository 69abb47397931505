/*
 * Retrofit download calls: one streams a file from an absolute URL with a Referer header, the
 * other calls a relative photo download endpoint.
 */
package com.dornetec.resplash.data.download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(
        @Url fileUrl: String,
        @Header("Referer") referer: String
    ): ResponseBody

    @GET("photos/{id}/download")
    suspend fun trackDownload(
        @Path("id") id: String
    ): ResponseBody
}
