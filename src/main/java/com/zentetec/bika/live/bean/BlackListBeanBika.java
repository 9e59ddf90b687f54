/*
 * Wraps a blacklist response: result and code ints, then a data object holding the list of
 * blacklisted entries, each with a uid, nick name, avatar and timestamp. Every level extends
 * BaseObservableBika. getTime is the only derived value and formats the timestamp through
 * TimeBikaUtils.
 */
package com.zentetec.bika.live.bean;

import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.util.List;

public class BlackListBeanBika extends BaseObservableBika {

    private int result;
    private int code;
    private DataDTO data;

    public int getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO extends BaseObservableBika {
        private List<BlacklistsDTO> blacklists;

        public List<BlacklistsDTO> getBlacklists() {
            return blacklists;
        }

        public void setBlacklists(List<BlacklistsDTO> blacklists) {
            this.blacklists = blacklists;
        }

        public static class BlacklistsDTO extends BaseObservableBika {
            /**
             * blackUid is an int, while other beans here keep uids as String or Long, so convert
             * when comparing ids across them.
             */
            private int blackUid;
            private String nickName;
            private String avatar;
            private long timestamp;

            public int getBlackUid() {
                return blackUid;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getNickName() {
                return nickName;
            }

            public void setBlackUid(int blackUid) {
                this.blackUid = blackUid;
            }

            /**
             * Passes the raw timestamp unchanged to TimeBikaUtils.buildTimeTextBika; an unset
             * timestamp passes 0.
             */
            public String getTime()
            {
                return TimeBikaUtils.buildTimeTextBika(timestamp);
            }

            public String getAvatar() {
                return avatar;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }
}
