/*
 * Builds the HTTP stack once: a Moshi instance, an OkHttpClient carrying LoginUtil's interceptor,
 * and a Retrofit that combines the two. Every service interface below is created from that single
 * Retrofit, so all of them share its base URL, client, interceptor and JSON converter. Each
 * definition is a Koin singleton resolved on first request.
 */
package com.dornetec.resplash.di

import com.dornetec.resplash.R
import com.dornetec.resplash.data.category.CategoryService
import com.dornetec.resplash.data.collection.CollectionService
import com.dornetec.resplash.data.config.AppConfigService
import com.dornetec.resplash.data.discover.DiscoverService
import com.dornetec.resplash.data.donation.DonationConfigService
import com.dornetec.resplash.data.download.DownloadService
import com.dornetec.resplash.data.pay.PayService
import com.dornetec.resplash.data.photo.PhotoService
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.user.LoginService
import com.dornetec.resplash.data.user.MeService
import com.dornetec.resplash.data.video.VideoService
import com.dornetec.resplash.util.LoginUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The plain client that uploads the image of a search by image (no app headers).
 */
fun createSearchOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

/**
 * Retrofit on the app's server: the system property resplash.server.url when set, else the
 * server_url resource.
 */
val networkModule = module {
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    // Every request made through the services below passes through this interceptor, because
    // Retrofit gets this client through get().
    single { OkHttpClient.Builder().addInterceptor(get<LoginUtil>().interceptor).build() }
    single {
        Retrofit.Builder()
            .baseUrl(System.getProperty("resplash.server.url") ?: androidContext().getString(R.string.server_url))
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    // Retrofit builds an implementation of each interface at runtime, and its methods then use the
    // client and converter set above.
    single { get<Retrofit>().create(PhotoService::class.java) }
    single { get<Retrofit>().create(VideoService::class.java) }
    single { get<Retrofit>().create(SearchService::class.java) }
    single { get<Retrofit>().create(CategoryService::class.java) }
    single { get<Retrofit>().create(CollectionService::class.java) }
    single { get<Retrofit>().create(DiscoverService::class.java) }
    single { get<Retrofit>().create(UploaderService::class.java) }
    single { get<Retrofit>().create(MeService::class.java) }
    single { get<Retrofit>().create(LoginService::class.java) }
    single { get<Retrofit>().create(DownloadService::class.java) }
    single { get<Retrofit>().create(PayService::class.java) }
    single { get<Retrofit>().create(AppConfigService::class.java) }
    single { get<Retrofit>().create(DonationConfigService::class.java) }
}
