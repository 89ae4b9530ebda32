/*
 * Feeds a fixed list of Fragment instances to a pager through MyFragmentStatePagerAdapter. Each
 * position returns the list's own Fragment, and a null list gives zero pages.
 */
package com.evbero.showme.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class HomePagerAdapter extends MyFragmentStatePagerAdapter {
    private List<Fragment> mDataList;
    private FragmentManager fm;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        this.fm = fm;
        this.mDataList = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
