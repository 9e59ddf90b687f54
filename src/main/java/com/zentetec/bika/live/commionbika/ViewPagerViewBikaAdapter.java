/*
 * Shows a fixed list of views as pages, each with a title taken by position from a parallel array.
 * The view itself is the page key, added to the container on instantiate and removed on destroy.
 * Page titles are bounds-checked and fall back to an empty string. Tab views are not checked, so
 * titleArr needs an entry for each page that gets a tab.
 */
package com.zentetec.bika.live.commionbika;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.zentetec.bika.live.R;

import java.util.List;

public class ViewPagerViewBikaAdapter extends PagerAdapter {

    public List<View> views;
    public Context context;

    /**
     * Matched to views by index; it may be shorter than views for page titles only.
     */
    public String[] titleArr;

    public ViewPagerViewBikaAdapter(List<View> views, String[] array, Context context) {
        this.context = context;
        this.views = views;
        this.titleArr = array;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * Builds a new unattached tab label from layout g9; an index past titleArr's end throws.
     */
    public View getTabView( int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.g9, null);
        TextView itemTvHot = view.findViewById(R.id.a_0);
        itemTvHot.setText(titleArr[position]);
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 titles, position 2 returns the third title and position 3 returns "".
        if (titleArr.length != 0 && titleArr.length > position){
            return titleArr[position];
        }
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        // The view serves as its own page key, so isViewFromObject can compare by reference.
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
