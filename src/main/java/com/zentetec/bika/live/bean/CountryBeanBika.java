/*
 * Describes one selectable region in a list, with a raw region string, a display name, a code and
 * a selection flag. The selection state drives a background drawable: selecting loads drawable eg
 * from the app context, and deselecting clears it. Each change fires data-binding notifications so
 * bound views refresh.
 */
package com.zentetec.bika.live.bean;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;

public class CountryBeanBika extends BaseObservableBika {

    private String regionBika;
    private String regionShowNameBika;

    public String getRegionBika() {
        return regionBika;
    }

    /**
     * Any region string containing "id" anywhere collapses to "id", while others such as "en" are
     * returned unchanged. regionBika must be non-null here.
     */
    public String getFormatRegionBika() {
        if (regionBika.contains("id"))
            return "id";
        else return getRegionBika();
    }

    private String regionCodeBika;
    private boolean selectRegion = false;
    private Drawable selectBG;

    public Drawable getSelectBG() {
        return selectBG;
    }

    /**
     * Loads the selected background only when constructed as selected. Otherwise selectBG stays
     * null, the same state setSelectRegion(false) produces.
     */
    public CountryBeanBika(String regionBika, String regionShowNameBika, String regionCodeBika, boolean selectRegion) {
        this.regionCodeBika = regionCodeBika;
        this.regionShowNameBika = regionShowNameBika;
        this.selectRegion = selectRegion;
        this.regionBika = regionBika;
        if (selectRegion) {
            selectBG = BasicCommonBika.getAppContext().getResources().getDrawable(R.drawable.eg);
        }
    }


    /**
     * Leaves selectRegion false and selectBG null.
     */
    public CountryBeanBika(String regionBika, String regionShowNameBika, String regionCodeBika) {
        this.regionBika = regionBika;
        this.regionCodeBika = regionCodeBika;
        this.regionShowNameBika = regionShowNameBika;
    }

    public boolean isSelectRegion() {
        return selectRegion;
    }

    public String getRegionCodeBika() {
        return regionCodeBika;
    }

    public void setRegionBika(String regionBika) {
        this.regionBika = regionBika;
    }

    /**
     * Stores the flag and notifies property id 46 first. It then calls setSelectBG, which notifies
     * id 45, so the background change always follows the flag change.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setSelectRegion(boolean selectRegionBika) {
        this.selectRegion = selectRegionBika;
        notifyPropertyChanged(46);
        setSelectBG(isSelectRegion() ? BasicCommonBika.getAppContext().getResources().getDrawable(R.drawable.eg) : null);
    }

    public void setSelectBG(Drawable selectBG) {
        this.selectBG = selectBG;
        notifyPropertyChanged(45);
    }

    public String getRegionShowNameBika() {
        return regionShowNameBika;
    }

    public void setRegionShowNameBika(String regionShowNameBika) {
        this.regionShowNameBika = regionShowNameBika;
    }

    public void setRegionCodeBika(String regionCodeBika) {
        this.regionCodeBika = regionCodeBika;
    }
}
