/*
 * Presents a bottom sheet of quick diamond packages and passes the chosen package to the
 * payment-channel picker under code 0. quickBuyDiamondCallBika closes any earlier sheet and builds
 * the list through setDiamondData. It then reads the adapter's default product as the initial
 * purchase target, and setListener wires the buttons and a balance observer before the sheet is
 * shown. Row taps go through the adapter callback into mBuyProductInfo and upSelectStateYo.
 * setDiamondData has to run before the default product is read, because it is what creates the
 * adapter.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.PayChannelCallBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.paybika.PayChannelBikaUtils;
import com.zentetec.bika.live.tab4.DiamondStoreBikaAdapter;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;

import java.util.List;

/**
 * One shared, lazily created instance. mBuyProductInfo carries over from one call to the next;
 * sheetDialog and the adapter are cleared when their sheet is dismissed.
 */
public class BuyDiamondBikaDialog {
    public static BuyDiamondBikaDialog buyDiamondBikaDialog;

    public DiamondStoreBikaAdapter diamondStoreBikaAdapter = null;

    public BottomSheetDialog sheetDialog;
    public BikaProductInfo mBuyProductInfo;

    public static BuyDiamondBikaDialog getInstance(){
        if(buyDiamondBikaDialog == null){
            buyDiamondBikaDialog = new BuyDiamondBikaDialog();
        }

        return buyDiamondBikaDialog;
    }

    public void quickBuyDiamondCallBika(Activity activity,int payFrom,boolean callRight){
        // Closes the sheet left from an earlier call before the field is overwritten, so the
        // shared instance tracks one sheet at a time.
        CommonBikaUtil.closeDialogBika(activity,sheetDialog);
        sheetDialog = new BottomSheetDialog(activity, R.style.gm);
        sheetDialog.setOnDismissListener(dialog -> {
            // The identity check stops a late dismiss of an older sheet from clearing the fields
            // that already point at its replacement.
            if(sheetDialog == dialog){
                sheetDialog = null;
                diamondStoreBikaAdapter = null;
            }
        });
        View view = activity.getLayoutInflater().inflate(R.layout.d4, null);

        TextView diamondTv = view.findViewById(R.id.a6a);
        TextView hintTv = view.findViewById(R.id.a6f);
        hintTv.setText(getBuyHintBika(activity,payFrom));
        diamondTv.setText(CallLineCalculateDiamondBika.getInstance().getGiftListShowDiamondStr());
        RecyclerView buyListView = view.findViewById(R.id.a1j);
        setDiamondData(activity,payFrom,buyListView);
        // This relies on setDiamondData having just assigned diamondStoreBikaAdapter. The value is
        // what the pay button sends when the user never taps a row.
        mBuyProductInfo = diamondStoreBikaAdapter.getDefaultProductInfo();
        setListener(activity,callRight,view,diamondTv);
        sheetDialog.setContentView(view);
        // The sheet's container parent exists only after setContentView, so this must follow it.
        // Forcing STATE_EXPANDED and setHideable(false) keeps the sheet fully open and blocks
        // swipe-down dismissal.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View)view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(false);
        // Returning false lets only the two delete keys pass. True swallows every other key, Back
        // included, so the back key cannot close the sheet.
        sheetDialog.setOnKeyListener((dialog, keyCode, event) -> !(keyCode == KeyEvent.KEYCODE_FORWARD_DEL || keyCode == KeyEvent.KEYCODE_DEL));
        CommonBikaUtil.showDialogBika(activity,sheetDialog);
    }

    public final void setDiamondData(Activity activity, int payFrom, RecyclerView buyListView) {
        // The callback reads the diamondStoreBikaAdapter field at tap time, so it works on
        // whichever adapter the shared instance holds then.
        diamondStoreBikaAdapter = new DiamondStoreBikaAdapter(BaseDataBikaUtil.getInstance().getProductInfo().getQuickDiamondsStore(),payFrom, (position, data) -> {
            mBuyProductInfo = data;
            upSelectStateYo(diamondStoreBikaAdapter,position);
        });
        buyListView.setAdapter(diamondStoreBikaAdapter);
        buyListView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * The activity is cast to LifecycleOwner for the balance observer, so it must implement it or
     * a ClassCastException is thrown. Each call adds another observer whose lifetime follows the
     * activity, not the sheet.
     */
    public final void setListener(Activity activity, boolean callRight, View view, TextView diamondTv) {
        //立即充值
        view.findViewById(R.id.a6e).setOnClickListener(view1 -> PayChannelBikaUtils.getInstance().showPayListBika(activity,new PayChannelCallBeanBika(0,mBuyProductInfo),0));
        //关闭dialog
        ImageView closeBtn = view.findViewById(R.id.r9);
        // When callRight is true, closing the sheet also finishes the host activity, whether or
        // not a purchase was made.
        closeBtn.setOnClickListener(view12 -> {
            CommonBikaUtil.closeDialogBika(activity,sheetDialog);
            if(callRight){
                activity.finish();
            }
        });

        // 如果余额发生变化
        LiveEventBus.get("bika_user_info_changes")
                .observe((LifecycleOwner) activity, money -> diamondTv.setText(CallLineCalculateDiamondBika.getInstance().getGiftListShowDiamondStr()));
    }

    /**
     * Works on the adapter's own list in place. If the tapped row is already selected it returns
     * at once; otherwise it clears every selected flag, sets the tapped row and redraws the whole
     * list. For example, with row 1 selected, tapping row 3 leaves only row 3 flagged.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void upSelectStateYo(DiamondStoreBikaAdapter adapter, int position){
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
     * Maps the purchase-origin code to hint text. Codes 0, 3 and 4 each have their own string, and
     * every other code falls back to R.string.g0.
     */
    public static String getBuyHintBika(Activity context, int payFrom){
        switch (payFrom) {
            case 0:
                return context.getString(R.string.iq);
            case 3:
                return context.getString(R.string.lw);
            case 4:
                return context.getString(R.string.gh);
            default:
                return context.getString(R.string.g0);
        }
    }
}
