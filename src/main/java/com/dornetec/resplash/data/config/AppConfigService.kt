/*
 * Retrofit endpoint that fetches the AppConfig JSON, with the code and channel filling the path.
 */
package com.dornetec.resplash.data.config

import com.dornetec.resplash.data.config.model.AppConfig

import retrofit2.http.GET
import retrofit2.http.Path

interface AppConfigService {

    @GET("/beauty/{code}/{channel}/appConfig.json")
    suspend fun getAppConfig(
        @Path("channel") channel: String,
        @Path("code") code: String
    ): AppConfig
}
