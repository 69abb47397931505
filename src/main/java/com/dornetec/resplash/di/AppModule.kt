/*
 * Registers app-wide singletons with Koin, and each one is created once and shared. Entries that
 * call androidContext() need a context to have been given when Koin started.
 */
package com.dornetec.resplash.di

import android.app.WallpaperManager
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.NotificationManager
import com.dornetec.resplash.util.download.DownloadManagerWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    // Any component that asks for a CoroutineDispatcher receives Dispatchers.IO.
    single<CoroutineDispatcher> { Dispatchers.IO }
    single { SharedPreferencesRepository(androidContext()) }
    single { LoginUtil(androidContext()) }
    single { NotificationManager() }
    single { WallpaperManager.getInstance(androidContext()) }
    single { DownloadManagerWrapper(androidContext()) }
}
