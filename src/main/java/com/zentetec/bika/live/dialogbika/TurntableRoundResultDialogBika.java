/*
 * Shows a bottom sheet with the outcome of one turntable round: won diamonds, bet amount, the
 * current user's uid, the image for the bet item, text naming the round, and up to three top
 * winners. The singleton keeps the latest sheet and its round-time view. closeDialog and
 * setViewTime act on those fields, so they rely on showRoundResult having run first. A result
 * sound plays and stops after two seconds or on dismissal. Dismissing the sheet posts the roundId
 * on LiveEventBus.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BettingRoundResultBikaBean;
import com.zentetec.bika.live.bean.BettingWonRankingBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.TurntableResBika;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerTurntableResult;

public class TurntableRoundResultDialogBika {
    public static TurntableRoundResultDialogBika roundResultDialogBika = new TurntableRoundResultDialogBika();
    /**
     * Replaced on every showRoundResult; an earlier sheet is not dismissed here, so closeDialog
     * can reach only the latest one.
     */
    public BottomSheetDialog roundResultDialog;
    /**
     * Set from the latest sheet's layout; setViewTime writes into it.
     */
    public TextView tvRoundTime;

    public static TurntableRoundResultDialogBika getInstance() {
        return roundResultDialogBika;
    }

    /**
     * Returns the singleton so a call can chain on it, as in
     * getInstance().showRoundResult(activity, bean, id).setViewTime(5).
     */
    @SuppressLint("StringFormatMatches")
    public TurntableRoundResultDialogBika showRoundResult(Activity activity,
                                                          BettingRoundResultBikaBean bettingResultBean,
                                                          String roundId) {
        roundResultDialog =
                new BottomSheetDialog(activity, R.style.gm);
        View layout = activity.getLayoutInflater().inflate(R.layout.dv, null);
        ImageView ivClose = layout.findViewById(R.id.r6);
        ImageView ivSeafoodSelected = layout.findViewById(R.id.ty);
        View lLRank = layout.findViewById(R.id.nf);
        TextView tvUid = layout.findViewById(R.id.a9j);
        tvRoundTime = layout.findViewById(R.id.a9k);
        TextView tvBetSelectedTips = layout.findViewById(R.id.a9n);
        TextView tvWinnerDiamond = layout.findViewById(R.id.a7f);
        TextView tvWagerDiamond = layout.findViewById(R.id.a7e);

        tvWinnerDiamond.setText(String.valueOf(bettingResultBean.getWonDiamonds()));
        tvWagerDiamond.setText(String.valueOf(bettingResultBean.getBetAmount()));
        // The uid comes from the user info held by BaseDataBikaUtil, not from the round result.
        tvUid.setText(String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid()));
        TurntableResBika.getInstance().setSeafoodSelectDialogRes(ivSeafoodSelected,
                bettingResultBean.getBetItemId());
        // getString puts roundId into the resource's placeholder; the outer String.format gets no
        // further arguments.
        String sothsayText = String.format(activity.getString(R.string.mg, roundId));
        tvBetSelectedTips.setText(sothsayText);

        // Up to three rankings fill the oq, or and os views in order. With two rankings, oq and or
        // are filled and os is left as inflated; with none, the nf view is shown.
        if (bettingResultBean.getRankings().size() > 0) {
            setWinnerAnchor(layout.findViewById(R.id.oq),
                    bettingResultBean.getRankings().get(0), activity);
        } else {
            lLRank.setVisibility(View.VISIBLE);
        }
        if (bettingResultBean.getRankings().size() > 1) {
            setWinnerAnchor(layout.findViewById(R.id.or),
                    bettingResultBean.getRankings().get(1), activity);
        }
        if (bettingResultBean.getRankings().size() > 2) {
            setWinnerAnchor(layout.findViewById(R.id.os),
                    bettingResultBean.getRankings().get(2), activity);
        }

        SoundPlayerTurntableResult.getInstance().playSoundBika(activity);
        // The sound stops 2000 ms later through a post on tvUid, or earlier when the sheet is
        // dismissed, whichever comes first.
        tvUid.postDelayed(() -> {
            SoundPlayerTurntableResult.getInstance().stopSoundBika();
        }, 2000);
        roundResultDialog.setOnDismissListener(dialogInterface -> {
            // Observers of BIKA_DIALOG_DISMISS_TURNTABLE receive the roundId of the sheet that was
            // closed.
            LiveEventBus.get("BIKA_DIALOG_DISMISS_TURNTABLE").post(roundId);
            SoundPlayerTurntableResult.getInstance().stopSoundBika();
        });

        ivClose.setOnClickListener(view -> {
            CommonBikaUtil.closeDialogBika(activity, roundResultDialog);
        });
        roundResultDialog.setContentView(layout);
        // This must come after setContentView, which gives the layout its parent; the sheet opens
        // fully expanded.
        final BottomSheetBehavior bsb = BottomSheetBehavior.from((View) layout.getParent());
        bsb.setState(BottomSheetBehavior.STATE_EXPANDED);

        // If the activity is not running, the sheet is not shown, but the singleton fields still
        // point at it.
        if (JudeBikaUtils.isActivityRunning(activity)) {
            roundResultDialog.show();
        }

        return this;
    }

    /**
     * Closes whichever sheet the most recent showRoundResult stored.
     */
    public void closeDialog(Activity activity) {
        CommonBikaUtil.closeDialogBika(activity, roundResultDialog);
    }

    public void setViewTime(int time) {
        // A time of 5 is shown as "(5s)".
        tvRoundTime.setText("(" + time + "s)");
    }

    public final void setWinnerAnchor(View view, BettingWonRankingBikaBean bettingWinnerAnchorBean, Activity activity) {
        // Each winner view starts hidden or is reused, so it is made visible before its nickname,
        // bonus and avatar are filled in.
        view.setVisibility(View.VISIBLE);
        TextView tvAnchor = view.findViewById(R.id.aa4);
        TextView tvAnchorWonDiamond = view.findViewById(R.id.aa3);
        ImageView ivAnchorAvatar = view.findViewById(R.id.pp);

        tvAnchor.setText(bettingWinnerAnchorBean.getNickName());
        tvAnchorWonDiamond.setText(String.valueOf(bettingWinnerAnchorBean.getBonus()));

        GlideBikaUtils.loadImageBika(activity, ivAnchorAvatar, bettingWinnerAnchorBean.getAvatar());

    }
}
