/*
 * Extension helpers on BaseActivity that gate downloads and wallpaper actions behind ad, donation
 * and VIP checks. initADConfig stores the config in ADClass.mAppConfig, and it must run before any
 * other helper here that reads that field. The need* predicates compare a counter from
 * sharedPreferencesRepository with a config threshold and config flags. The show*Dialog helpers
 * run the caller's action at once for non-VIP content or VIP users, send logged-out users to
 * login, and offer donation to everyone else.
 */
package com.dornetec.resplash.util

import android.content.Intent
import com.dornetec.resplash.R
import com.dornetec.resplash.data.config.model.AppConfig
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.donation.DonationActivity

var showCollection = 0
var showVideo = 0
var showPhoto = 0

const val PHOTO_TYPE = "photo"
const val VIDEO_TYPE = "video"
const val COLLECTION_TYPE = "collection"

fun BaseActivity.initADConfig(appConfig: AppConfig) {
    ADClass.mAppConfig = appConfig
}

private fun BaseActivity.initCSJAD(appId: String) {
}

private fun BaseActivity.initGDTAD(appId: String) {
}

fun BaseActivity.loadDownloadRewardVideoAD(action: () -> Unit) {
    // The provider is chosen only by an exact "gdt" match; any other adType value takes the CSJ
    // branch with its own position id.
    if (ADClass.mAppConfig.downloadAd.adType == "gdt") {
        loadGDTRewardVideoAD(
            ADClass.mAppConfig.downloadAd.adGDTPositionId,
            "download"
        ) { action() }
    } else {
        loadCSJRewardVideoAD(
            ADClass.mAppConfig.downloadAd.adCSJPositionId,
            "download"
        ) { action() }
    }
}

fun BaseActivity.loadWallpaperRewardVideoAD(action: () -> Unit) {
}

private fun BaseActivity.loadCSJRewardVideoAD(posID: String, type: String, action: () -> Unit) {
}

private fun BaseActivity.loadGDTRewardVideoAD(posID: String, type: String, action: () -> Unit) {
}

/**
 * True only when the stored download count has reached adRewardCount and both the global and the
 * download-specific ad flags are on; with a threshold of 3, a count of 3 passes and 2 does not.
 */
fun BaseActivity.needLoadDownloadAD() =
    sharedPreferencesRepository.downloadCount >= ADClass.mAppConfig.downloadAd.adRewardCount && ADClass.mAppConfig.showAd && ADClass.mAppConfig.downloadAd.showAd

fun BaseActivity.needLoadWallpaperAD() =
    sharedPreferencesRepository.wallpaperCount >= ADClass.mAppConfig.wallpaperAd.adRewardCount && ADClass.mAppConfig.showAd && ADClass.mAppConfig.wallpaperAd.showAd

fun BaseActivity.needShowDonateDialog(type: String) {
}

/**
 * Donation uses its own donateCount threshold and showDonate flags, separate from the ad settings,
 * though it reads the same download counter.
 */
fun BaseActivity.needShowDownloadDonate() =
    sharedPreferencesRepository.downloadCount >= ADClass.mAppConfig.downloadDonate.donateCount && ADClass.mAppConfig.showDonate && ADClass.mAppConfig.downloadDonate.showDonate

fun BaseActivity.needShowWallpaperDonate() =
    sharedPreferencesRepository.wallpaperCount >= ADClass.mAppConfig.wallpaperDonate.donateCount && ADClass.mAppConfig.showDonate && ADClass.mAppConfig.wallpaperDonate.showDonate

fun BaseActivity.showDownloadADOrDonateDialog(photo: Photo, action: () -> Unit) {
    // A null vip or any value other than 1 counts as free content, so the action runs even for
    // logged-out users.
    if (photo.vip == null || photo.vip != 1) {// 原图免广告
        action()
        return
    }
    // Logged-out users get a toast and the login screen; the action is dropped, so the caller must
    // trigger it again after login.
    if (!meViewModel.isUserLoggedIn()) {
        toast(R.string.need_to_log_in)
        start2Login()
        return
    }
    if (meViewModel.isUserVIP()) {
        action()
        return
    }
    // A non-VIP user on VIP content never reaches action; the dialog's second callback only opens
    // DonationActivity.
    showDonateDialog(this, { }, {
        // 去捐赠
        startActivity(Intent(this, DonationActivity::class.java))
    })
}

/**
 * Same gate as above, but it takes the raw vip value, for callers without a Photo.
 */
fun BaseActivity.showDonateDialog(vip: Int?, action: () -> Unit){
    if (vip == null || vip != 1) {// 原图免广告
        action()
        return
    }
    if (!meViewModel.isUserLoggedIn()) {
        toast(R.string.need_to_log_in)
        start2Login()
        return
    }
    if (meViewModel.isUserVIP()) {
        action()
        return
    }
    showDonateDialog(this, { }, {
        // 去捐赠
        startActivity(Intent(this, DonationActivity::class.java))
    })
}

fun BaseActivity.showWallpaperADOrDonateDialog(photo: Photo, action: () -> Unit) {
    if (photo.vip == null || photo.vip != 1) {// 原图免广告
        action()
        return
    }
    if (!meViewModel.isUserLoggedIn()) {
        toast(R.string.need_to_log_in)
        start2Login()
        return
    }
    if (meViewModel.isUserVIP()) {
        action()
        return
    }
    showDonateDialog(this, { }, {
        // 去捐赠
        startActivity(Intent(this, DonationActivity::class.java))
    })
}

fun showCrop() = ADClass.mAppConfig.showCrop
