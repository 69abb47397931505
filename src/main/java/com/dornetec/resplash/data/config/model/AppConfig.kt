/*
 * Holds app settings parsed from JSON through a Moshi adapter requested by JsonClass, and makes
 * them Parcelable. writeToParcel and Creator.createFromParcel must stay in step, with the same
 * fields in the same order and the same encodings, because a Parcel carries no field names.
 */
package com.dornetec.resplash.data.config.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class AppConfig(
    val showAd: Boolean,
    val showCrop: Boolean,
    val showDonate: Boolean,
    val adType: String,
    val GDTAppId: String,
    val CSJAppId: String,
    val downloadAd: Detail,
    val wallpaperAd: Detail,
    val downloadDonate: Donation,
    val wallpaperDonate: Donation,
    val photoDonate: Donation,
    val videoDonate: Donation,
    val collectionDonate: Donation,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (showAd) 1 else 0)
        parcel.writeInt(if (showCrop) 1 else 0)
        parcel.writeInt(if (showDonate) 1 else 0)
        parcel.writeString(adType)
        parcel.writeString(GDTAppId)
        parcel.writeString(CSJAppId)
        // Each nested Detail or Donation is written with its class name so that readParcelable can
        // recreate it.
        parcel.writeParcelable(downloadAd, flags)
        parcel.writeParcelable(wallpaperAd, flags)
        parcel.writeParcelable(downloadDonate, flags)
        parcel.writeParcelable(wallpaperDonate, flags)
        parcel.writeParcelable(photoDonate, flags)
        parcel.writeParcelable(videoDonate, flags)
        parcel.writeParcelable(collectionDonate, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            // Reads must follow writeToParcel's order exactly; swapping two fields of the same
            // type, such as photoDonate and videoDonate, would compile and silently exchange their
            // values.
            return AppConfig(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Detail>(AppConfig::class.java.classLoader)!!,
                parcel.readParcelable<Detail>(AppConfig::class.java.classLoader)!!,
                parcel.readParcelable<Donation>(AppConfig::class.java.classLoader)!!,
                parcel.readParcelable<Donation>(AppConfig::class.java.classLoader)!!,
                parcel.readParcelable<Donation>(AppConfig::class.java.classLoader)!!,
                parcel.readParcelable<Donation>(AppConfig::class.java.classLoader)!!,
                parcel.readParcelable<Donation>(AppConfig::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfig> = Creator()
    }
}
