/*
 * Posts a form-encoded payment order request and decodes the reply into PayResponse.
 */
package com.dornetec.resplash.data.pay

import com.dornetec.resplash.data.pay.model.PayResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayService {

    /**
     * code and flavor go out with fixed defaults unless the caller passes other values; the amount
     * travels as a string.
     */
    @FormUrlEncoded
    @POST("pay/order")
    suspend fun getPayOrder(
        @Field("total_amount") total_amount: String,
        @Field("type") type: String,
        @Field("pay_type") pay_type: String,
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): PayResponse
}
