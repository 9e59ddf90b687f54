/*
 * Shows an anchor's photos as a three-column grid. onCreate reads the anchor id, finds the
 * RecyclerView, then calls initDataBika. initDataBika reads the serialized AnchorImageBikaBean
 * extra and passes it to setPhotoData, which attaches an AnchorPhotoBikaAdapter. rlPhoto must be
 * assigned before initDataBika runs. Each resume checks the local blacklist for this anchor and
 * shows the blacklist dialog on a match.
 */
package com.zentetec.bika.live.anchorbika;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.AnchorImageBikaBean;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.dialogbika.BlackListAddDialogBika;

/**
 * 照片 更多
 */
public class AnchorPhotoBikaActivity extends BaseBikaActivity {

    public String anchorId;
    public RecyclerView rlPhoto;


    public final void setPhotoData(AnchorImageBikaBean anchorPhotoBean) {
        // A missing bean or media list leaves the grid with no adapter, so it stays empty.
        if (anchorPhotoBean == null || anchorPhotoBean.getMedia() == null) {
            return;
        }

        AnchorPhotoBikaAdapter photoAdapter = new AnchorPhotoBikaAdapter(this, anchorPhotoBean.getMedia());
        rlPhoto.setAdapter(photoAdapter);
        // Three columns; e.g. seven photos fill two full rows plus one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlPhoto.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the anchorId extra to be a numeric string; Long.parseLong throws on null or
        // non-numeric text.
        LocalBlackListBikaEntity localBlackListBikaEntity = ObjectBoxBika.queryBlackListBika(Long.parseLong(anchorId));

        if (localBlackListBikaEntity != null) {

            BlackListAddDialogBika.getInstance().addBlackListDialogBika(this, anchorId, 0, localBlackListBikaEntity.getSource());

        }
    }

    public final void initDataBika() {
        AnchorImageBikaBean anchorPhotoBean = (AnchorImageBikaBean) getIntent().getSerializableExtra("anchorPhotoBean");
        setPhotoData(anchorPhotoBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        setTransparencyStatusBarBika();
        setStatusLinearLayoutBika(this, findViewById(R.id.abj));

        // Read before initDataBika so the id is set by the time onResume runs.
        anchorId = getIntent().getStringExtra("anchorId");
        rlPhoto = findViewById(R.id.a1v);
        // Must follow the findViewById above, because setPhotoData uses rlPhoto.
        initDataBika();
        findViewById(R.id.pr).setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
