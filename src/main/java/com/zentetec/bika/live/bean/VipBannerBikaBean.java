/*
 * Holds one privilege entry: an id, content text, an optional title and a position.
 */
package com.zentetec.bika.live.bean;

public class VipBannerBikaBean  extends BaseBeanBika {
    private String privilegeContent;
    private String privilegeTitle;
    private int privilegeId;
    private int position;

    /**
     * Leaves position at 0 and privilegeTitle null. Neither constructor takes a title, so it can
     * only be set later through setPrivilegeTitle.
     */
    public VipBannerBikaBean(String privilegeContent, int privilegeId) {
        this.privilegeId = privilegeId;
        this.privilegeContent = privilegeContent;
    }

    /**
     * Same as the two-argument form but with an explicit position; there is no no-argument
     * constructor.
     */
    public VipBannerBikaBean(String privilegeContent, int privilegeId, int position) {
        this.privilegeId = privilegeId;
        this.privilegeContent = privilegeContent;
        this.position = position;
    }

    public int getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(int privilegeId) {
        this.privilegeId = privilegeId;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrivilegeTitle(String privilegeTitle) {
        this.privilegeTitle = privilegeTitle;
    }

    public void setPrivilegeContent(String privilegeContent) {
        this.privilegeContent = privilegeContent;
    }

    public String getPrivilegeContent() {
        return privilegeContent;
    }
}
