/*
 * Pager adapter that adds nothing to PlantPagerAdapter and shows the given fragments in list
 * order.
 */
package com.qualetia.plant.ui.appAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 分类页适配器(收藏页只声明了这个类型的字段)
 */
public class CategoryPagerAdapter extends PlantPagerAdapter {

    public CategoryPagerAdapter(FragmentManager fm, List<? extends Fragment> mFragments) {
        super(fm, mFragments);
    }
}
