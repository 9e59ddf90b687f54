/*
 * Shows the shared VIP purchase dialog: an auto-advancing benefit banner with indicator dots above
 * a short VIP product list. The chosen product goes to the payment-channel picker under code 1.
 * quickBuyVipBika closes the dialog this instance still tracks and builds the banner. It schedules
 * a Timer that advances the banner every five seconds on the UI thread, then calls initListener
 * and setVipProduct before showing. Dismissing the dialog cancels the timer, and the task also
 * cancels it once the activity is finishing or destroyed.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.PayChannelCallBeanBika;
import com.zentetec.bika.live.bean.VipBannerBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.paybika.PayChannelBikaUtils;
import com.zentetec.bika.live.tab4.VipStoreBikaAdapter;
import com.zentetec.bika.live.tab4.VipViewPagerAdapter;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BuyVipBikaDialog {
    /**
     * Lazily created shared instance. dialog, vipStoreBikaAdapter and mBuyProductInfo are replaced
     * on each quickBuyVipBika call.
     */
    public static BuyVipBikaDialog utils;

    public CustomDialogBika dialog;
    public VipStoreBikaAdapter vipStoreBikaAdapter;
    public BikaProductInfo mBuyProductInfo;

    public static BuyVipBikaDialog getInstance(){
        if(utils == null){
            utils = new BuyVipBikaDialog();
        }

        return utils;
    }

    /**
     * Builds a new four-entry list on every call. The timer calls it each tick only to read its
     * size, which makes the banner wrap after four pages.
     */
    public final List<VipBannerBikaBean> getVipBannerData(Activity activity){
        List<VipBannerBikaBean> imgList = new ArrayList<>();
        imgList.add(new VipBannerBikaBean(activity.getString(R.string.nr), R.mipmap.fd));
        imgList.add(new VipBannerBikaBean(activity.getString(R.string.nm), R.mipmap.fc));
        imgList.add(new VipBannerBikaBean(activity.getString(R.string.nq), R.mipmap.fb));
        imgList.add(new VipBannerBikaBean(activity.getString(R.string.g2), R.mipmap.ff));
        return imgList;
    }

    public final void initListener(Activity activity,View view){

        //购买Vip
        view.findViewById(R.id.a6e).setOnClickListener(view1 -> PayChannelBikaUtils.getInstance().showPayListBika(activity,new PayChannelCallBeanBika(1,mBuyProductInfo),0));
        //关闭dialog
        View closeBtn = view.findViewById(R.id.r9);
        closeBtn.setOnClickListener(view1 -> closeDialog(activity));
    }

    public CustomDialogBika quickBuyVipBika(Activity activity, String fromPage, int updateAgentPosition){
        closeDialog(activity);
        dialog = new CustomDialogBika(activity, R.layout.dk, R.style.gq,true, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.a31);

        View view = dialog.getDialogView();

        LinearLayout guideLayout = view.findViewById(R.id.wg);

        ViewPager2 productBanner = view.findViewById(R.id.abu);
        VipViewPagerAdapter adapter = new VipViewPagerAdapter(getVipBannerData(activity));
        productBanner.setAdapter(adapter);
        // updateAgentPosition sets the first page and also seeds the counter the timer increments,
        // so auto-advance continues from that page.
        productBanner.setCurrentItem(updateAgentPosition);

        // One-element arrays let the anonymous TimerTask and the lambdas change the position and
        // the timer, since captured locals must be effectively final.
        int []mPosition = new int[1];
        mPosition[0] = updateAgentPosition;
        final Timer[] timer = {new Timer()};
        // Auto-advance the banner every 5 seconds
        timer[0].schedule(new TimerTask() {
            @Override
            public void run() {
                // run() executes on the Timer's background thread, so the finishing check happens
                // here and the page change is posted to the UI thread. For example, starting at 2,
                // successive ticks show pages 3, 0 (4 % 4), then 1.
                if(activity.isFinishing() || activity.isDestroyed()){
                    Timer current = timer[0];
                    if(current != null){ current.cancel(); }
                    return;
                }
                activity.runOnUiThread(() -> {
                    mPosition[0] += 1;
                    productBanner.setCurrentItem(mPosition[0]%getVipBannerData(activity).size());
                });
            }
        }, 5000,5000);

        productBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for(int i =0;i<guideLayout.getChildCount();i++){
                    View childView = guideLayout.getChildAt(i);
                    if(i == position){
                        childView.setBackgroundResource(R.drawable.ej);
                    }else {
                        childView.setBackgroundResource(R.drawable.fc);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        initListener(activity,view);
        setVipProduct(activity,view);
        // Cancelling on dismiss stops ticks that would otherwise keep moving a banner that is no
        // longer shown.
        dialog.setOnDismissListener(dialog -> {
            timer[0].cancel();
            timer[0] = null;
        });

        // As in the diamond sheet, only the delete keys pass; every other key, Back included, is
        // consumed.
        dialog.setOnKeyListener((dialog, keyCode, event) -> !(keyCode == KeyEvent.KEYCODE_FORWARD_DEL || keyCode == KeyEvent.KEYCODE_DEL));
        // When the activity is not running the dialog is not shown, but it is still stored and
        // returned.
        if(JudeBikaUtils.isActivityRunning(activity)){ dialog.show(); }
        return dialog;
    }

    /**
     * Takes at most the first three VIP products, marks the second selected and the others not,
     * then appends two empty BikaProductInfo entries. With three products the list is p0, p1
     * (selected), p2, empty, empty; with one product it is p0, empty, empty, and nothing is
     * selected. The flags are set on the catalogue objects themselves, because those references
     * are added to queryList directly.
     */
    public final void setVipProduct(Activity context,View view){
        List<BikaProductInfo> mList = BaseDataBikaUtil.getInstance().getProductInfo().getVipMembers();

        List<BikaProductInfo> queryList = new ArrayList<>();
        if(mList.size() > 0){
            queryList.add(mList.get(0));
            queryList.get(0).setSelect(false);
        }
        if(mList.size() > 1){
            queryList.add(mList.get(1));
            queryList.get(1).setSelect(true);
        }
        if(mList.size() > 2){
            queryList.add(mList.get(2));
            queryList.get(2).setSelect(false);
        }
        queryList.add(new BikaProductInfo());
        queryList.add(new BikaProductInfo());

        RecyclerView mRecyclerView = view.findViewById(R.id.a24);
        vipStoreBikaAdapter = new VipStoreBikaAdapter(queryList,(position, data) -> {
            mBuyProductInfo = data;
            upSelectStateYo(vipStoreBikaAdapter,position);
        });

        // The initial purchase target is read from the adapter after the selection flags above
        // have been set.
        mBuyProductInfo = vipStoreBikaAdapter.getDefaultProductInfo();
        mRecyclerView.setAdapter(vipStoreBikaAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Same single-selection rule as the diamond store: tapping the selected row does nothing;
     * otherwise all flags are cleared, the tapped row is set and the list is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void upSelectStateYo(VipStoreBikaAdapter adapter, int position){
        List<BikaProductInfo> mList = adapter.getData();
        BikaProductInfo selectItem = mList.get(position);
        if(selectItem.isSelect()) return;

        for(int i =0; i < mList.size();i++){
            if(mList.get(i).isSelect()){
                mList.get(i).setSelect(false);
            }
        }

        selectItem.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Dismisses and forgets the tracked dialog only while the activity is running. Otherwise the
     * reference stays, and the next quickBuyVipBika call overwrites it.
     */
    public final void closeDialog(Activity activity){
        if(dialog != null && JudeBikaUtils.isActivityRunning(activity)){
            try {
                dialog.dismiss();
                dialog = null;
            }catch (Exception e){
            }
        }
    }
}
