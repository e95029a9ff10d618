/*
 * Fragment pager adapter backed by a list the caller supplies. The page count is the list size and
 * each page is the fragment at that index, so the list decides both the order and the number of
 * pages.
 */
package com.qualetia.plant.ui.appAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PlantPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;

    public PlantPagerAdapter(FragmentManager fm, List<? extends Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
