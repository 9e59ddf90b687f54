/*
 * Shows a fixed list of already-built views as pages. Each page's key is its view itself, so
 * identity comparison finds the page. Adding and removing happen by position on the same list, so
 * the list must not change while the pager is showing it.
 */
package com.zentetec.bika.live.commionbika;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPageBikaAdapter extends PagerAdapter {

    /**
     * Owns the page order; the page count is this list's size.
     */
    public List<View> views;

    public ViewPageBikaAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        // The view doubles as the page key checked in isViewFromObject.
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
