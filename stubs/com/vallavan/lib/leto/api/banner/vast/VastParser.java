// Stand-in of the game container SDK (Leto): reads a VAST document: each <Ad>'s <Duration>, <MediaFile>, <Tracking event=...>
// and <ClickTracking> (one linear creative per ad).
package com.vallavan.lib.leto.api.banner.vast;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public class VastParser {
    public static VastDocument parse(String xml) {
        VastDocument document = new VastDocument();
        VastDocument.Creative creative = null;
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(new StringReader(xml));
            for (int t = p.getEventType(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = p.getName();
                if ("Ad".equals(name)) {
                    VastDocument.Ad ad = new VastDocument.Ad();
                    creative = new VastDocument.Creative();
                    ad.getInLine().getCreatives().getBody().getCreativeList().add(creative);
                    document.ads.add(ad);
                } else if (creative == null) {
                    continue;
                } else if ("Duration".equals(name)) {
                    creative.duration = p.nextText().trim();
                } else if ("MediaFile".equals(name)) {
                    VastDocument.MediaFile file = new VastDocument.MediaFile();
                    file.url = p.nextText().trim();
                    creative.mediaFiles.files.add(file);
                } else if ("Tracking".equals(name)) {
                    VastTracking tracking = new VastTracking();
                    tracking.event = p.getAttributeValue(null, "event");
                    tracking.url = p.nextText().trim();
                    creative.trackingEvents.trackings.add(tracking);
                } else if ("ClickTracking".equals(name)) {
                    creative.videoClicks.clickTrackings.add(p.nextText().trim());
                }
            }
        } catch (Exception ignored) {
        }
        return document;
    }
}
