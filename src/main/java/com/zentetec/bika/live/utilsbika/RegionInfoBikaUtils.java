/*
 * Chooses the flag icon and label that stand for a country or language, and builds the list of
 * countries offered to the user. Both anchor methods show the selected country only when the
 * language tag is "all" or "es". The list comes from the server config JSON, kept only where a
 * country name also appears in a local "code#name" string array. getSelectCountry and
 * getDefaultSelectCountry then pick the selected entry from that list. One shared instance is
 * reached through getInstance.
 */
package com.zentetec.bika.live.utilsbika;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AppConfigBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantBika;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 客户端根据国家 区域信息 显示 对应的内容图标
 */
public class RegionInfoBikaUtils {

    /**
     *  根据主播语言及选中的国家 更新 主播 头部国家信息
     */
    public void setAnchorCountryBika(ImageView zoneIcon, TextView zoneText,LinearLayout parentLayout,String anchorLang,String selectCountry) {
        //console : 如果标签是 all 或 es 就 把选中的 国家 图标和文字 显示出来  否则隐藏图标 只显示语言
        if(TextUtils.equals(anchorLang,"all")||TextUtils.equals(anchorLang,"es")) {
            zoneIcon.setVisibility(View.VISIBLE);

            // selectCountry must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (selectCountry){
                case "ARG":
                    zoneIcon.setImageResource(R.mipmap.v);
                    zoneText.setText(R.string.ha);
                    break;

                case "COL":
                    zoneIcon.setImageResource(R.mipmap.w);
                    zoneText.setText(R.string.hb);
                    break;
                case "ESP":
                    zoneIcon.setImageResource(R.mipmap.x);
                    zoneText.setText(R.string.hc);
                    break;
                case "PER":
                    zoneIcon.setImageResource(R.mipmap.y);
                    zoneText.setText(R.string.hd);
                    break;

                case "PHL":
                    zoneIcon.setImageResource(R.mipmap.z);
                    zoneText.setText(R.string.he);
                    break;

                //美国
                case "USA":
                    zoneIcon.setImageResource(R.mipmap.a0);
                    zoneText.setText(R.string.hf);
                    break;

                case "VEN":
                    zoneIcon.setImageResource(R.mipmap.a1);
                    zoneText.setText(R.string.hg);
                    break;
                //越南
                case "VNM":
                    zoneIcon.setImageResource(R.mipmap.a2);
                    zoneText.setText(R.string.hh);
                    break;

                // An unlisted code falls back by language: "es" shows Spain's icon and label, and
                // "all" shows the USA's.
                default:
                    if("es".equals(anchorLang)){
                        zoneIcon.setImageResource(R.mipmap.x);
                        zoneText.setText(R.string.hc);
                    }else{
                        zoneIcon.setImageResource(R.mipmap.a0);
                        zoneText.setText(R.string.hf);
                    }
                    break;
            }
        }else{
            // For other languages the icon is removed from layout and the text shows the
            // language's own name.
            zoneIcon.setVisibility(View.GONE);
            zoneText.setText(getAnchorShowLangBika(anchorLang));
        }
    }


    /**
     * An empty or null tag is replaced by the user's region before lookup, so the switch never
     * sees null from this path. For example "pt" gives "Português", and any unmatched tag, "all"
     * among them, gives "English".
     */
    public String getAnchorShowLangBika(String anchorLang){

        if(TextUtils.isEmpty(anchorLang)){
            anchorLang = ConstantBika.getUserRegion();
        }

        switch (anchorLang){
            case "in":
                return "हिंदी";
            case "es":
                return "Español";
            case "tr":
                return "Türkçe";
            case "pt":
                return "Português";
            case "ar":
                return "العربية";
            case "th":
                return "ไทย";
            case "id":
                return "Indonesia";
            default:
                return "English";
        }

    }

    /**
     * Same country choice as setAnchorCountryBika, but other languages hide the whole
     * parentLayout. This method never makes parentLayout visible again, so a layout hidden once
     * stays hidden on a later call.
     */
    public void setHomeAnchorCountryBika(ImageView zoneIcon, TextView zoneText,LinearLayout parentLayout,String anchorLang,String selectCountry) {

        //console : 如果标签是 all 或 es 就 把选中的 国家 显示出来  否则隐藏整个布局
        if(TextUtils.equals(anchorLang,"all")||TextUtils.equals(anchorLang,"es")) {
            zoneIcon.setVisibility(View.VISIBLE);

            switch (selectCountry){
                case "ARG":
                    zoneIcon.setImageResource(R.mipmap.v);
                    zoneText.setText(R.string.ha);
                    break;

                case "COL":
                    zoneIcon.setImageResource(R.mipmap.w);
                    zoneText.setText(R.string.hb);
                    break;
                case "ESP":
                    zoneIcon.setImageResource(R.mipmap.x);
                    zoneText.setText(R.string.hc);
                    break;
                case "PER":
                    zoneIcon.setImageResource(R.mipmap.y);
                    zoneText.setText(R.string.hd);
                    break;

                case "PHL":
                    zoneIcon.setImageResource(R.mipmap.z);
                    zoneText.setText(R.string.he);
                    break;

                //美国
                case "USA":
                    zoneIcon.setImageResource(R.mipmap.a0);
                    zoneText.setText(R.string.hf);
                    break;

                case "VEN":
                    zoneIcon.setImageResource(R.mipmap.a1);
                    zoneText.setText(R.string.hg);
                    break;
                //越南
                case "VNM":
                    zoneIcon.setImageResource(R.mipmap.a2);
                    zoneText.setText(R.string.hh);
                    break;

                default:
                    if("es".equals(anchorLang)){
                        zoneIcon.setImageResource(R.mipmap.x);
                        zoneText.setText(R.string.hc);
                    }else{
                        zoneIcon.setImageResource(R.mipmap.a0);
                        zoneText.setText(R.string.hf);
                    }
                    break;
            }
        }else{
            parentLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The JVM creates INSTANCE when SingletonHolder is first used, so getInstance creates it
     * lazily and only once.
     */
    public static class SingletonHolder {
        public static final RegionInfoBikaUtils INSTANCE = new RegionInfoBikaUtils();
    }

    public static RegionInfoBikaUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 根据当前获取的 国家code 得到 选中国家的item
     * @param countryCode
     * @return
     */
    public AppConfigBeanBika.CountryInfoDTO.CountriesDTO getSelectCountry(String countryCode) {

        // Exactly one item can be selected, the one whose code equals countryCode, so the first
        // match found is the only one.
        List<AppConfigBeanBika.CountryInfoDTO.CountriesDTO> countryAllBeans = getCountryAllBika(countryCode);
        for (int i = 0; i < countryAllBeans.size(); i++) {
            AppConfigBeanBika.CountryInfoDTO.CountriesDTO countryBean = countryAllBeans.get(i);
            if (countryBean.isSelectCountry()) {
                return countryBean;
            }
        }
        // With no match an empty DTO comes back instead of null, so callers must handle blank
        // fields.
        return new AppConfigBeanBika.CountryInfoDTO.CountriesDTO();
    }

    /**
     * Uses the country code stored for the user as the selection.
     */
    public AppConfigBeanBika.CountryInfoDTO.CountriesDTO getDefaultSelectCountry() {
        return getSelectCountry(ConstantBika.getUserCountry());
    }


    /**
     * App 后台吐过来的数值 与 本地资源 只取交集 本地资源没有的 就不显示
     * @param countryCode
     * @return
     */
    public List<AppConfigBeanBika.CountryInfoDTO.CountriesDTO> getCountryAllBika(String countryCode) {
        // The country JSON from the locally stored product config must parse to a non-null object
        // with a country list, or the loop below throws.
        AppConfigBeanBika.CountryInfoDTO countryBeans = JsonBikaUtil.parseJsonToBean(
                BaseDataBikaUtil.getInstance().getLocalProductBika().getCountry(), AppConfigBeanBika.CountryInfoDTO.class);
        String[] countrys = BasicCommonBika.getAppContext().getResources().getStringArray(R.array.a);
        Map<String,String> naMap = new HashMap<>();
        for (int i = 0; i < countrys.length; i++) {
            // Every array entry needs a "#" separator. For "A#B" the key is "A" and the value is
            // "B". A repeated key keeps the later value.
            String[] item = countrys[i].split("#");
            naMap.put(item[0],item[1]);
        }
        List<AppConfigBeanBika.CountryInfoDTO.CountriesDTO> countryListDTOS = new ArrayList<>();
        // The output follows the server's order and keeps only countries whose name equals a local
        // key. Each kept item takes the local code and name and the server's icon URL.
        for (int i = 0; i <countryBeans.getCountries().size(); i++) {
            AppConfigBeanBika.CountryInfoDTO.CountriesDTO selectResBean = countryBeans.getCountries().get(i);
            for (String key: naMap.keySet()) {
                if(TextUtils.equals(key,selectResBean.getNameX())){
                    // An entry is marked selected when its key equals countryCode.
                    boolean isSelect = TextUtils.equals( countryCode,key);
                    countryListDTOS.add(new AppConfigBeanBika.CountryInfoDTO.CountriesDTO(key,naMap.get(key),selectResBean.getIconUrl(),isSelect));
                    break;
                }
            }
        }

        return countryListDTOS;
    }

}
