/*
 * Shows one bet item on a turntable: a picture, an odds label and a badge with the diamonds bet on
 * it this round. setOptional picks the lit or dimmed picture for a bet item key. setWagerListener
 * makes a tap either offer a top-up or place a bet through wagerBika, and a successful bet adds to
 * wagerDiamond and shows the total in the badge. hideDiamondFlag clears that total for a new
 * round.
 */
package com.zentetec.bika.live.viewsbika;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.dialogbika.TurntableHelpBikaDialog;
import com.zentetec.bika.live.inter.IWagerCallBack;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.TurntableResBika;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 转盘上的一个海鲜投注项：选中/未选中图片、赔率、已投注钻石角标，点击投注
 */
public class TurntableItemBikaView extends FrameLayout {
    public ImageView ivSeafood;
    public TextView tvOdds;
    public TextView tvDiamondFlag;
    public String itemId;
    /**
     * Diamonds bet on this item in the current round; cleared by hideDiamondFlag.
     */
    public long wagerDiamond;

    public TurntableItemBikaView(Context context) {
        this(context, null);
    }

    public TurntableItemBikaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.seafoodStyle);
        // The item key can come from XML; setOptional fills it from its own key only when this is
        // empty.
        itemId = typedArray.getString(R.styleable.seafoodStyle_seafoodId);
        typedArray.recycle();
        ivSeafood = new ImageView(context);
        ivSeafood.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ivSeafood, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvOdds = new TextView(context);
        tvOdds.setTextColor(Color.WHITE);
        tvOdds.setTextSize(12);
        addView(tvOdds, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        tvDiamondFlag = new TextView(context);
        tvDiamondFlag.setTextColor(Color.BLACK);
        tvDiamondFlag.setTextSize(10);
        int padding = DisplayMetricsBikaUtil.dip2px(context, 4);
        tvDiamondFlag.setPadding(padding, 0, padding, 0);
        GradientDrawable flagBg = new GradientDrawable();
        flagBg.setColor(Color.YELLOW);
        flagBg.setCornerRadius(padding * 2);
        tvDiamondFlag.setBackground(flagBg);
        tvDiamondFlag.setVisibility(GONE);
        // The badge sits in the top-end corner and stays hidden until a bet succeeds.
        addView(tvDiamondFlag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * @param isOptional true shows the lit picture with its "xN" label, false the dimmed one
     * @param odd        the bet item key ("bet_item_01".."bet_item_08") of this position
     */
    public void setOptional(boolean isOptional, String odd) {
        // An empty key leaves the view unchanged.
        if (TextUtils.isEmpty(odd)) return;
        if (TextUtils.isEmpty(itemId)) itemId = odd;
        if (isOptional) {
            TurntableResBika.getInstance().setSeafoodSelectRes(ivSeafood, tvOdds, odd);
            tvOdds.setAlpha(1f);
        } else {
            TurntableResBika.getInstance().setSeafoodUnSelectRes(ivSeafood, odd);
            // The dimmed state sets the label here, for example "x5" for odds of 5, and fades it
            // to half opacity.
            tvOdds.setText("x" + TurntableResBika.getInstance().getSelectOdds(odd));
            tvOdds.setAlpha(0.5f);
        }
    }

    public void hideDiamondFlag() {
        wagerDiamond = 0;
        tvDiamondFlag.setVisibility(GONE);
    }

    public void setWagerListener(Activity activity, IWagerCallBack wagerCallBack) {
        // Replaces any earlier listener, so calling this again only swaps the callback.
        setOnClickListener(v -> {
            if (!JudeBikaUtils.enableClick()) return;
            // A user who never paid and has no free bet left is asked to top up first.
            if (BaseDataBikaUtil.getInstance().getUserInfo().getTotalCost() == 0 && wagerCallBack.getFreeTimes() <= 0) {
                TurntableHelpBikaDialog.getInstance().showWagerTopUpUnLock(activity, unLock -> {
                    if (unLock) {
                        // Only a confirmed unlock opens the quick diamond purchase; in every case
                        // no bet is placed on this tap.
                        BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(activity, 3, false);
                    }
                });
                return;
            }
            wagerBika(activity, wagerCallBack);
        });
    }

    /**
     * Removing the listener and clickability stops further bets from this item.
     */
    public void cancelWagerListener(Activity activity) {
        setOnClickListener(null);
        setClickable(false);
    }

    /**
     * 投注：GET strong/betting {betItemId, amountId}，解密后 {errorCode, balance}
     */
    public final void wagerBika(Activity activity, IWagerCallBack wagerCallBack) {
        // The amount is read when the request starts, so the sum added on success uses the amount
        // chosen at tap time.
        String amountId = wagerCallBack.getCurrentAmountId();
        // Without an amount or an item key, no request is sent and the callback is not told.
        if (TextUtils.isEmpty(amountId) || TextUtils.isEmpty(itemId)) return;
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/betting"))
                .addParams("betItemId", itemId)
                .addParams("amountId", amountId)
                .build()
                .execute(new DecryptBikaCallBack() {
                    @Override
                    public void onSuccessBika(String response, int id) {
                        // A response arriving after the activity stops is dropped without touching
                        // the views or the callback.
                        if (!JudeBikaUtils.isActivityRunning(activity)) return;
                        try {
                            JSONObject result = new JSONObject(response);
                            // A missing errorCode counts as -1, so only an explicit 0 is treated
                            // as success.
                            int errorCode = result.optInt("errorCode", -1);
                            if (errorCode != 0) {
                                wagerCallBack.wagerFailure(errorCode);
                                return;
                            }
                            // Bets add up within a round: two bets whose amount ids map to 100
                            // show 200 on the badge.
                            wagerDiamond += Long.parseLong(TurntableResBika.getInstance().getWagerNumber(amountId));
                            tvDiamondFlag.setText(String.valueOf(wagerDiamond));
                            tvDiamondFlag.setVisibility(VISIBLE);
                            // optLong gives 0 when balance is absent.
                            wagerCallBack.wagerSuccess(result.optLong("balance"));
                        } catch (JSONException e) {
                            // Malformed JSON is reported as -1, the same code used for a network
                            // failure.
                            wagerCallBack.wagerFailure(-1);
                        }
                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {
                        // Network failures reach the callback only while the activity is still
                        // running.
                        if (JudeBikaUtils.isActivityRunning(activity)) wagerCallBack.wagerFailure(-1);
                    }
                });
    }
}
