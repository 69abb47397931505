/*
 * Bundles an optional Photo, User and PhotoRelated and carries them across an Android Parcel;
 * Moshi JSON support is enabled by the annotation. Each nested object is written as a presence
 * flag followed by its own parcel data, and createFromParcel reads them back in the same order.
 */
package com.dornetec.resplash.data.photo.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.video.model.PhotoRelated
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoDetail(
    var photo: Photo?,
    var user: User?,
    var related: PhotoRelated?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhotoDetail> = object : Parcelable.Creator<PhotoDetail> {
            override fun createFromParcel(source: Parcel): PhotoDetail = PhotoDetail(
                source.readInt().let { if (it == 0) null else Photo.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else User.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else PhotoRelated.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<PhotoDetail?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The properties are var, so Kotlin cannot smart-cast them after the null check, and !! is
        // needed. For example, with only user set, the output is 0, then 1 followed by the user
        // data, then 0.
        if (photo == null) writeInt(0) else {
            writeInt(1)
            photo!!.writeToParcel(dest, flags)
        }
        if (user == null) writeInt(0) else {
            writeInt(1)
            user!!.writeToParcel(dest, flags)
        }
        if (related == null) writeInt(0) else {
            writeInt(1)
            related!!.writeToParcel(dest, flags)
        }
    }
}
