package com.dornetec.resplash.util.download

/**
 * What a download is for; sent with the download-complete broadcast.
 */
enum class DownloadAction { DOWNLOAD, WALLPAPER }
