/*
 * Serves fragment pages with titles that share the same index. Each tab label and page title is
 * read straight from arr at the page's position. arr must therefore hold at least as many entries
 * as data, or those lookups throw.
 */
package com.zentetec.bika.live.commionbika;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentetec.bika.live.R;

import java.util.List;

public class ViewPagerAnchorBikaAdapter extends FragmentStatePagerAdapter {

    public Context mContext;
    /**
     * A null list yields zero pages instead of failing in getCount.
     */
    public List<Fragment> data;

    public String[] arr;

    public ViewPagerAnchorBikaAdapter(FragmentManager fm, List<Fragment> data, Context context, String[] arr) {
        super(fm);
        this.mContext = context;
        this.arr = arr;
        this.data = data;
    }

    /**
     * Inflates a new tab view on every call with no parent, so the caller must attach it, for
     * example to a tab.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.g7, null);
        TextView itemTvHot = view.findViewById(R.id.a4b);
        itemTvHot.setText(arr[position]);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arr[position];
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list; the adapter creates no fragments itself.
        return data.get(position);
    }

}
