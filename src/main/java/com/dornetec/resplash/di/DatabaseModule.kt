/*
 * Builds one Room database in the file resplash.db and resolves both DAOs from that same instance,
 * so they share its connection.
 */
package com.dornetec.resplash.di

import androidx.room.Room
import com.dornetec.resplash.data.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "resplash.db").build() }
    single { get<AppDatabase>().browsePhotoHistoryDao() }
    single { get<AppDatabase>().autoWallpaperUserDao() }
}
