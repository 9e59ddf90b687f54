/*
 * Stores product data as strings and prepares display text for the purchase lists. setProductParse
 * parses product JSON into a ProductInfoBikaBean and fills the title, subtitle, short title and
 * discount fields of its diamond and VIP entries from string resources. It then stores the
 * re-serialised JSON in product. The other fields are plain values set through their setters.
 */
package com.zentetec.bika.live.commionbika.db;

import android.content.Context;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.ProductInfoBikaBean;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.List;

@Entity
public class ProductBikaEntity {

    /**
     * MyObjectBox marks this as the id property (flag 1, property id 1) of entity 11.
     */
    @Id
    public long id;
    private String product;
    private String diamonds;
    private String region;
    private String country;
    private String serviceId;
    private String recmdProductId;
    private String vipMembers;

    /**
     * Both lists in the parsed bean must be non-null, because each loop calls size() on them.
     * product ends up holding the bean with the added display text, not the raw input, and the
     * diamonds and vipMembers fields are left as they were.
     */
    public void setProductParse(String product) {
        String json = product;
        ProductInfoBikaBean bean = JsonBikaUtil.parseJsonToBean(json, ProductInfoBikaBean.class);
        List<BikaProductInfo> beanDiamonds = bean.getDiamonds();
        setDiamondsTitleBika(beanDiamonds);
        List<BikaProductInfo> beanVipMembers = bean.getVipMembers();
        // The VIP titles are resolved through the application context held by BasicCommonBika, the
        // same context that the diamond titles use.
        setVipTitleBika(BasicCommonBika.getAppContext(), beanVipMembers);
        this.product = JsonBikaUtil.parseBeanToJson(bean);
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    private void setVipTitleBika(Context context, List<BikaProductInfo> diamondBikaList) {
        for (int i = 0; i < diamondBikaList.size(); i++) {
            BikaProductInfo diamondBika = diamondBikaList.get(i);
            String title;
            // Only durations of 7, 30, 90 and 180 days get titles. Any other duration gets an
            // empty title and keeps whatever subtitle and short title it had. For 90 days the
            // month count is 90 / 30 = 3, so the subtitle is "3" and the inner string gets "3";
            // 180 days gives 6.
            switch (diamondBika.getVipDays()) {
                case 7:
                    title = context.getString(R.string.nt, context.getString(R.string.nk, "7"));
                    diamondBika.setSubTitle("7");
                    // The short title reuses the same resource as the title's inner string,
                    // formatted with an empty argument instead of the count.
                    diamondBika.setShortTitle(context.getString(R.string.nk, ""));
                    break;
                case 30:
                    // 30 / 30 = 1, which matches the fixed subtitle "1" set just below.
                    title = context.getString(R.string.nt, context.getString(R.string.nn,diamondBika.getVipDays()/30+""));
                    diamondBika.setSubTitle("1");
                    diamondBika.setShortTitle(context.getString(R.string.nn, ""));
                    break;
                case 90:
                case 180:
                    title = context.getString(R.string.nt, context.getString(R.string.no, String.valueOf(diamondBika.getVipDays() / 30)));
                    diamondBika.setSubTitle(String.valueOf(diamondBika.getVipDays() / 30));
                    diamondBika.setShortTitle(context.getString(R.string.no, ""));
                    break;
                default:
                    title = "";
                    break;

            }
            // Set after the switch, so every entry gets a title, even if it is empty.
            diamondBika.setTitle(title);
        }
    }

    private void setDiamondsTitleBika(List<BikaProductInfo> diamondBikaList) {
        for (int i = 0; i < diamondBikaList.size(); i++) {
            BikaProductInfo diamondBika = diamondBikaList.get(i);
            // For example, diamond 100 with bonus 20 gives a title from R.string.hu formatted with
            // "100" and the subtitle "+20 ", which ends in a space.
            diamondBika.setTitle(BasicCommonBika.getAppContext().getString(R.string.hu, String.valueOf(diamondBika.getDiamond())));
            diamondBika.setSubTitle("+" + diamondBika.getBonus() + " ");
            // The discount is chosen by the position i alone, so reordering the list changes which
            // entry gets which value.
            diamondBika.setOff(CommonBikaUtil.getOffBika(BasicCommonBika.getAppContext(), i));
        }
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRecmdProductId() {
        return recmdProductId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public String getProduct() {
        return product;
    }

    public String getVipMembers() {
        return vipMembers;
    }

    public void setRecmdProductId(String recmdProductId) {
        this.recmdProductId = recmdProductId;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public long getId() {
        return id;
    }

    public void setVipMembers(String vipMembers) {
        this.vipMembers = vipMembers;
    }
}
