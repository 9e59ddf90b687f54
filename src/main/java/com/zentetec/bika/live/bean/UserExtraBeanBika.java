/*
 * Holds a user's intro, birthday timestamp and topic list, and turns the birthday into display
 * text.
 */
package com.zentetec.bika.live.bean;

import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.util.List;

public class UserExtraBeanBika extends BaseObservableBika {
    private String intro;
    private Long birthday;
    public List<String> topics;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public String getBirthday() {
        // A null or non-positive birthday yields the fixed text "01/01/2000", and other values go
        // through TimeBikaUtils.formatTimeARBika. The null check runs first, so the Long is
        // unboxed only when it is present.
        return birthday !=null && birthday>0 ? TimeBikaUtils.formatTimeARBika(birthday) : "01/01/2000";
    }

    public List<String> getTopics() {
        return topics;
    }
}
