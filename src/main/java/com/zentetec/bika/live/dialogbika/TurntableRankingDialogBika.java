/*
 * Shows a bottom sheet with the betting leaderboard fetched from the server. The sheet is built
 * and shown at once, and the GET request's callback fills the captured views later, whenever the
 * response arrives. On success the first ranking entry fills a separate header (avatar, bonus,
 * nickname). The remaining entries, followed by seven blank entries, go into a RecyclerView
 * through TurntableRankingBikaAdapter. A null or empty result shows the no-data layout instead.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BettingRankingBikaBean;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.turntable.TurntableRankingBikaAdapter;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TurntableRankingDialogBika {
    /**
     * Eagerly created, public and not final; getInstance returns whatever it holds.
     */
    public static TurntableRankingDialogBika rankingDialogBika = new TurntableRankingDialogBika();

    public static TurntableRankingDialogBika getInstance() {
        return rankingDialogBika;
    }

    @SuppressLint("StringFormatMatches")
    public void showRankingList(Activity activity) {
        // Each call creates its own sheet, and nothing is stored on the singleton, so only this
        // call's close button and listeners can reach it.
        final BottomSheetDialog roundResultDialog =
                new BottomSheetDialog(activity, R.style.gm);
        View layout = activity.getLayoutInflater().inflate(R.layout.dt, null);
        ImageView ivClose = layout.findViewById(R.id.r6);
        ImageView ivAnchorAvatar = layout.findViewById(R.id.po);
        TextView tvAnchorDiamond = layout.findViewById(R.id.a9b);
        TextView tvAnchorName = layout.findViewById(R.id.a8p);
        RecyclerView rlRanking = layout.findViewById(R.id.a1x);
        LinearLayout lLNoData = layout.findViewById(R.id.nf);
        Group noData = layout.findViewById(R.id.a0u);


        // The request starts before the sheet's content is set; the callback works only on the
        // local views captured from this layout.
        String url = NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/load-betting-ranking");
        GetBuilder okHttpBuilder = OkHttpUtils.get();
        okHttpBuilder.url(url);
        // Only a page size of 20 is sent and there is no page cursor, so just one page is
        // requested.
        okHttpBuilder.addParams("pageSize", "20");
        okHttpBuilder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String info, int id) {
                BettingRankingBikaBean bettingRankingListBean =
                        JsonBikaUtil.parseJsonToBean(info, BettingRankingBikaBean.class);

                // A null bean or an empty list makes the group INVISIBLE, so it keeps its layout
                // space, and shows the no-data layout. Returning here means no adapter is ever set
                // on the RecyclerView.
                if (bettingRankingListBean == null || CommonBikaUtil.isEmpty(bettingRankingListBean.getRankings())) {
                    noData.setVisibility(View.INVISIBLE);
                    lLNoData.setVisibility(View.VISIBLE);
                    return;
                }
                noData.setVisibility(View.VISIBLE);
                lLNoData.setVisibility(View.GONE);
                // Index 0 is safe to read here because the check above guarantees at least one
                // entry.
                BettingRankingBikaBean.RankingsDTO rankingsDTO = bettingRankingListBean.getRankings().get(0);
                GlideBikaUtils.loadImageBika(activity, ivAnchorAvatar, rankingsDTO.getAvatar());
                tvAnchorDiamond.setText(String.valueOf(rankingsDTO.getBonus()));
                tvAnchorName.setText(rankingsDTO.getNickName());

                List<BettingRankingBikaBean.RankingsDTO> turntableRanking = new ArrayList<>();
                // The header entry is left out of the list. For 3 rankings the header shows
                // rankings[0], and the list gets rankings[1] and rankings[2]; a single ranking
                // gives an empty subList.
                turntableRanking.addAll(bettingRankingListBean.getRankings().subList(
                        1, bettingRankingListBean.getRankings().size()));
                // Seven default-constructed entries are appended after the real rows, so 3
                // rankings give 2 + 7 = 9 rows; how a blank entry is drawn is up to
                // TurntableRankingBikaAdapter.
                for (int i = 0; i < 7; i++) {
                    turntableRanking.add(new BettingRankingBikaBean.RankingsDTO());
                }

                // A new adapter is built for each response, with no reuse across calls.
                TurntableRankingBikaAdapter rankingListAdapter =
                        new TurntableRankingBikaAdapter(turntableRanking);
                rlRanking.setAdapter(rankingListAdapter);

                rlRanking.setLayoutManager(new LinearLayoutManager(activity));
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {

            }

        });

        ivClose.setOnClickListener(view -> {
            CommonBikaUtil.closeDialogBika(activity, roundResultDialog);
        });
        roundResultDialog.setContentView(layout);
        // The layout has a parent only after setContentView, so this lookup must come after it.
        // Forcing STATE_EXPANDED opens the sheet at full height instead of its peek height.
        final BottomSheetBehavior bsb = BottomSheetBehavior.from((View) layout.getParent());
        bsb.setState(BottomSheetBehavior.STATE_EXPANDED);

        // If JudeBikaUtils reports the activity as not running, the sheet is never shown, though
        // the request still runs and fills its views.
        if (JudeBikaUtils.isActivityRunning(activity)) {
            roundResultDialog.show();
        }
    }


}
