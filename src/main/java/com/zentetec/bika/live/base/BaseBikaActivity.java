package com.zentetec.bika.live.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.dialogbika.BuyDiamondSuccessDialogBika;
import com.zentetec.bika.live.dialogbika.BuyVipSuccessDialogBika;
import com.zentetec.bika.live.dialogbika.LoadingDialogBika;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.DecodeBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppActivityStackBikaUtil;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;

import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. onCreate inflates getLayoutId() (unless 0) through data binding into mViewBinding
 * (null for a layout without a binding) before the subclass body runs, and keeps the activity in
 * the app's activity stack until onDestroy.
 */
public abstract class BaseBikaActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    protected VB mViewBinding;
    public AppActivityStackBikaUtil activityStack;
    /**
     * A subscription of the subclass, disposed in onDestroy.
     */
    public Disposable mSubscribe;
    public LoadingDialogBika loadingDialogBika;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStack = AppActivityStackBikaUtil.create();
        activityStack.addActivity(this);
        // 0: the screen sets its own content view
        if (getLayoutId() != 0) mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initPaySuccessDialogBika();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityStack.removeActivity(this);
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    /**
     * A payment credited through the system message shows its success dialog on the top screen
     * only: type 0 diamonds, 1 VIP.
     */
    public final void initPaySuccessDialogBika() {
        LiveEventBus.get("bika_pay_success_dialog", BikaProductInfo.class).observe(this, productInfo -> {
            if (AppActivityStackBikaUtil.activityStack.lastElement() != this) {
                return;
            }
            if (productInfo.getType() == 0) {
                BuyDiamondSuccessDialogBika.getInstance().showBugDiamondSuccessBika(this, productInfo.getProductId(), productInfo.getBonus());
            } else {
                BuyVipSuccessDialogBika.getInstance().showBuyVipSuccessBika(this, productInfo.getProductId(), productInfo.getBonus());
            }
        });
    }

    /**
     * Transparent status bar with dark icons; the content is laid out under it, so screens size a
     * spacer view with the helpers below.
     */
    public void setTransparencyStatusBarBika() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        StatusBarBikaUtil.setLightStatusBar(this, true, true);
    }

    /**
     * Gives a spacer inside a LinearLayout the height of the status bar.
     */
    public void setStatusLinearLayoutBika(Activity activity, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = StatusBarBikaUtil.getStatusBarHeight(activity);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Gives a spacer inside a ConstraintLayout the height of the status bar.
     */
    public void setStatusConstraintLayoutBika(Activity activity, View view) {
        setStatusLinearLayoutBika(activity, view);
    }

    public void initStatusBika(View view) {
        setStatusLinearLayoutBika(this, view);
    }

    public void initLinearLayoutStatusBika(View view) {
        setStatusLinearLayoutBika(this, view);
    }

    public void forbidScreenShotBika() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Keeps the screen on while this screen is shown.
     */
    public void forbidCloseScreenBika() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        dismissDialog();
        loadingDialogBika = LoadingDialogBika.showLoading(this, cancelable);
    }

    /**
     * Closes the loading dialog if it is showing and this screen still runs.
     */
    public void dismissDialog() {
        CommonBikaUtil.closeDialogBika(this, loadingDialogBika);
    }

    /**
     * True while any screen of the app is visible (kept by ApplicationBika).
     */
    public boolean appOnForeground() {
        return ConstantBika.appOnForeground;
    }

    public UserBikaEntity getUserInfo() {
        return BaseDataBikaUtil.getInstance().getUserInfo();
    }

    public String getViewString(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * The text of an input field without leading and trailing spaces.
     */
    public String formatEditTextStr(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Parses a reply into cls; null when it does not parse. flag true means json is still the
     * encrypted data string of a strong endpoint and is decrypted first.
     */
    public static <T> T parseData(String json, Class<T> cls, boolean flag) {
        return JsonBikaUtil.parseJsonToBean(flag ? DecodeBikaUtils.doAESDecrypt(json) : json, cls);
    }
}
