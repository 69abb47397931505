package com.dornetec.resplash

import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.data.user.model.Me
import com.dornetec.resplash.domain.me.MeRepository
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.xmlParse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResplashApplicationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val koin = GlobalContext.get()

    @Test
    fun signedInUserSurvivesARestartAndIsSentWithEachRequest() {
        val loginUtil = koin.get<LoginUtil>()
        loginUtil.saveUserPrivateInfo("a@b.c", "0cc175b9c0f1b6a831c399e269772661")
        loginUtil.setUserPublicInfoLiveDate(Me("7", "ann", "Ann", null, null, null, true, null, null, null, null))
        LoginUtil.nameLiveData.value = null

        val restarted = LoginUtil(app)
        assertEquals(true, LoginUtil.authorizedIDLiveData.value)
        assertEquals(true, LoginUtil.userVIPLiveData.value)
        assertEquals("Ann", LoginUtil.nameLiveData.value)
        assertEquals(listOf("a@b.c", "0cc175b9c0f1b6a831c399e269772661", null), headersOf(restarted))

        restarted.setUserPublicInfoLiveDate(null)
        restarted.reset()
        LoginUtil(app)
        assertEquals(false, LoginUtil.authorizedIDLiveData.value)
        assertEquals(listOf(null, null, null), headersOf(restarted))
    }

    @Test
    fun browseHistoryKeepsOneEntryPerPhotoAndPrunesOldOnes() = runBlocking {
        val meRepository = koin.get<MeRepository>()
        val dao = koin.get<BrowsePhotoHistoryDao>()
        val now = System.currentTimeMillis()
        fun history(id: String, date: Long) = BrowsePhotosHistory(id, "u", "n", null, "http://127.0.0.1/p", 2, 3, null, date, "photo")
        meRepository.addToBrowsePhotosHistory(history("p1", now - 40L * 24 * 3600 * 1000))
        meRepository.addToBrowsePhotosHistory(history("p2", now - 40L * 24 * 3600 * 1000))
        meRepository.addToBrowsePhotosHistory(history("p1", now))
        meRepository.deleteOldBrowsePhotosHistory()
        withContext(Dispatchers.IO) {
            assertEquals(listOf(now), dao.getPhotosByID("p1").map { it.date })
            assertTrue(dao.getPhotosByID("p2").isEmpty())
        }
    }

    @Test
    fun theKeyOfAnUploadAnswerIsReadFromItsXml() {
        assertEquals("a/b.jpg", xmlParse("<PostResponse><Bucket>b</Bucket><key>a/b.jpg</key></PostResponse>"))
        assertEquals("", xmlParse("<PostResponse><Bucket>b</Bucket></PostResponse>"))
    }

    private fun headersOf(loginUtil: LoginUtil): List<String?> {
        var request: Request? = null
        OkHttpClient.Builder().addInterceptor(loginUtil.interceptor).addInterceptor { chain ->
            request = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("http://127.0.0.1/me").build()).execute()
        return listOf(request!!.header("X-Account"), request!!.header("X-Password"), request!!.header("X-Uid"))
    }
}
