/*
 * Builds a row of equal-width tabs one at a time through addTab, each an icon with a label below
 * it. tabList and tabIconList are kept in the same order, so one position indexes both. A tap on a
 * tab calls setCurrentItem, which lights that icon, dims the others and notifies the listener. The
 * unread badge built in the constructor is attached only when the fourth tab is added.
 */
package com.zentetec.bika.live.viewsbika;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部导航：每个tab是一张普通/选中图标，第4个tab（消息）带未读数角标
 */
public class CustomTabBikaView extends LinearLayout {

    /**
     * Index of the message tab whose unread badge getMesCountView returns.
     */
    public static final int MESSAGE_TAB_INDEX = 3;

    public List<Tab> tabList = new ArrayList<>();
    public List<ImageView> tabIconList = new ArrayList<>();
    public OnTabCheckListener onTabCheckListener;
    public TextView mesCountView;
    /**
     * -1 means no tab has been selected yet, and it stays so until setCurrentItem is called with a
     * valid position.
     */
    public int currentItem = -1;

    public CustomTabBikaView(Context context) {
        this(context, null);
    }

    public CustomTabBikaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mesCountView = new TextView(context);
        mesCountView.setTextColor(Color.WHITE);
        mesCountView.setTextSize(10);
        mesCountView.setGravity(Gravity.CENTER);
        int padding = DisplayMetricsBikaUtil.dip2px(context, 4);
        mesCountView.setPadding(padding, 0, padding, 0);
        mesCountView.setMinWidth(DisplayMetricsBikaUtil.dip2px(context, 16));
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(DisplayMetricsBikaUtil.dip2px(context, 8));
        mesCountView.setBackground(badge);
        // The badge starts hidden until a caller changes it through getMesCountView.
        mesCountView.setVisibility(GONE);
    }

    public void addTab(Tab tab) {
        // The index is taken before adding, so the first tab is 0, and the click listener below
        // captures it.
        final int index = tabList.size();
        tabList.add(tab);
        FrameLayout tabLayout = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(tab.normalIcon);
        int iconSize = DisplayMetricsBikaUtil.dip2px(getContext(), 32);
        tabLayout.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        // The tab's word, the name of its icon, under the icon.
        TextView word = new TextView(getContext());
        word.setText(getResources().getResourceEntryName(tab.normalIcon));
        FrameLayout.LayoutParams wordParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // A top margin equal to the icon size puts the label just below the 32dp icon.
        wordParams.topMargin = iconSize;
        tabLayout.addView(word, wordParams);
        if (index == MESSAGE_TAB_INDEX) {
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, DisplayMetricsBikaUtil.dip2px(getContext(), 16), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            // With centre-horizontal gravity, the left margin shifts the badge right by half the
            // icon, 16dp for a 32dp icon, so the badge is centred on the icon's right edge.
            badgeParams.leftMargin = iconSize / 2;
            tabLayout.addView(mesCountView, badgeParams);
        }
        tabLayout.setOnClickListener(v -> setCurrentItem(index));
        tabIconList.add(icon);
        // Zero width with a weight of 1 gives every tab an equal share of the row.
        addView(tabLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setOnTabCheckListener(OnTabCheckListener onTabCheckListener) {
        this.onTabCheckListener = onTabCheckListener;
    }

    /**
     * Selects the tab, swaps the icons and reports it, also when it is already selected (Main
     * re-shows the same page on a new intent).
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions, including any call made before tabs are added, are ignored and
        // the listener is not notified.
        if (position < 0 || position >= tabList.size()) return;
        currentItem = position;
        for (int i = 0; i < tabList.size(); i++) {
            Tab tab = tabList.get(i);
            tabIconList.get(i).setImageResource(i == position ? tab.pressedIcon : tab.normalIcon);
        }
        if (onTabCheckListener != null) {
            // getChildAt(position) is that tab's frame, since addTab adds exactly one child per
            // tab, in order.
            onTabCheckListener.onTabSelected(getChildAt(position), position);
        }
    }

    public TextView getMesCountView() {
        return mesCountView;
    }

    public static class Tab {
        public int normalIcon;
        public int pressedIcon;

        public void setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
        }

        public void setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
        }
    }

    public interface OnTabCheckListener {
        void onTabSelected(View view, int position);
    }
}
