/*
 * Shows a bottom sheet where the user picks a payment country and channel for a product, then
 * starts the payment and opens the returned pay URL in a web screen. One shared instance holds the
 * activity, product, country, pay type and channel list. showPayListBika fills these fields,
 * builds the sheet and calls requestPayChannelData. That request's success callback fills
 * channelsDTOList through manageDataBika and binds it to rlPayChannel in setPayChannel. Picking
 * another country in the popup runs the same request again, and a tap on a channel row comes back
 * through IOnClickListener, which hands the channel to OrderPayBikaUtils.
 */
package com.zentetec.bika.live.paybika;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.base.WebBikaActivity;
import com.zentetec.bika.live.bean.AppConfigBeanBika;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.bean.PayChannelBeanBika;
import com.zentetec.bika.live.bean.PayChannelCallBeanBika;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantPayBika;
import com.zentetec.bika.live.dialogbika.LoadingDialogBika;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.RegionInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PayChannelBikaUtils implements IOnClickBikaListener {

    /**
     * Shared instance returned by getInstance; set back to null when the sheet is dismissed or
     * closed.
     */
    public static PayChannelBikaUtils utils;

    public Activity mActivity;

    /**
     * Extra bonus added to every channel's bonus in manageDataBika; set from the last argument of
     * showPayListBika.
     */
    public int firstTopUpGive = 0;

    /**
     * Sent as the country query parameter and used to build the country list; replaced by the
     * popup choice in upDateSelectBika.
     */
    public String selectPayCountry;

    /**
     * Sent as the type parameter. A value of 1 selects the VIP label and icon in the sheet, and 0
     * makes the pay callback show the total of bonus and product diamonds.
     */
    public int payType = -1;

    public String mProductId;

    public List<PayChannelBeanBika.ChannelsDTO> channelsDTOList;

    /**
     * Number of channels the server returned, counted before the empty padding entries; the click
     * guard uses it to reject taps on padding rows.
     */
    private int realChannelCount;

    /**
     * Channel of the latest tap, read again inside the pay callback for its bonus.
     */
    public PayChannelBeanBika.ChannelsDTO channelsDTO;

    public BikaProductInfo mProductInfo;

    /**
     * Channel list inside the sheet that setPayChannel fills; it must be assigned before a request
     * response arrives.
     */
    public RecyclerView rlPayChannel;

    /**
     * Copies product id, pay type and product info from the call bean and resets the country to
     * the value from ConstantPayBika, so each new sheet starts with that country.
     */
    public final void initParams(PayChannelCallBeanBika payChannelCallBeanBika) {

        mProductId = payChannelCallBeanBika.getProductId();
        payType = payChannelCallBeanBika.getPayType();
        selectPayCountry = ConstantPayBika.getPayCountry();
        mProductInfo = payChannelCallBeanBika.getProductInfoBean();
    }

    /**
     * Lazily creates the shared instance on the first call, or after it was cleared.
     */
    public static PayChannelBikaUtils getInstance() {
        if (utils == null) utils = new PayChannelBikaUtils();
        return utils;
    }

    public void showPayListBika(Activity activity, PayChannelCallBeanBika mPayChannel, int first) {

        // Returns at once when JudeBikaUtils.enableClick rejects the call, so nothing is built or
        // requested.
        if (!JudeBikaUtils.enableClick()) return;
        this.mActivity = activity;
        this.firstTopUpGive = first;
        if(mPayChannel != null) {
            initParams(mPayChannel);
        }

        // Fresh list for this sheet; the request callback clears and refills it, and setPayChannel
        // hands it to the adapter.
        channelsDTOList = new ArrayList<>();
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.gl);
        // Clears the shared instance only if it is still this object, so dismissing an older sheet
        // does not drop a newer instance.
        dialog.setOnDismissListener(d -> {
            if (utils == this) utils = null;
        });
        View dialogView = activity.getLayoutInflater().inflate(R.layout.g5, null);
        // rlPayChannel is assigned before requestPayChannelData runs, because the response
        // callback binds the adapter to it.
        rlPayChannel = setPayListViewBika(mPayChannel, dialog, dialogView);
        dialog.setContentView(dialogView);
        // The behavior is taken from the content's parent, which exists only after setContentView,
        // and the sheet opens fully expanded.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) dialogView.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        requestPayChannelData();
        // Showing on a finishing or destroyed activity is skipped, and any exception from show is
        // swallowed.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Cancels and dismisses only while the activity is alive; any exception is swallowed.
     */
    public void closeDialog(Dialog dialog) {
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            try {
                dialog.cancel();
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        // Clearing the shared instance means the next getInstance starts with fresh
        // fields.
        utils = null;
    }

    /**
     * Wires the close button and country picker, fills the header from payType, the default
     * country and the product title, and returns the channel list view for later binding.
     */
    public final RecyclerView setPayListViewBika(PayChannelCallBeanBika mPayChannel, BottomSheetDialog dialog, View dialogView) {

        View mClose = dialogView.findViewById(R.id.r8);
        mClose.setOnClickListener(v -> closeDialog(dialog));

        TextView mPayType = dialogView.findViewById(R.id.a_f);
        TextView mCountryName = dialogView.findViewById(R.id.a9y);
        TextView mPayName = dialogView.findViewById(R.id.a_o);
        RecyclerView mPayList = dialogView.findViewById(R.id.a1u);
        ImageView payCountryIv = dialogView.findViewById(R.id.u8);
        ImageView mCountryIcon = dialogView.findViewById(R.id.rb);
        ImageView mPayIcon = dialogView.findViewById(R.id.ub);

        // payType 1 gives the fixed VIP label and its icon; any other value uses the string
        // resource and the other icon.
        mPayName.setText(1 == payType ? "VIP" : mActivity.getString(R.string.ht));
        mPayIcon.setImageResource(1 == payType ? R.mipmap.d8 : R.mipmap.by);

        LinearLayout mCountryCountLayout = dialogView.findViewById(R.id.w9);
        AppConfigBeanBika.CountryInfoDTO.CountriesDTO countriesDTO = RegionInfoBikaUtils.getInstance().getDefaultSelectCountry();
        mCountryName.setText(countriesDTO.getShowName());
        GlideBikaUtils.loadImageBika(mActivity, mCountryIcon, countriesDTO.getIconUrl());
        mPayType.setText(mPayChannel.getProductTitle());
        // Tapping the country row opens the country popup anchored to the country name.
        mCountryCountLayout.setOnClickListener(v -> showCountryBika(mCountryName, payCountryIv, mCountryIcon));

        return mPayList;
    }

    /**
     * Index of the tapped country in the popup list, read by upDateSelectBika.
     */
    public int selectCountryPosition;

    /**
     * Loading dialog of the latest request; each request replaces it and dismissDialog cancels it.
     */
    public LoadingDialogBika loadingDialogBika;

    public void showCountryBika(TextView tvCountry, ImageView payCountryIv, ImageView mCountryIcon) {

        // 20 dp in pixels; showAsDropDown offsets from the anchor's bottom-left, so the popup sits
        // that far right of and above that corner.
        int padding = DisplayMetricsBikaUtil.dip2px(BasicCommonBika.getAppContext(), 20);
        View contentView = LayoutInflater.from(BasicCommonBika.getAppContext()).inflate(R.layout.fm, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        // A background drawable lets the focusable popup close on a touch outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(tvCountry, padding, -padding);
        // payCountryIv shows d7 while the popup is open and switches back to d6 however it closes.
        popupWindow.setOnDismissListener(() -> {
            payCountryIv.setImageResource(R.mipmap.d6);
        });
        payCountryIv.setImageResource(R.mipmap.d7);

        //查看当前选择的国家
        List<AppConfigBeanBika.CountryInfoDTO.CountriesDTO> countryAllBika = RegionInfoBikaUtils.getInstance().getCountryAllBika(selectPayCountry);
        contentView.findViewById(R.id.aao).setOnClickListener(v -> popupWindow.dismiss());
        RecyclerView mCountryRv = contentView.findViewById(R.id.a1h);

        PayBikaAdapter countryItemAdapter = new PayBikaAdapter(mActivity, countryAllBika, R.layout.el);
        countryItemAdapter.setItemOnClick(new IOnClickBikaListener() {
            @Override
            public void IOnClickListener(View.OnClickListener view, OnClickBeanBika onClickBean) {
                // The position is stored before upDateSelectBika reads it, and the popup closes
                // after the update.
                selectCountryPosition = onClickBean.getPosition();
                upDateSelectBika(tvCountry, payCountryIv, mCountryIcon, countryAllBika, countryItemAdapter);
                popupWindow.dismiss();
            }

            @Override
            public void IOnLongClickListener(View.OnLongClickListener longClick, OnClickBeanBika onClickBean) {

            }
        });

        mCountryRv.setAdapter(countryItemAdapter);
        mCountryRv.setLayoutManager(buildFlexboxLayoutManager());
    }

    /**
     * Moves the one selected flag to the tapped country and reloads channels for it. Tapping the
     * country that is already selected returns at once, so no request is made.
     */
    public final void upDateSelectBika(TextView tvCountry
            , ImageView payCountryIv, ImageView mCountryIcon
            , List<AppConfigBeanBika.CountryInfoDTO.CountriesDTO> countryAllBika
            , PayBikaAdapter countryItemAdapter) {

        AppConfigBeanBika.CountryInfoDTO.CountriesDTO countriesDTO = countryAllBika.get(selectCountryPosition);

        if (countriesDTO.isSelectCountry()) return;

        // Clears every flag first so only one country stays marked.
        for (int i = 0; i < countryAllBika.size(); i++) {
            if (countryAllBika.get(i).isSelectCountry()) {
                countryAllBika.get(i).setSelectCountry(false);
            }
        }

        countriesDTO.setSelectCountry(true);
        // The new country becomes the country parameter of the next request.
        selectPayCountry = countriesDTO.getNameX();
        tvCountry.setText(countriesDTO.getShowName());
        GlideBikaUtils.loadImageBika(mActivity, mCountryIcon, countriesDTO.getIconUrl());
        payCountryIv.setImageResource(R.mipmap.d6);
        countryItemAdapter.notifyDataSetChanged();
        requestPayChannelData();
    }

    /**
     * Items run left to right and wrap to new rows, packed at the start of each row.
     */
    public final FlexboxLayoutManager buildFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(BasicCommonBika.getAppContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    /**
     * Calls the payment-channel endpoint with country, type and productId. On failure only the
     * loading dialog closes and the list on screen stays. A response that fails to parse or has no
     * channel list also leaves the list unchanged.
     */
    public final void requestPayChannelData() {
        loadingDialogBika = LoadingDialogBika.showLoading(mActivity, false);
        GetBuilder getBuilder = OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/payment-channel"));
        getBuilder.addParams("country", selectPayCountry);
        getBuilder.addParams("type", String.valueOf(payType));
        getBuilder.addParams("productId", mProductId);
        getBuilder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                dismissDialog();
            }

            @Override
            public void onSuccessBika(String result, int id) {
                dismissDialog();
                PayChannelBeanBika mChannelBean = JsonBikaUtil.parseJsonToBean(result, PayChannelBeanBika.class);
                if (mChannelBean == null || mChannelBean.getChannels() == null) {
                    return;
                }
                // Clearing only after a valid response keeps the old channels when a reload fails.
                channelsDTOList.clear();
                manageDataBika(mChannelBean);
                setPayChannel();
            }
        });
    }

    /**
     * Stamps each channel with the current product id and adds firstTopUpGive to its bonus, so
     * bonus 10 with firstTopUpGive 5 becomes 15.
     */
    public final void manageDataBika(PayChannelBeanBika mChannelBean) {

        for (int i = 0; i < mChannelBean.getChannels().size(); i++) {
            PayChannelBeanBika.ChannelsDTO dto = mChannelBean.getChannels().get(i);
            dto.setProductId(mProductId);
            dto.setBonus(dto.getBonus() + firstTopUpGive);
        }

        channelsDTOList.addAll(mChannelBean.getChannels());
        // Counted before padding is added.
        realChannelCount = channelsDTOList.size();

        // With more than four real channels, three empty entries are appended after them, so 5
        // channels give a list of 8. The click guard ignores taps on these empty entries.
        if(channelsDTOList.size() > 4){
            for(int i = 0; i < 3; i++){
                channelsDTOList.add(new PayChannelBeanBika.ChannelsDTO());
            }
        }
    }

    /**
     * Cancels only when a loading dialog exists, the activity is still running and the dialog is
     * showing.
     */
    public final void dismissDialog() {
        if (loadingDialogBika != null && JudeBikaUtils.isActivityRunning(mActivity) && loadingDialogBika.isShowing()) {
            loadingDialogBika.cancel();
        }
    }

    /**
     * Builds a new adapter over channelsDTOList after each successful response, with this object
     * as listener so row taps reach IOnClickListener.
     */
    public final void setPayChannel() {

        PayBikaAdapter mPayChannelAdapter = new PayBikaAdapter(mActivity, channelsDTOList, R.layout.ed);
        mPayChannelAdapter.setItemOnClick(this);
        rlPayChannel.setLayoutManager(new LinearLayoutManager(BasicCommonBika.getAppContext()));
        rlPayChannel.setAdapter(mPayChannelAdapter);
    }


    @Override
    public void IOnClickListener(View.OnClickListener listener, OnClickBeanBika clickBean) {

        // Rejects positions past the list or inside the padding: with 5 real channels padded to 8,
        // position 5 meets realChannelCount <= 5 and returns.
        if (channelsDTOList.size() <= clickBean.getPosition() || realChannelCount <= clickBean.getPosition()) return;
        channelsDTO = channelsDTOList.get(clickBean.getPosition());
        // mActivity is BaseBikaActivity 判断 是BaseBikaActivity 就显示加载圈
        if (mActivity instanceof BaseBikaActivity) {
            ((BaseBikaActivity) mActivity).showLoading(false);
        }
        // The callback closes the loading circle before checking its result, so the circle goes
        // away even when title or URL is empty.
        OrderPayBikaUtils.getInstance().doBikaPay(mActivity, mProductInfo
                , channelsDTO.getChannelId(), channelsDTO.getMethodCode(), selectPayCountry, (title, payUrl) -> {
                    if(mActivity instanceof BaseBikaActivity) {
                        ((BaseBikaActivity) mActivity).dismissDialog();
                    }
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(payUrl)) return;
                    // For payType 0 the string gets bonus plus product diamonds, so bonus 15 with
                    // 100 diamonds gives 115. Other types use the server title and add a bonus
                    // text only when the bonus is above zero.
                    if(payType == 0){
                        int bonus = channelsDTO.getBonus();
                        int diamond = mProductInfo.getDiamond();
                        int totalDiamond = bonus+diamond;
                        WebBikaActivity.webLaunchBika(mActivity.getString(R.string.hu,String.valueOf(totalDiamond)),payUrl);
                    }else {
                        if(channelsDTO.getBonus() > 0){
                            WebBikaActivity.webLaunchBika(title, mActivity.getString(R.string.ip,String.valueOf(channelsDTO.getBonus())),payUrl);
                        }else{
                            WebBikaActivity.webLaunchBika(title, payUrl);
                        }
                    }
                });
    }

    /**
     * Long presses on channel rows do nothing.
     */
    @Override
    public void IOnLongClickListener(View.OnLongClickListener listener, OnClickBeanBika clickBean) {

    }
}
