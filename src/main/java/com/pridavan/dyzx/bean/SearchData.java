/*
 * A Parcelable list of strings. writeToParcel and the Parcel constructor must read and write the
 * same fields in the same order, otherwise restored instances come back corrupted.
 */
package com.pridavan.dyzx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, newest first. It is Parcelable because CacheStore keeps it in MMKV.
 */
public class SearchData implements Parcelable {
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever the parcel
     * holds.
     */
    private List<String> strings = new ArrayList<>();

    public SearchData() {
    }

    protected SearchData(Parcel in) {
        strings = in.createStringArrayList();
    }

    /**
     * Returns the live list, so callers add or remove entries directly and the next write stores
     * them.
     */
    public List<String> getStrings() {
        return strings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(strings);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<SearchData> CREATOR = new Creator<SearchData>() {
        @Override
        public SearchData createFromParcel(Parcel in) {
            return new SearchData(in);
        }

        @Override
        public SearchData[] newArray(int size) {
            return new SearchData[size];
        }
    };
}
