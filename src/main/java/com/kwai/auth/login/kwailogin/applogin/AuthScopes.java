/*
 * Holds one required and two optional scope strings and carries them across a Parcel. The Parcel
 * constructor and writeToParcel must read and write in the same order: required first, then
 * optional 0, then optional 1.
 */
package com.kwai.auth.login.kwailogin.applogin;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class AuthScopes implements Parcelable {
    @Nullable
    public String mScopeRequired;

    @Nullable
    public String mScopeOptional0;

    @Nullable
    public String mScopeOptional1;

    public AuthScopes() {
    }

    public AuthScopes(Parcel in) {
        mScopeRequired = in.readString();
        mScopeOptional0 = in.readString();
        mScopeOptional1 = in.readString();
    }

    public static final Creator<AuthScopes> CREATOR = new Creator<AuthScopes>() {
        @Override
        public AuthScopes createFromParcel(Parcel in) {
            return new AuthScopes(in);
        }

        @Override
        public AuthScopes[] newArray(int size) {
            return new AuthScopes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the required scope decides validity. A null or empty string makes the object invalid,
     * whatever the optional scopes hold.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mScopeRequired);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mScopeRequired);
        dest.writeString(mScopeOptional0);
        dest.writeString(mScopeOptional1);
    }
}
