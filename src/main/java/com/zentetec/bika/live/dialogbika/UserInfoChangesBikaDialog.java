/*
 * Edits the user's nickname, birthday and intro through small dialogs. Each confirmed edit updates
 * the TextView the caller passed in and sends a UserInfoBikaParams that has only the changed
 * fields set. The nickname and birthday edits also change the cached user entity, then save and
 * broadcast it through upLocalUserInfoBika. The intro edit is only sent to the server. Instances
 * hold no state, so getInstance can return a new one on every call.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.UserInfoBikaParams;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 修改个人资料：昵称、生日、个人简介，提交 user-info/edit
 */
public class UserInfoChangesBikaDialog {

    public static UserInfoChangesBikaDialog getInstance() {
        return new UserInfoChangesBikaDialog();
    }

    /**
     * 修改昵称
     */
    public void showUpNameBika(Activity activity, TextView tvName) {
        // Each call builds a new EditText, which showEditDialogBika then adds to its own frame.
        EditText etName = new EditText(activity);
        etName.setSingleLine();
        etName.setText(tvName.getText());
        // This puts the cursor after the copied nickname so that typing appends to it.
        etName.setSelection(etName.getText().length());
        showEditDialogBika(activity, etName, () -> {
            String nickName = etName.getText().toString().trim();
            // Confirming a blank field, or the same name after trimming, changes nothing. For
            // example, " Ann " trims to "Ann", and if "Ann" is already shown no request is sent.
            if (TextUtils.isEmpty(nickName) || TextUtils.equals(nickName, tvName.getText())) return;
            tvName.setText(nickName);
            UserInfoBikaParams params = new UserInfoBikaParams();
            params.setNickName(nickName);
            // The request is fired, and in the same step the cached user gets the new name, is
            // saved locally and is broadcast.
            NetRequestBikaUtils.getInstance().upDateUserInfo(params);
            UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
            userInfo.setNickName(nickName);
            upLocalUserInfoBika(userInfo);
        });
    }

    /**
     * 选择生日，date 为 "dd/MM/yyyy"；同时提交年龄
     */
    public void showDatePickerBika(Activity activity, String date, TextView tvDate) {
        // Locale.US keeps the day/month/year digits as plain ASCII whatever the device language
        // is.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar birthday = Calendar.getInstance();
        try {
            // SimpleDateFormat.parse throws NullPointerException for a null date and
            // ParseException for text it cannot read. Both fall back to the fixed default in the
            // catch. For example, "05/03/1990" opens the picker on 5 March 1990.
            birthday.setTime(format.parse(date));
        } catch (ParseException | NullPointerException e) {
            birthday.set(2000, Calendar.JANUARY, 1);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the current time of day, so the millis sent are midnight of the picked
            // day in the device time zone.
            picked.clear();
            // The month from DatePickerDialog is zero-based, as Calendar expects, so it is passed
            // through without adjustment.
            picked.set(year, month, dayOfMonth);
            long birthdayMillis = picked.getTimeInMillis();
            tvDate.setText(TimeBikaUtils.formatTimeARBika(birthdayMillis));
            int age = getAgeBika(picked);
            UserInfoBikaParams params = new UserInfoBikaParams();
            params.setBirthday(birthdayMillis);
            // The server gets the age as text next to the birthday millis.
            params.setAge(String.valueOf(age));
            NetRequestBikaUtils.getInstance().upDateUserInfo(params);
            UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
            // Only the age is copied into the cached user; the birthday millis go to the server
            // alone.
            userInfo.setAge(age);
            upLocalUserInfoBika(userInfo);
        }, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        // Limiting the picker to today keeps picked birthdays out of the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        CommonBikaUtil.showDialogBika(activity, datePickerDialog);
    }

    /**
     * 修改个人简介；空简介时 TextView 显示默认提示
     */
    public void editSelfIntroductionBika(Activity activity, TextView tvIntro) {
        // This string is both the placeholder shown for an empty intro and the value used to
        // recognise that nothing was entered.
        String hint = activity.getString(R.string.j1);
        EditText etIntro = new EditText(activity);
        etIntro.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etIntro.setMinLines(3);
        String current = tvIntro.getText().toString();
        // If the TextView shows the placeholder, editing starts empty so that the placeholder is
        // never saved as intro text.
        etIntro.setText(TextUtils.equals(current, hint) ? "" : current);
        etIntro.setSelection(etIntro.getText().length());
        showEditDialogBika(activity, etIntro, () -> {
            String intro = etIntro.getText().toString().trim();
            // An empty intro shows the placeholder again, but "" is still sent to the server.
            tvIntro.setText(TextUtils.isEmpty(intro) ? hint : intro);
            UserInfoBikaParams params = new UserInfoBikaParams();
            params.setIntro(intro);
            NetRequestBikaUtils.getInstance().upDateUserInfo(params);
        });
    }

    /**
     * This wraps the given EditText in a padded frame and shows it with a confirm button that runs
     * onSure and a cancel button with no action. The EditText must not already have a parent, or
     * addView throws IllegalStateException.
     */
    public final void showEditDialogBika(Activity activity, EditText editText, Runnable onSure) {
        FrameLayout frameLayout = new FrameLayout(activity);
        int padding = DisplayMetricsBikaUtil.dip2px(activity, 20);
        // The result of dip2px for 20 pads the left, top and right; the bottom stays 0.
        frameLayout.setPadding(padding, padding, padding, 0);
        frameLayout.addView(editText);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(frameLayout)
                .setPositiveButton(R.string.hj, (d, which) -> onSure.run())
                .setNegativeButton(R.string.hi, null)
                .create();
        CommonBikaUtil.showDialogBika(activity, dialog);
    }

    /**
     * Saves the user locally and tells the "me" tab and the other observers.
     */
    public final void upLocalUserInfoBika(UserBikaEntity userInfo) {
        // The same entity is saved first and then posted. Observers must subscribe with exactly
        // the key "bika_user_info_changes" to receive it.
        BaseDataBikaUtil.getInstance().upUserInfo(userInfo);
        LiveEventBus.get("bika_user_info_changes").post(userInfo);
    }

    public final int getAgeBika(Calendar birthday) {
        Calendar now = Calendar.getInstance();
        // The age is the difference in years, minus one if this year's birthday has not yet come.
        // For example, with a year difference of 24, the same month, birth day 20 and today the
        // 10th, the result is 23.
        int age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) age--;
        // Clamping to 0 keeps a birthday later than now from giving a negative age.
        return Math.max(age, 0);
    }
}
