/*
 * Registers the app's repositories with Koin as singletons, so each injection of a repository type
 * gets one shared instance. Constructor arguments are resolved by type through get() from
 * definitions in other modules, which must be loaded together with this one.
 */
package com.dornetec.resplash.di

import com.dornetec.resplash.domain.autowallpaper.AutoWallpaperRepository
import com.dornetec.resplash.domain.billing.BillingRepository
import com.dornetec.resplash.domain.category.CategoryRepository
import com.dornetec.resplash.domain.collection.CollectionRepository
import com.dornetec.resplash.domain.config.AppConfigRepository
import com.dornetec.resplash.domain.discover.DiscoverRepository
import com.dornetec.resplash.domain.donation.DonationConfigRepository
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.me.MeRepository
import com.dornetec.resplash.domain.pay.PayRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.domain.uploader.UserRepository
import com.dornetec.resplash.domain.video.VideoRepository

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val repositoryModule = module {
    // createdAtStart builds the instance when Koin starts rather than on first injection, so a
    // missing dependency fails at startup instead of later.
    single(createdAtStart = true) { PhotoRepository(get(), get(), get(), get(), get()) }
    single(createdAtStart = true) { VideoRepository(get(), get(), get(), get(), get()) }
    single(createdAtStart = true) { DiscoverRepository(get(), get(), get(), get()) }
    single(createdAtStart = true) { CollectionRepository(get(), get(), get()) }
    single(createdAtStart = true) { UserRepository(get(), get(), get()) }
    single(createdAtStart = true) { MeRepository(get(), get()) }
    single(createdAtStart = true) { CategoryRepository(get()) }
    single(createdAtStart = true) { LoginRepository(get(), get(), get()) }
    single(createdAtStart = true) { PayRepository(get()) }
    single(createdAtStart = true) { AppConfigRepository(get()) }
    single(createdAtStart = true) { DonationConfigRepository(get()) }
    // androidApplication() needs the Application context given to Koin at startup; without it,
    // resolution throws.
    single(createdAtStart = true) { BillingRepository(androidApplication()) }
    // Without createdAtStart, this repository is built lazily on its first request.
    single { AutoWallpaperRepository(get(), get(), get()) }
}
