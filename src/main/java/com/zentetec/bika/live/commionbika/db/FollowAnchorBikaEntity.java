package com.zentetec.bika.live.commionbika.db;

import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class FollowAnchorBikaEntity {

    @Id
    public long id;
    /**
     * The one-argument constructor stores the current uid joined to the anchor id here. The setter
     * stores its argument unchanged.
     */
    public String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    // The stored key is the current user's uid followed by the anchor id
    public FollowAnchorBikaEntity(String anchorId) {
        this.anchorId = BaseDataBikaUtil.getInstance().getUserInfo().getUid() + anchorId;
    }

    /**
     * No-argument constructor used when ObjectBox builds objects while reading.
     */
    public FollowAnchorBikaEntity() {

    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

}
