/*
 * Holds a login response and makes it a Parcelable. The Parcel constructor and writeToParcel must
 * agree on the field order: a string, an int, then three strings.
 */
package com.galrovex.hwkj.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A login answer; token identifies the user on later requests. isNewUser 1: a phone must be bound first.
 */
class LoginEntity() : Parcelable {
    var token: String? = ""
    var isNewUser: Int = 0
    var openId: String? = ""
    var avatar: String? = ""
    var nickname: String? = ""

    /**
     * Starts from the no-arg constructor's defaults, then overwrites each field; a null string
     * written to the parcel comes back as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this() {
        token = parcel.readString()
        isNewUser = parcel.readInt()
        openId = parcel.readString()
        avatar = parcel.readString()
        nickname = parcel.readString()
    }

    /**
     * Adding a field means adding it at the same position in both this method and the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(isNewUser)
        parcel.writeString(openId)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel) = LoginEntity(parcel)

        override fun newArray(size: Int): Array<LoginEntity?> = arrayOfNulls(size)
    }
}
