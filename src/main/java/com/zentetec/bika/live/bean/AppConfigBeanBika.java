/*
 * Groups a configuration payload: banner entities, product info, the user entity, basic data, gift
 * entities and country info. CountryInfoDTO holds the current country and region plus a list of
 * CountriesDTO entries, each with a Gson-mapped name, a display name, a code, an icon URL and a
 * selection flag. The outer class and CountriesDTO extend BaseObservableBika, while CountryInfoDTO
 * is a plain holder.
 */
package com.zentetec.bika.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zentetec.bika.live.commionbika.db.BannersBikaEntity;
import com.zentetec.bika.live.commionbika.db.BasicBikaEntity;
import com.zentetec.bika.live.commionbika.db.GiftsBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;

import java.util.List;

public class AppConfigBeanBika extends BaseObservableBika  {
    private List<BannersBikaEntity> banners;
    private ProductInfoBikaBean productInfo;
    /**
     * userInfo has a getter but no setter, so within this class it is only read and stays null
     * unless assigned by other means.
     */
    private UserBikaEntity userInfo;
    private BasicBikaEntity basicData;
    private List<GiftsBikaEntity> gifts;

    public void setGifts(List<GiftsBikaEntity> gifts) {
        this.gifts = gifts;
    }

    public void setBasicData(BasicBikaEntity basicData) {
        this.basicData = basicData;
    }

    public BasicBikaEntity getBasicData() {
        return basicData;
    }


    public UserBikaEntity getUserInfo() {
        return userInfo;
    }


    private CountryInfoDTO countryInfo;

    public CountryInfoDTO getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfoDTO countryInfo) {
        this.countryInfo = countryInfo;
    }


    public List<GiftsBikaEntity> getGifts() {
        return gifts;
    }


    public void setProductInfo(ProductInfoBikaBean productInfo) {
        this.productInfo = productInfo;
    }

    public List<BannersBikaEntity> getBanners() {
        return banners;
    }

    public ProductInfoBikaBean getProductInfo() {
        return productInfo;
    }

    public void setBanners(List<BannersBikaEntity> banners) {
        this.banners = banners;
    }



    /**
     * Plain static nested holder with no observable base, unlike its own CountriesDTO entries.
     */
    public  static class CountryInfoDTO {
        private String country;
        private String region;
        private List<CountriesDTO> countries;

        public void setCountry(String country) {
            this.country = country;
        }

        public List<CountriesDTO> getCountries() {
            return countries;
        }

        public String getRegion() {
            return region;
        }

        public String getCountry() {
            return country;
        }

        public void setCountries(List<CountriesDTO> countries) {
            this.countries = countries;
        }

        public void setRegion(String region) {
            this.region = region;
        }

       public static class CountriesDTO extends BaseObservableBika {

            public CountriesDTO()
            {

            }


            /**
             * Field initializers run before this body, so the isSelectCountry = false default is
             * replaced by the argument; code is left null.
             */
            public CountriesDTO(String nameX, String showName, String iconUrl, boolean isSelectCountry) {
                this.iconUrl = iconUrl;
                this.showName = showName;
                this.nameX = nameX;
                this.isSelectCountry = isSelectCountry;

            }

            /**
             * code has accessors but neither constructor sets it.
             */
            private String code;

            public void setSelectCountry(boolean selectCountry) {
                isSelectCountry = selectCountry;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            /**
             * Gson reads and writes this field under the JSON key "name" instead of "nameX".
             */
            @SerializedName("name")
            private String nameX;
            private String showName;

            public String getNameX() {
                return nameX;
            }

            public boolean isSelectCountry() {
                return isSelectCountry;
            }

            /**
             * Stays false for instances built with the no-arg constructor; its accessors are named
             * isSelectCountry and setSelectCountry.
             */
            private boolean isSelectCountry = false;

            public void setCode(String code) {
                this.code = code;
            }

            public String getCode() {
                return code;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowName() {

                return showName;
            }

            public void setNameX(String nameX) {
               this.nameX = nameX;
            }

            private  String iconUrl;




        }
    }
}
