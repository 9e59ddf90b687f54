/*
 * Keeps a lazily loaded, in-memory copy of the current user's block entries from the ObjectBox
 * store, and uses it to strip blocked uids from anchor and user lists or to test message text.
 * Adds go to both the cache and the store, while deletes go to the store and then reload the
 * cache. The list is static, so all callers share it, and the filter methods are reached through
 * the singleton.
 */
package com.zentetec.bika.live.commionbika.report;

import com.zentetec.bika.live.bean.RecommendAnchorsBikaBean;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.commionbika.db.MapAnchorBikaEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FiltrationBlackListDataBika {


    /**
     * Shared cache; null until the first getLocalBlackBika call, then reused until a delete
     * replaces it.
     */
    public static List<LocalBlackListBikaEntity> localBlackListEntities;


    public static FiltrationBlackListDataBika getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is built when this nested class is first loaded, which happens once, on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static final FiltrationBlackListDataBika INSTANCE = new FiltrationBlackListDataBika();
    }

    public static void addLocalBlackBika(LocalBlackListBikaEntity data) {
        // The cache is loaded before the store write on purpose: if it were still null after the
        // put, the lazy query would already contain the entry and the add would list it twice.
        getLocalBlackBika().add(data);
        ObjectBoxBika.putLocalBlackListBika(data);
    }

    public static List<LocalBlackListBikaEntity> getLocalBlackBika() {
        if (localBlackListEntities == null)
            localBlackListEntities = ObjectBoxBika.queryAllBlackListBika(ConstantBika.getCurrentUserIdBika());
        return localBlackListEntities;
    }

    public static void deleteLocalBlackBika(long id) {
        ObjectBoxBika.deleteBlackListBika(id);
        // Instead of removing the entry from the cache, the whole list is queried again, so the
        // cache matches the store after the delete.
        localBlackListEntities = ObjectBoxBika.queryAllBlackListBika(ConstantBika.getCurrentUserIdBika());
    }

    /**
     * Removes blocked shows from the given list in place and returns that same list, so the
     * caller's list changes too; a null list gives a new empty one. With blocked uids [5, 9] and
     * show uids [3, 5, 7], the result holds 3 and 7.
     */
    public List<RecommendBeanBika.UserShowsDTO> getFiltrationFollowBika(List<RecommendBeanBika.UserShowsDTO> anchorsBeans) {
        if (anchorsBeans == null) return new ArrayList<>();
        List<LocalBlackListBikaEntity> localBlackList = getLocalBlackBika();
        Iterator<RecommendBeanBika.UserShowsDTO> iterator = anchorsBeans.iterator();
        while (iterator.hasNext()) {
            RecommendBeanBika.UserShowsDTO data = iterator.next();
            for (int i = 0; i < localBlackList.size(); i++) {
                LocalBlackListBikaEntity localBlackListBikaEntity = localBlackList.get(i);
                if (data.getUid() == localBlackListBikaEntity.getUId())
                    try {
                        // The inner loop continues after a removal; if a second block entry
                        // carries the same uid, remove is called again on the same element, and
                        // the exception it throws is swallowed here.
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
            }
        }
        return anchorsBeans;
    }

    /**
     * Same in-place uid filter as getFiltrationFollowBika, over map anchors.
     */
    public List<MapAnchorBikaEntity> getFiltrationMapBika(List<MapAnchorBikaEntity> mapBeans) {
        if (mapBeans == null) return new ArrayList<>();
        List<LocalBlackListBikaEntity> localBlackList = getLocalBlackBika();
        Iterator<MapAnchorBikaEntity> iterator = mapBeans.iterator();
        while (iterator.hasNext()) {
            MapAnchorBikaEntity data = iterator.next();
            for (int i = 0; i < localBlackList.size(); i++) {
                LocalBlackListBikaEntity localBlackListBikaEntity = localBlackList.get(i);
                if (data.getUid() == localBlackListBikaEntity.getUId())
                    try {
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
            }
        }
        return mapBeans;
    }


    /**
     * Same in-place uid filter, over call anchors.
     */
    public List<RecommendAnchorsBikaBean.AnchorsDTO> getFiltrationCallAnchorBika(List<RecommendAnchorsBikaBean.AnchorsDTO> mapBeans) {
        if (mapBeans == null) return new ArrayList<>();
        List<LocalBlackListBikaEntity> localBlackList = getLocalBlackBika();
        Iterator<RecommendAnchorsBikaBean.AnchorsDTO> iterator = mapBeans.iterator();
        while (iterator.hasNext()) {
            RecommendAnchorsBikaBean.AnchorsDTO data = iterator.next();
            for (int i = 0; i < localBlackList.size(); i++) {
                LocalBlackListBikaEntity localBlackListBikaEntity = localBlackList.get(i);
                if (data.getUid() == localBlackListBikaEntity.getUId())
                    try {
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
            }
        }
        return mapBeans;
    }

    /**
     * True when the decimal form of any blocked uid appears anywhere in content as a substring;
     * for example, uid 42 matches the text "from 42:". An empty block list gives false.
     */
    public boolean isFiltrationMessageBika(String content) {
        List<LocalBlackListBikaEntity> localBlackList = getLocalBlackBika();
        for (LocalBlackListBikaEntity entity : localBlackList) {
            if (content.contains(String.valueOf(entity.getUId())))
                return true;
        }
        return false;
    }

    /**
     * Same in-place filter as getFiltrationFollowBika, over the same element type.
     */
    public List<RecommendBeanBika.UserShowsDTO> getFiltrationRecommendUserShowBika(List<RecommendBeanBika.UserShowsDTO> anchorsBeans) {
        if (anchorsBeans == null) return new ArrayList<>();
        List<LocalBlackListBikaEntity> localBlackList = getLocalBlackBika();
        Iterator<RecommendBeanBika.UserShowsDTO> iterator = anchorsBeans.iterator();
        while (iterator.hasNext()) {
            RecommendBeanBika.UserShowsDTO data = iterator.next();
            for (int i = 0; i < localBlackList.size(); i++) {
                LocalBlackListBikaEntity localBlackListBikaEntity = localBlackList.get(i);
                if (data.getUid() == localBlackListBikaEntity.getUId())
                    try {
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
            }
        }
        return anchorsBeans;
    }
}
