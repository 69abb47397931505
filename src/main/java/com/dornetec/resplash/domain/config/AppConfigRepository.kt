/*
 * Fetches the app config for a channel, running the request on dispatcher (Dispatchers.IO unless
 * another is passed) and returning it as the Result that safeApiCall builds. Nothing is cached;
 * each call makes a new request.
 */
package com.dornetec.resplash.domain.config

import com.dornetec.resplash.data.config.AppConfigService
import com.dornetec.resplash.data.config.model.AppConfig
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppConfigRepository(
    private val appConfigService: AppConfigService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The config of this version (code 19) on [channel].
     */
    suspend fun getAppConfig(channel: String): Result<AppConfig> =
        safeApiCall(dispatcher) { appConfigService.getAppConfig(channel, "19") }
}
