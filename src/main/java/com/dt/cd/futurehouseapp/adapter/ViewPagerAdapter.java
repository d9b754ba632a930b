/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles. The page count
 * comes from the fragment list alone.
 */
package com.dt.cd.futurehouseapp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;
    private List<String> list_tab;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> list_tab) {
        super(fm);

        this.list = list;
        this.list_tab = list_tab;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // list_tab must hold at least as many titles as there are fragments, matched by position,
        // or this get throws IndexOutOfBoundsException.
        return list_tab.get(position);
    }
}
