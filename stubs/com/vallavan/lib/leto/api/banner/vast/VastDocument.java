// Stand-in of the game container SDK (Leto): a parsed VAST video ad (the parts the video view reads).
package com.vallavan.lib.leto.api.banner.vast;

import java.util.ArrayList;
import java.util.List;

public class VastDocument {
    final List<Ad> ads = new ArrayList<>();

    public List<Ad> getAds() {
        return ads;
    }

    public static class Ad {
        final InLine inLine = new InLine();

        public InLine getInLine() {
            return inLine;
        }
    }

    public static class InLine {
        final Creatives creatives = new Creatives();

        public Creatives getCreatives() {
            return creatives;
        }
    }

    public static class Creatives {
        final Body body = new Body();

        public Body getBody() {
            return body;
        }
    }

    public static class Body {
        final List<Creative> creatives = new ArrayList<>();

        public List<Creative> getCreativeList() {
            return creatives;
        }
    }

    public static class Creative {
        String duration = "00:00:00";
        final MediaFiles mediaFiles = new MediaFiles();
        final TrackingEvents trackingEvents = new TrackingEvents();
        final VideoClicks videoClicks = new VideoClicks();

        public String getDuration() {
            return duration;
        }

        public MediaFiles getMediaFiles() {
            return mediaFiles;
        }

        public TrackingEvents getTrackingEvents() {
            return trackingEvents;
        }

        public VideoClicks getVideoClicks() {
            return videoClicks;
        }
    }

    public static class MediaFiles {
        final List<MediaFile> files = new ArrayList<>();

        public List<MediaFile> getFiles() {
            return files;
        }
    }

    public static class MediaFile {
        public String url;
    }

    public static class TrackingEvents {
        final List<VastTracking> trackings = new ArrayList<>();

        public List<VastTracking> getTrackings() {
            return trackings;
        }
    }

    public static class VideoClicks {
        final List<String> clickTrackings = new ArrayList<>();

        public List<String> getClickTrackings() {
            return clickTrackings;
        }
    }
}
