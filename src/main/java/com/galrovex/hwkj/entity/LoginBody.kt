/*
 * Carries a third-party login's profile fields between components as a Parcelable. The secondary
 * constructor rebuilds an instance from a Parcel, and writeToParcel writes one in the same field
 * order. CREATOR is the entry point that Parcel uses to rebuild instances.
 */
package com.galrovex.hwkj.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A third-party (WeChat type 3, Douyin type 6) login's user data.
 */
class LoginBody(
    var gender: String?,
    var openid: String?,
    var province: String?,
    var city: String?,
    var avatar: String?,
    var name: String?,
    var accessToken: String?,
    var unionid: String?,
    var type: Int
) : Parcelable {

    /**
     * Reads eight strings and then one int; this order must match writeToParcel exactly, or values
     * shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the eight nullable strings in constructor order; writeString accepts null, so
        // null fields come back as null.
        for (s in arrayOf(gender, openid, province, city, avatar, name, accessToken, unionid)) parcel.writeString(s)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginBody> {
        override fun createFromParcel(parcel: Parcel) = LoginBody(parcel)

        override fun newArray(size: Int): Array<LoginBody?> = arrayOfNulls(size)
    }
}
