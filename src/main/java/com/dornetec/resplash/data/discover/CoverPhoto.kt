package com.dornetec.resplash.data.discover

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.dornetec.resplash.data.video.model.Urls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverPhoto(
    val id: String?,
    val updated_at: String?,
    val blur_hash: String?,
    val urls: Urls?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(id, updated_at, blur_hash, urls))

    companion object {
        @JvmField val CREATOR = parcelCreator {
            CoverPhoto(it[0] as String?, it[1] as String?, it[2] as String?, it[3] as Urls?)
        }
    }
}
