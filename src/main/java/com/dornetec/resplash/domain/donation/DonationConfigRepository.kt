/*
 * Fetches the donation choices for a channel, running the request on dispatcher (Dispatchers.IO
 * unless another is passed) and returning it as the Result that safeApiCall builds. Nothing is
 * cached; each call makes a new request.
 */
package com.dornetec.resplash.domain.donation

import com.dornetec.resplash.data.donation.DonationConfigService
import com.dornetec.resplash.data.donation.model.DonationConfig
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DonationConfigRepository(
    private val donationConfigService: DonationConfigService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The donation choices of this version (code 19) on [channel].
     */
    suspend fun getDonationConfig(channel: String): Result<DonationConfig> =
        safeApiCall(dispatcher) { donationConfigService.getDonationConfig(channel, "19") }
}
