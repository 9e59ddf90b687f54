/*
 * Wraps a list of media entries, each with a resource URL, an id and an int type; both levels
 * extend BaseObservableBika and implement Serializable.
 */
package com.zentetec.bika.live.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorImageBikaBean extends BaseObservableBika implements Serializable {

    /**
     * The setter keeps the list reference it is given; Java serialization of this bean also needs
     * the list implementation itself to be serializable, and the param field of the
     * non-serializable BaseObservableBika is not written.
     */
    private List<MediaDTO> media;

    public void setMedia(List<MediaDTO> media) {
        this.media = media;
    }

    public List<MediaDTO> getMedia() {
        return media;
    }

    public static class MediaDTO extends BaseObservableBika implements Serializable {
        private String resUrl;
        private String id;
        private int type;



        public MediaDTO()
        {
        }

        /**
         * Sets only resUrl; id stays null and type stays 0.
         */
        public MediaDTO(String resUrl) {
            this.resUrl = resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResUrl() {
            return resUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
