/*
 * Boots the app process: it sets the static instance, then builds the Koin dependency graph from
 * five modules and installs a WorkManager built from getWorkManagerConfiguration. Code that reads
 * instance or resolves Koin dependencies must run after onCreate.
 */
package com.dornetec.resplash

import android.app.Application
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornetec.resplash.di.appModule
import com.dornetec.resplash.di.databaseModule
import com.dornetec.resplash.di.networkModule
import com.dornetec.resplash.di.repositoryModule
import com.dornetec.resplash.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts the Koin graph and WorkManager (its start-up provider is not in the manifest).
 */
class ResplashApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Robolectric makes a new Application per test in one process: the graph restarts with it.
        stopKoin()
        startKoin {
            androidContext(this@ResplashApplication)
            modules(appModule, networkModule, databaseModule, viewModelModule, repositoryModule)
        }
        // WorkManager too: initialize() would keep the first Application's instance.
        val work = workManagerConfiguration
        // setDelegate replaces the process-wide WorkManager with one built on this Application, so
        // each new Application in the process gets a fresh one whose task executor wraps the
        // configuration's.
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, work, WorkManagerTaskExecutor(work.taskExecutor)))
    }

    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    companion object {
        // The JVM name keeps the property getter from clashing with getInstance() below; both
        // return null until onCreate runs.
        @get:JvmName("instance")
        var instance: ResplashApplication? = null
            private set

        fun getInstance() = instance
    }
}
