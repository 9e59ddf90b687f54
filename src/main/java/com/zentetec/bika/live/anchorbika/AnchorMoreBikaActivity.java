/*
 * Shows one anchor's content in two swipeable tabs: a video grid fragment built from a passed-in
 * video list and a dynamic feed fragment. It reads its input from the extras that
 * launchMoreActivity puts on the intent. onCreate builds the two titles and fragments in matching
 * order and hands them to ViewPagerAnchorBikaAdapter. It then binds the adapter to the TabLayout,
 * replaces each tab with a styled custom view, and finally jumps to the requested start tab. On
 * every resume, if the anchor id is found in the local blacklist store, the blacklist dialog is
 * shown over the page.
 */
package com.zentetec.bika.live.anchorbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.VideoListBeanBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.ViewPagerAnchorBikaAdapter;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.dialogbika.BlackListAddDialogBika;
import com.zentetec.bika.live.tab4.DynamicBikaFragment;

import java.util.ArrayList;
import java.util.List;

public class AnchorMoreBikaActivity extends BaseBikaActivity {

    public String anchorId;
    /**
     * Position of the tab most recently selected by the tab listener; it stays 0 until a selection
     * event fires.
     */
    public int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        setTransparencyStatusBarBika();
        forbidScreenShotBika();
        setStatusConstraintLayoutBika(this, findViewById(R.id.abj));
        ViewPager vpMain = findViewById(R.id.yj);
        TabLayout tabLayout = findViewById(R.id.yi);
        ImageView ivBack = findViewById(R.id.q0);
        ivBack.setOnClickListener(v -> this.finish());
        List<String> mTableList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Titles are added in the same order as the fragments below, so title i labels fragment i.
        mTableList.add(getResources().getString(R.string.fu));
        mTableList.add(getResources().getString(R.string.fr));

        String[] mTables = new String[mTableList.size()];
        mTableList.toArray(mTables);
        anchorId = getIntent().getStringExtra("anchorId");
        VideoListBeanBika videoListBean = (VideoListBeanBika) getIntent().getSerializableExtra("videoListBean");

        if (videoListBean != null) {
            // With more than nine videos, three blank VideosDTO entries are appended to the
            // deserialized list, so 10 videos become 13; the list is mutated in place.
            if (videoListBean.getVideos().size() > 9) {
                for (int i = 0; i < 3; i++) {
                    videoListBean.getVideos().add(new VideoListBeanBika.VideosDTO());
                }
            }
        } else {
            // A missing extra becomes an empty bean, so the video fragment always receives a
            // non-null bean.
            videoListBean = new VideoListBeanBika();
        }
        fragmentList.add(AnchorVideoBikaFragment.Companion.newInstance(anchorId, videoListBean));
        fragmentList.add(DynamicBikaFragment.newInstance(anchorId));


        ViewPagerAnchorBikaAdapter vpAdapter = new ViewPagerAnchorBikaAdapter(getSupportFragmentManager(),
                fragmentList, this, mTables);
        // Removes any listeners already on the TabLayout before setupWithViewPager adds its own.
        tabLayout.clearOnTabSelectedListeners();
        vpMain.setAdapter(vpAdapter);
        tabLayout.setupWithViewPager(vpMain);

        try {
            // Keeps every page alive off screen; with two tabs the limit is 2, so switching tabs
            // never recreates a fragment. Any exception here is swallowed.
            vpMain.setOffscreenPageLimit(tabLayout.getTabCount());
        } catch (Exception e) {

        }

        // Gives each tab the adapter's custom view. Tab 0 starts highlighted with its background
        // view shown, while the others get the unselected colour and a hidden background, matching
        // what the listener below applies on change.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(vpAdapter.getTabView(i));
            View ivGradienTabBg = tab.getCustomView().findViewById(R.id.ab2);
            TextView tabTitle = tab.getCustomView().findViewById(R.id.a4b);
            if (i == 0) {
                ivGradienTabBg.setVisibility(View.VISIBLE);
            } else {

                tabTitle.setTextColor(Color.parseColor("#27489A"));
                ivGradienTabBg.setVisibility(View.INVISIBLE);
            }
        }

        // Restyles tabs on every change: the selected tab gets white text and a visible
        // background, the unselected one gets the blue text and an invisible background, and index
        // records the new position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView mTv = tab.getCustomView().findViewById(R.id.a4b);
                mTv.setTextColor(Color.parseColor("#FFFFFF"));
                View iv = tab.getCustomView().findViewById(R.id.ab2);
                iv.setVisibility(View.VISIBLE);
                index = tab.getPosition();
            }

            @SuppressLint("NewApi")
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView mTv = tab.getCustomView().findViewById(R.id.a4b);
                mTv.setTextColor(Color.parseColor("#27489A"));
                View iv = tab.getCustomView().findViewById(R.id.ab2);
                iv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the listener is registered, so a nonzero start tab, e.g. selectIndex 1, fires
        // unselect on tab 0 and select on tab 1 and restyles both.
        vpMain.setCurrentItem(getIntent().getIntExtra("selectIndex", 0));
    }

    @Override
    public int getLayoutId() {
        // Unused for layout here; onCreate calls setContentView directly.
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an id there is nothing to look up, and Long.parseLong would throw on null or
        // empty input.
        if (TextUtils.isEmpty(anchorId)) {
            return;
        }

        // anchorId must be a numeric string, because parseLong throws NumberFormatException
        // otherwise.
        LocalBlackListBikaEntity localBlackListBikaEntity = ObjectBoxBika.queryBlackListBika(Long.parseLong(anchorId));

        if (localBlackListBikaEntity != null) {

            BlackListAddDialogBika.getInstance().addBlackListDialogBika(this, anchorId, 0, localBlackListBikaEntity.getSource());

        }
    }


    /**
     * Starts this screen with the three extras onCreate reads. videoListBean travels as a
     * Serializable, and selectIndex is the tab to open first.
     */
    public static void launchMoreActivity(Activity mContext, VideoListBeanBika videoListBean,
                                          String anchorId, int selectIndex) {
        mContext.startActivity(new Intent(mContext, AnchorMoreBikaActivity.class)
                .putExtra("anchorId", anchorId)
                .putExtra("videoListBean", videoListBean)
                .putExtra("selectIndex", selectIndex));

    }
}
