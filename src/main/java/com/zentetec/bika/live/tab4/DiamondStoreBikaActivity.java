/*
 * Runs the diamond store screen. It copies the configured diamond products, shows them with the
 * first one selected and, for a user whose total cost is 0, requests a first-purchase offer that
 * is inserted at the top. Row taps, that offer and both buy paths share two fields:
 * mBuyProductInfo, the product to pay for, and firstTopUpGive, the bonus handed to the pay dialog.
 * The back arrow and every key except volume open a retention dialog, and two event-bus channels
 * reopen payment or refresh the shown balance.
 */
package com.zentetec.bika.live.tab4;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.NewUserTopUpBikaBean;
import com.zentetec.bika.live.bean.PayChannelCallBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.databinding.ActivityDiamondStoreBikaBinding;
import com.zentetec.bika.live.dialogbika.ExitDetainmentBikaDialog;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.paybika.PayChannelBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DiamondStoreBikaActivity extends BaseBikaActivity {
    public ActivityDiamondStoreBikaBinding diamondStoreBikaBinding;
    public DiamondStoreBikaAdapter diamondStoreBikaAdapter;
    /**
     * Own copy of the store products that the adapter is built on, so the offer inserted at index
     * 0 appears after notifyDataSetChanged.
     */
    public List<BikaProductInfo> diamonds;
    public BikaProductInfo mBuyProductInfo;
    public boolean showNewTopUp = false;
    /**
     * Bonus passed to the pay dialog: the offer's bonus while the offer row is chosen, otherwise
     * 0.
     */
    public int firstTopUpGive = 0;

    public final void initDiamondViewBika() {
        // Copying into a new ArrayList lets later inserts change only this list, though it holds
        // the same product objects, so select flags set here show through both.
        diamonds = new ArrayList<>(BaseDataBikaUtil.getInstance().getProductInfo().getDiamondsStore());
        for (int i = 0; i < diamonds.size(); i++) {
            if (0 == i) {
                diamonds.get(0).setSelect(true);
            } else {
                diamonds.get(i).setSelect(false);
            }
        }

        setDiamondStoreData();
        // Runs after setDiamondStoreData because the offer response works on the adapter; the
        // request goes out only when the user's total cost is 0.
        if (getUserInfo().getTotalCost() == 0) {
            newUserTopUpBika();
        }
    }

    public final void setDiamondStoreData() {
        // Example: with the offer loaded, tapping row 0 with bonus 50 sets firstTopUpGive to 50,
        // while tapping row 2 sets it to 0; both then make the tapped product the purchase and
        // move the highlight.
        diamondStoreBikaAdapter = new DiamondStoreBikaAdapter(diamonds, 1, (position, info) -> {
            if (position == 0 && showNewTopUp) {
                firstTopUpGive = info.getBonus();
            } else {
                firstTopUpGive = 0;
            }
            mBuyProductInfo = info;
            upSelectStateYo(position);
        });
        diamondStoreBikaBinding.rlDiamondStore.setLayoutManager(new LinearLayoutManager(this));
        diamondStoreBikaBinding.rlDiamondStore.setAdapter(diamondStoreBikaAdapter);
        mBuyProductInfo = diamondStoreBikaAdapter.getDefaultStoreProductInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        // Every later step uses this binding, so initListenerBika and initDiamondViewBika must
        // stay below it.
        diamondStoreBikaBinding = (ActivityDiamondStoreBikaBinding) mViewBinding;
        setStatusConstraintLayoutBika(this, diamondStoreBikaBinding.viewTopStatusBar);
        diamondStoreBikaBinding.tvDiamond.setText(String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getBalance()));
        initListenerBika();
        initDiamondViewBika();
    }

    public void newUserTopUpBika() {
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/diamond-first-buying"))
                .build().execute(new DecryptBikaCallBack() {
                    @Override
                    public void onSuccessBika(String responseStr, int id) {
                        NewUserTopUpBikaBean newUserTopUpBikaBean = JsonBikaUtil.parseJsonToBean(responseStr, NewUserTopUpBikaBean.class);
                        // On a parsed offer every row is deselected and a product built from it is
                        // inserted selected at index 0, becoming the purchase along with its
                        // bonus; a failure leaves the plain list with its first product selected.
                        if (null != newUserTopUpBikaBean) {
                            showNewTopUp = true;
                            for (int i = 0; i < diamondStoreBikaAdapter.getData().size(); i++) {
                                BikaProductInfo productInfo = diamondStoreBikaAdapter.getData().get(i);
                                productInfo.setSelect(false);
                            }
                            BikaProductInfo productInfo = new BikaProductInfo();
                            productInfo.setProductId(newUserTopUpBikaBean.getProductId());
                            productInfo.setTitle(newUserTopUpBikaBean.getTitle());
                            productInfo.setDiamond(Integer.parseInt(newUserTopUpBikaBean.getDiamond()));
                            productInfo.setBonus(Integer.parseInt(newUserTopUpBikaBean.getBonus()));
                            // A locally known price for the product id wins; only when it is empty
                            // or null are the server's currency and price stored.
                            String localPrice = BaseDataBikaUtil.getInstance().getLocalPrice(newUserTopUpBikaBean.getProductId());
                            if (TextUtils.isEmpty(localPrice)) {
                                productInfo.setCurrency(newUserTopUpBikaBean.getCurrency());
                                productInfo.setCurrentPrice(newUserTopUpBikaBean.getCurrentPrice());
                            } else {
                                productInfo.setLocalPrice(localPrice);
                            }
                            productInfo.setSelect(true);
                            productInfo.setFirstTopUpl(true);
                            firstTopUpGive = productInfo.getBonus();
                            // Existing rows shift down by one, so the former first product moves
                            // to position 1.
                            diamonds.add(0, productInfo);
                            diamondStoreBikaAdapter.notifyDataSetChanged();
                            mBuyProductInfo = productInfo;
                        }
                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {

                    }
                });
    }

    public final void upSelectStateYo(int position) {
        List<BikaProductInfo> productInfoList = diamondStoreBikaAdapter.getData();
        BikaProductInfo productInfo = productInfoList.get(position);
        // A tap on the already selected row returns without a redraw; otherwise every selected
        // flag is cleared first so exactly one row stays highlighted.
        if (productInfo.isSelect()) {
            return;
        }

        for (int i = 0; i < productInfoList.size(); i++) {
            BikaProductInfo info = productInfoList.get(i);
            if (info.isSelect()) {
                productInfoList.get(i).setSelect(false);
            }
        }

        productInfo.setSelect(true);
        diamondStoreBikaAdapter.notifyDataSetChanged();
    }


    /**
     * 除音量键外，按键均弹出挽留弹窗
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }

        // Any other key, not only back, opens the same retention dialog as the back arrow, with
        // the same argument 2.
        ExitDetainmentBikaDialog.getInstance().callExitDetainmentBika(this, 2);
        return false;
    }

    public final void initListenerBika() {
        diamondStoreBikaBinding.ivBackDiamond.setOnClickListener(v -> {
            ExitDetainmentBikaDialog.getInstance().callExitDetainmentBika(this, 2);
        });

        diamondStoreBikaBinding.ivDiamondDetailsBika.setOnClickListener(v -> {
            Intent intent = new Intent(this, DiamondDetailBikaActivity.class);
            startActivity(intent);
        });

        // Fields are read at click time, so the latest row tap or loaded offer is what goes to the
        // pay dialog.
        diamondStoreBikaBinding.tvBuyBika.setOnClickListener(v -> {
            PayChannelBikaUtils.getInstance().showPayListBika(this,
                    new PayChannelCallBeanBika(0, mBuyProductInfo), firstTopUpGive);
        });

        // Observing with this activity as owner ties the subscription to its lifecycle; the event
        // opens payment only once a product is set.
        LiveEventBus.get("bika_buy_diamond").observe(this, o -> {
            if (null != mBuyProductInfo) {
                PayChannelBikaUtils.getInstance().showPayListBika(this,
                        new PayChannelCallBeanBika(0, mBuyProductInfo), firstTopUpGive);
            }
        });

        LiveEventBus.get("bika_user_info_changes").observe(this, o -> {
            UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
            diamondStoreBikaBinding.tvDiamond.setText(String.valueOf(userInfo.getBalance()));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ae;
    }
}
