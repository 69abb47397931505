/*
 * Retrofit suspend call that fetches donation JSON from a path with code before channel, though
 * the parameters list channel first.
 */
package com.dornetec.resplash.data.donation

import com.dornetec.resplash.data.donation.model.DonationConfig
import retrofit2.http.GET
import retrofit2.http.Path

/**
 *
 * 描述：捐赠数据服务
 */
interface DonationConfigService {

    @GET("/beauty/{code}/{channel}/donation.json")
    suspend fun getDonationConfig(
        @Path("channel") channel: String,
        @Path("code") code: String
    ): DonationConfig
}
