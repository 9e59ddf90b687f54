/*
 * Holds a serializable list of videos, each with a video URL, a cover URL, a width and a height.
 * getVideoViewPlayType picks a play type from the ratio of height to width.
 */
package com.zentetec.bika.live.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBeanBika extends BaseObservableBika implements Serializable {
    private List<VideosDTO> videos;

    public void setVideos(List<VideosDTO> videos) {
        this.videos = videos;
    }

    public List<VideosDTO> getVideos() {
        return videos;
    }

    public static class VideosDTO extends BaseObservableBika implements Serializable {
        private String videoUrl;
        private String coverUrl;
        private int width;
        private int height;

        public void setWidth(int width) {
            this.width = width;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Returns 1 when height divided by width exceeds 1.35, as with 720 by 1280 (about 1.78).
         * It returns 2 otherwise, as with 1080 by 1080 (1.0), or when either side is 0, which also
         * avoids dividing by zero. The float ratio is widened to double for the comparison, so 20
         * wide by 27 high gives 1.35f, slightly above the double 1.35, and returns 1.
         */
        public int getVideoViewPlayType(){
            if(width!=0&&height!=0){
                float rate=(float)height/width;
                if(rate>1.35){
                    return 1;
                }
            }
            return 2;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getHeight() {
            return height;
        }
    }
}
