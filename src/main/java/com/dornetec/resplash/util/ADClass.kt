/*
 * Holds one shared AppConfig; reading it before assignment throws.
 */
package com.dornetec.resplash.util

import com.dornetec.resplash.data.config.model.AppConfig

class ADClass{
    companion object{
        lateinit var mAppConfig: AppConfig
    }
}
