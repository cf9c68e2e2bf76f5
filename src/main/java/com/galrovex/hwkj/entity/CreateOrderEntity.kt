/*
 * Order record that travels between Android components as a Parcelable. writeToParcel writes
 * paySn, orderAmount and lastPayTime in that order, and the Parcel constructor reads them back in
 * the same order. Any added field must go into both methods at the same position.
 */
package com.galrovex.hwkj.entity

import android.os.Parcel
import android.os.Parcelable

class CreateOrderEntity() : Parcelable {
    var paySn : String? = ""
    var orderAmount : String?= ""
    var lastPayTime : Long? = 0

    constructor(parcel: Parcel) : this() {
        paySn = parcel.readString()
        orderAmount = parcel.readString()
        lastPayTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paySn)
        parcel.writeString(orderAmount)
        // The !! throws if lastPayTime has been set to null, so it must be non-null before
        // parcelling.
        parcel.writeLong(lastPayTime!!)
    }

    /**
     * A return of 0 means that no special contents, such as file descriptors, are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup needs this object to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CreateOrderEntity> {
        override fun createFromParcel(parcel: Parcel): CreateOrderEntity {
            return CreateOrderEntity(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderEntity?> {
            return arrayOfNulls(size)
        }
    }

}
