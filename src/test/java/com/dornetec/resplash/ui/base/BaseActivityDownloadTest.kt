/*
 * Drives MainActivity's downloadPhoto through each way it can end, and checks what the user is
 * told and what gets recorded. JUnit builds a new test instance for each test, so every test gets
 * its own started activity, and close tears it down afterwards. Photos come from the Koin
 * PhotoRepository, and login and VIP state are set straight on LoginUtil's LiveData. Results are
 * read from the latest toast or dialog, the file in picturesDir, the download counter in shared
 * preferences and the detail view model's download id or UUID.
 */
package com.dornetec.resplash.ui.base

import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.ui.donation.DonationActivity
import com.dornetec.resplash.ui.login.LoginActivity
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.picturesDir
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * BaseActivity's photo download: the VIP/login gate, the worker and its broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityDownloadTest : ServerTest() {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun close() {
        // Takes the activity through pause, stop and destroy so it does not outlive its test.
        controller.pause().stop().destroy()
    }

    /**
     * Blocks on the repository call. The cast throws if the result is not a Success, so the test
     * fails here rather than at a later assertion.
     */
    private fun photo(id: String) = runBlocking { GlobalContext.get().get<PhotoRepository>().getPhotoDetails(id) as Result.Success }.value

    private fun signIn(loggedIn: Boolean, vip: Boolean) {
        LoginUtil.authorizedIDLiveData.value = loggedIn
        LoginUtil.userVIPLiveData.value = vip
    }

    private fun text(id: Int) = activity.getString(id)

    @Test
    fun aFreePhotoIsDownloadedTrackedAndCounted() {
        signIn(loggedIn = false, vip = false)
        // Read before the download so the last assertion checks for a rise of exactly one: 7
        // before must become 8 after.
        val downloads = photo("p1").downloads!!
        activity.downloadPhoto(photo("p1"))
        assertEquals(text(R.string.download_started), ShadowToast.getTextOfLatestToast())
        // Every check below needs the download worker to have finished first.
        awaitDownload(activity)
        assertTrue(File(picturesDir(), "beauty-p1.jpg").length() > 0)
        assertEquals(text(R.string.download_complete), ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.sharedPreferencesRepository.downloadCount)
        assertEquals(downloads + 1, photo("p1").downloads)
    }

    @Test
    fun aFailedDownloadSaysSoAndIsNotCounted() {
        // Fetched before failWith is set, because with the server answering 500 this read would
        // not be a Success and the cast would throw.
        val photo = photo("p1")
        server.failWith = 500
        try {
            activity.downloadPhoto(photo)
            awaitDownload(activity)
        } finally {
            server.failWith = null
        }
        assertEquals(text(R.string.oops), ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.sharedPreferencesRepository.downloadCount)
    }

    @Test
    fun theSystemDownloaderHandsItsFailureAndCompletionOnAndIsCounted() {
        signIn(loggedIn = false, vip = false)
        activity.sharedPreferencesRepository.sharedPreferences.edit().putString("downloader", "system").commit()
        // Two rounds on the same photo, a failed download and then a successful one. The final
        // count of 1 shows that only the success is counted.
        for ((status, toast) in listOf(DownloadManager.STATUS_FAILED to R.string.oops, DownloadManager.STATUS_SUCCESSFUL to R.string.download_complete)) {
            activity.downloadPhoto(photo("p1"))
            val id = activity.detailViewModel.downloadId!!
            // The status is set on Robolectric's shadow of the enqueued request before the
            // broadcast, so the receiver reads that status for this id.
            shadowOf(shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(id)).status = status
            activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            // Runs the broadcast delivery and the toast it leads to.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text(toast), ShadowToast.getTextOfLatestToast())
        }
        assertEquals(1, activity.sharedPreferencesRepository.downloadCount)
    }

    @Test
    fun aVipPhotoNeedsALoginFirst() {
        signIn(loggedIn = false, vip = false)
        activity.downloadPhoto(photo("p6"))
        assertEquals(text(R.string.need_to_log_in), ShadowToast.getTextOfLatestToast())
        // Not logged in, the VIP photo sends the user to LoginActivity, and downloadUUID stays
        // null.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.detailViewModel.downloadUUID)
    }

    @Test
    fun aVipPhotoIsDownloadedForAVipUser() {
        signIn(loggedIn = true, vip = true)
        activity.downloadPhoto(photo("p6"))
        awaitDownload(activity)
        assertEquals(text(R.string.download_complete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aVipPhotoOffersOthersTheDonation() {
        signIn(loggedIn = true, vip = false)
        // Logged in without VIP, a dialog comes up. Its positive button leads to DonationActivity,
        // and again no download UUID is set.
        activity.downloadPhoto(photo("p6"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DonationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.detailViewModel.downloadUUID)
    }
}
