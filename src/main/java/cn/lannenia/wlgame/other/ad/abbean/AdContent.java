package cn.lannenia.wlgame.other.ad.abbean;

import java.io.Serializable;
import java.util.List;

/**
 * The body of one kuaima ad as the ad endpoint sends it: its ads, each with one creative holding
 * the texts, the cover, and the video (under elements[].content.videos[].media and
 * materials[].media.videos[].video).
 */
public class AdContent implements Serializable {
    public List<Ad> ads;

    public static class Ad implements Serializable {
        public Creative creative;
    }

    public static class Creative implements Serializable {
        public String title;
        public String description;
        public String coverUrl;
        public List<Element> elements;
        public List<Element> materials;
    }

    public static class Element implements Serializable {
        public Content content;
        public Media media;
    }

    public static class Content implements Serializable {
        public String buttonText;
        public List<VideoItem> videos;
    }

    public static class Media implements Serializable {
        public String url;
        public String link;
        /** Length of the video in milliseconds. */
        public int duration;
        public List<VideoItem> videos;
        /** The advertiser's logo. */
        public Media logo;
    }

    public static class VideoItem implements Serializable {
        public Media media;
        public Media video;
    }
}
