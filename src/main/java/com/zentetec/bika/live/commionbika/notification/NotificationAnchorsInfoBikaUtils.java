/*
 * Stores the anchors that notifications can feature and hands out one not-yet-shown anchor per
 * call. putNotificationAnchors writes the list to the ObjectBox store and remembers its size;
 * getNotificationAnchors then reads only that many trailing entries of the stored list. The two
 * methods share saveAnchorCount and showingUserMap.
 */
package com.zentetec.bika.live.commionbika.notification;

import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 保存通知用的主播信息
 **/
public class NotificationAnchorsInfoBikaUtils {

    /**
     * Size of the last list passed to putNotificationAnchors, used to slice the stored list.
     */
    public static int saveAnchorCount;

    //主播ID与是否显示过状态
    public static final Map<Long, Boolean> showingUserMap = new HashMap<>();

    public static void putNotificationAnchors(List<RecommendBeanBika.UserShowsDTO> anchorList) { //存储主播信息
        saveAnchorCount = anchorList.size();
        for (int i = 0; i < anchorList.size(); i++) {
            RecommendBeanBika.UserShowsDTO anchor = anchorList.get(i);

            ObjectBoxBika.putAnchorBika(new AnchorBikaEntity(anchor.getNickName(), anchor.getUid(), anchor.getAvatar(), anchor.getAge()));
        }
    }

    public static AnchorBikaEntity getNotificationAnchors() {
        List<AnchorBikaEntity> anchorList = ObjectBoxBika.queryAllAnchorListBika();

        if (anchorList.size() > 0) {
            // Takes the final saveAnchorCount entries, e.g. 10 stored with a count of 4 gives
            // indices 6 to 9.
            List<AnchorBikaEntity> showList = anchorList.subList((anchorList.size() - saveAnchorCount), anchorList.size());

            for (AnchorBikaEntity entity : showList) {
                // An anchor is returned only while its id is absent from showingUserMap, so
                // repeated calls move through the slice, and null means every one has been shown.
                if (!showingUserMap.containsKey(entity.getAnchorId())) {
                    showingUserMap.put(entity.getAnchorId(), true);
                    return entity;
                }
            }
        }

        return null;
    }
}
