/*
 * Holds a store catalogue of diamond and VIP member products, with a recommended product id, a
 * region and a service id, and builds a short quick-pick list from the diamond products.
 */
package com.zentetec.bika.live.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoBikaBean extends BaseBeanBika {


    private String recmdProductId;
    private String region;
    private String serviceId;

    private List<BikaProductInfo> diamonds;
    private List<BikaProductInfo> vipMembers;

    public void setRecmdProductId(String recmdProductId) {
        this.recmdProductId = recmdProductId;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Returns the same list as getDiamonds, not a copy.
     */
    public List<BikaProductInfo> getDiamondsStore() {
        return diamonds;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setDiamonds(List<BikaProductInfo> diamonds) {
        this.diamonds = diamonds;
    }

    public String getRecmdProductId() {
        return recmdProductId;
    }

    public List<BikaProductInfo> getDiamonds() {
        return diamonds;
    }

    public void setVipMembers(List<BikaProductInfo> vipMembers) {
        this.vipMembers = vipMembers;
    }

    /**
     * diamonds must be set first, because its size is read without a null check. Returns up to the
     * first three products, stopping once the list holds more than two, and on the shared objects
     * sets index 1 selected and indexes 0 and 2 unselected. Example: five products give items 0, 1
     * and 2 with item 1 selected; one product gives a one-item list with nothing selected.
     */
    public List<BikaProductInfo> getQuickDiamondsStore() {
        List<BikaProductInfo> list = new ArrayList<>();

        for (int i=0;i<diamonds.size();i++){
            BikaProductInfo bikaProductInfo = diamonds.get(i);
            if(1 == i){
                diamonds.get(1).setSelect(true);
            } else {
                diamonds.get(i).setSelect(false);
            }

            list.add(bikaProductInfo);
            if(list.size()>2){
                break;
            }
        }
        return list;
    }



    public List<BikaProductInfo> getVipMembers() {
        return vipMembers;
    }
}
