/*
 * Carries a product type id and name, made Parcelable so it can pass through a Bundle or Intent.
 */
package com.galrovex.hwkj.entity

import android.os.Parcel
import android.os.Parcelable

class ProductTypeEntity() : Parcelable {
    var id: Int = 0
    var typeName: String? = ""

    /**
     * Reads in the same order writeToParcel writes, id then typeName; reordering either side would
     * mix up the values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // readString may return null, so typeName is nullable.
        typeName = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductTypeEntity> {
        override fun createFromParcel(parcel: Parcel): ProductTypeEntity {
            return ProductTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<ProductTypeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
