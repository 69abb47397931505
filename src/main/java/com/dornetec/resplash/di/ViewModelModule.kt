/*
 * Declares how Koin builds each ViewModel, tied to the lifecycle of the screen that requests it.
 * Each get() is resolved by the parameter type at that position from the app, database and network
 * modules. For example, a CoroutineDispatcher parameter receives Dispatchers.IO. A constructor
 * whose parameter count or types change must be updated here, or resolution fails at runtime.
 */
package com.dornetec.resplash.di

import com.dornetec.resplash.ui.autowallpaper.users.AutoWallpaperUserViewModel
import com.dornetec.resplash.ui.categorytab.CategoryViewModel
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.ui.donation.DonationViewModel
import com.dornetec.resplash.ui.login.LoginViewModel
import com.dornetec.resplash.ui.main.MainViewModel
import com.dornetec.resplash.ui.me.EditProfileViewModel
import com.dornetec.resplash.ui.me.MeViewModel
import com.dornetec.resplash.ui.pay.PayViewModel
import com.dornetec.resplash.ui.photo.detail.PhotoDetailViewModel
import com.dornetec.resplash.ui.search.SearchViewModel
import com.dornetec.resplash.ui.uploader.UploaderViewModel
import com.dornetec.resplash.ui.video.MainVideoViewModel
import com.dornetec.resplash.ui.video.VideoDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Only the argument count is written here, and types come from the constructor. A parameter
    // type with no registered definition throws when the ViewModel is first requested.
    viewModel { AutoWallpaperUserViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { CollectionViewModel(get(), get(), get(), get()) }
    viewModel { MeViewModel(get(), get()) }
    viewModel { EditProfileViewModel(get()) }
    viewModel { UploaderViewModel(get(), get(), get(), get()) }
    viewModel { MainVideoViewModel(get(), get(), get(), get()) }
    viewModel { VideoDetailViewModel(get(), get(), get()) }
    viewModel { MainViewModel(get()) }
    viewModel { PhotoDetailViewModel(get(), get(), get(), get()) }
    viewModel { DonationViewModel(get(), get(), get()) }
    viewModel { PayViewModel(get()) }
    viewModel { SearchViewModel(get(), get(), get()) }
    viewModel { CategoryViewModel(get()) }
}
