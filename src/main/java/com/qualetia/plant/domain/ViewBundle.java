/*
 * Parcelable carrier for a pager view reference, for places that require a Parcelable. Nothing is
 * written to the parcel, so an instance restored through CREATOR always holds a null pager, and
 * callers of getViewPager must handle null.
 */
package com.qualetia.plant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualetia.plant.view.ViewPagerForScrollView;

/** Hands the activity's pager to its fragments; the view itself does not survive parcelling. */
public class ViewBundle implements Parcelable {
    private ViewPagerForScrollView viewPager;

    public ViewBundle(ViewPagerForScrollView viewPager) {
        this.viewPager = viewPager;
    }

    public ViewPagerForScrollView getViewPager() {
        return viewPager;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ViewBundle> CREATOR = new Creator<ViewBundle>() {
        @Override
        public ViewBundle createFromParcel(Parcel in) {
            return new ViewBundle(null);
        }

        @Override
        public ViewBundle[] newArray(int size) {
            return new ViewBundle[size];
        }
    };
}
