/*
 * Builds Parcelable CREATORs that read back a single list and hand it to a constructor lambda,
 * which casts each entry by its index.
 */
package com.dornetec.resplash.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The CREATOR of a model that writes its fields as one list ([Parcel.writeList]); Kotlin code can
 * call it, which a @Parcelize CREATOR is not.
 */
inline fun <reified T> parcelCreator(crossinline create: (List<Any?>) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = create(source.readArrayList(T::class.java.classLoader)!!)
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
