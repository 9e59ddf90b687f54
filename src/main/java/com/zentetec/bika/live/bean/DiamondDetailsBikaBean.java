/*
 * Holds a list of diamond transaction records and turns each record into display values. The title
 * comes from a string-array resource of "key#label" entries looked up by category id. The amount
 * gains a sign from the direction, and the color depends on both amount and direction.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiamondDetailsBikaBean extends BaseBeanBika {

    private List<FlowsDTO> flows;

    public void setFlows(List<FlowsDTO> flows) {
        this.flows = flows;
    }

    public List<FlowsDTO> getFlows() {
        return flows;
    }

    public static class FlowsDTO {

        private String categoryId;
        private int pageId;
        private long finishedTime;
        private int direction;
        private int diamond;
        private String title;

        /**
         * Rebuilds the category map on every call and overwrites the title field, so any value
         * passed to setTitle is replaced on the next read. An unknown or null category id falls
         * back to the "99999" entry.
         */
        public String getTitle() {
            Map<String, String> map = getCateMap();
            title = map.get(categoryId);
            if (TextUtils.isEmpty(title)) {
                title = map.get("99999");
            }
            return title;
        }

        /**
         * Each array entry must contain '#'. The text before the first '#' is the key and the next
         * piece is the label, so "k#Label" maps "k" to "Label". A later entry with a duplicate key
         * replaces the earlier one.
         */
        public Map<String, String> getCateMap() {
            Map<String, String> map = new HashMap<>();
            String[] titles = BasicCommonBika.getAppContext().getResources().getStringArray(R.array.b);
            for (String ti : titles) {
                String[] keyValue = ti.split("#");
                map.put(keyValue[0], keyValue[1]);
            }
            return map;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getPageId() {
            return pageId;
        }

        /**
         * Color b9 is used only for a positive amount with direction 0. Every other combination,
         * including zero amounts, uses b8.
         */
        public int getColor() {
            int color = BasicCommonBika.getAppContext().getResources().getColor(R.color.b8);
            if (diamond > 0) {
                if (direction == 0) {
                    color = BasicCommonBika.getAppContext().getResources().getColor(R.color.b9);
                }
            }
            return color;
        }

        public String getFinishedTime() {
            return TimeBikaUtils.buildTimeTextBika(finishedTime);
        }

        /**
         * A positive amount gets "+" for direction 0 and "-" for any other direction, so 50
         * becomes "+50" or "-50". Zero or negative amounts are printed as stored, such as "0" or
         * "-5".
         */
        public String getDiamond() {
            if (diamond > 0) {
                return (direction == 0 ? "+" + diamond : "-" + diamond);
            } else {
                return diamond + "";
            }
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setFinishedTime(long finishedTime) {
            this.finishedTime = finishedTime;
        }

        public int getDirection() {
            return direction;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }
    }
}
