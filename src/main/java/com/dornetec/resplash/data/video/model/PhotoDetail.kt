/*
 * Bundles an optional Video, User and PhotoRelated and writes them to an Android Parcel, each as a
 * 0/1 presence int followed, when 1, by that value's own parcel data; CREATOR reads them back in
 * the same photo, user, related order.
 */
package com.dornetec.resplash.data.video.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.uploader.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoDetail(
    var photo: Video?,
    var user: User?,
    var related: PhotoRelated?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (photo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The properties are var, so Kotlin can't smart-cast them after the null check; hence
            // the !!.
            photo!!.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel, flags)
        }
        if (related == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            related!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhotoDetail> {
        override fun createFromParcel(parcel: Parcel): PhotoDetail {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // payload; for example, 0, 1, user data, 0 yields an object with only user set.
            return PhotoDetail(
                if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PhotoRelated.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PhotoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
