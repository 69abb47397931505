/*
 * Builds a new header map for each Glide load that imitates a desktop browser. The referer is only
 * matched by substring and is never sent itself.
 */
package com.dornetec.resplash.util

import com.bumptech.glide.load.model.Headers

class RequestHeader(private val referer: String) : Headers {

    override fun getHeaders(): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        // The first matching keyword wins, and a referer matching neither gets no Host header.
        when {
            referer.contains("zcool") -> {
                headers["Host"] = "img.zcool.cn"
            }
            referer.contains("duitang") -> {
                headers["Host"] = "c-ssl.duitang.com"
            }
        }
        headers["Accept"] = "*/*"
        headers["Accept-Language"] = "zh-cn"
        headers["Connection"] = "keep-alive"
        headers["Accept-Encoding"] = "gzip,deflate,br"
        headers["User-Agent"] =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Safari/537.36"
        return headers
    }
}
