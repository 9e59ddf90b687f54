/*
 * Wraps followed users as RecommendBeanBika.UserShowsDTO entries. It has a getter but no setter.
 */
package com.zentetec.bika.live.bean;

import java.util.List;

public class FollowBeanBika extends BaseObservableBika {

    private List<RecommendBeanBika.UserShowsDTO> userShows;

    public List<RecommendBeanBika.UserShowsDTO> getUserShows() {
        return userShows;
    }

}
