/*
 * Wraps the mediaList of MapAnchorBikaEntity records from a response. Unlike the other beans here,
 * it extends no base class.
 */
package com.zentetec.bika.live.bean;

import com.zentetec.bika.live.commionbika.db.MapAnchorBikaEntity;

import java.util.List;

public class MapAnchorListBikaBean {
    private List<MapAnchorBikaEntity> mediaList;

    public List<MapAnchorBikaEntity> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MapAnchorBikaEntity> mediaList) {
        this.mediaList = mediaList;
    }
}
