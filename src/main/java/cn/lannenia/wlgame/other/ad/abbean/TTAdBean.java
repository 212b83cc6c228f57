/*
 * Wraps one TTFeedAd for list display, reading title, description, icon and image URLs straight
 * from the wrapped ad while keeping its own label, tag, enabled flag and list position. Parcelling
 * carries only the position, so a bean rebuilt from a Parcel keeps feedAd null until setFeedAd is
 * called, and the getters that read the ad dereference it. Several bind and getter aliases all
 * lead to bindInteraction or return the same ad.
 */
package cn.lannenia.wlgame.other.ad.abbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import cn.lannenia.wlgame.component.statistics.ETADLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class TTAdBean implements Parcelable {

    public static final Creator<TTAdBean> CREATOR = new Creator<TTAdBean>() {
        @Override
        public TTAdBean createFromParcel(Parcel source) {
            return new TTAdBean(source);
        }

        @Override
        public TTAdBean[] newArray(int size) {
            return new TTAdBean[size];
        }
    };
    private String label;
    private String tag;
    /**
     * Starts true; only setEnabled changes it, and it is not carried through a Parcel.
     */
    private boolean enabled = true;
    /**
     * Backing ad for every content getter; set by the public constructor or setFeedAd, left null
     * by the Parcel constructor.
     */
    private TTFeedAd feedAd;
    private int position;

    public void setFeedAd(TTFeedAd feedAd) {
        this.feedAd = feedAd;
    }

    public TTAdBean(TTFeedAd data) {
        this.feedAd = data;
    }

    public String getLabel() {
        return label;
    }

    /**
     * 描述
     */
    public String getDescription() {
        return feedAd.getDescription();
    }

    /**
     * icon
     */
    public String getIconUrl() {
        return feedAd.getIcon().getImageUrl();
    }

    /**
     * 图片
     */
    public ArrayList<String> getImageUrls() {
        ArrayList<String> list = new ArrayList<String>();
        // For image mode 5 the list stays empty and no image list is read; otherwise each TTImage
        // URL is copied in order, and a null image list also gives an empty list.
        if (feedAd.getImageMode() != 5) {
            List<TTImage> imgList = feedAd.getImageList();
            for (int i = 0; imgList != null && i < imgList.size(); i++) {
                list.add(imgList.get(i).getImageUrl());
            }
        }
        return list;
    }

    public String getCoverImageUrl() {
        // Image mode 5 takes the video cover instead of the first image; either branch returns
        // null when no image is available.
        if (feedAd.getImageMode() != 5) {
            List<TTImage> imgList = feedAd.getImageList();
            if (imgList != null && imgList.size() > 0) {
                return imgList.get(0).getImageUrl();
            }
            return null;
        } else {
            TTImage videoCover = feedAd.getVideoCoverImage();
            return videoCover != null ? videoCover.getImageUrl() : null;
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * title
     */
    public String getTitle() {
        return feedAd.getTitle();
    }

    /**
     * 此对象
     */
    public TTFeedAd getFeedAd() {
        return feedAd;
    }

    public TTFeedAd getFeedAdSource() {
        return feedAd;
    }

    public String getTag() {
        return tag;
    }

    // interaction type 4 is a download ad
    public boolean isDownloadAd() {
        return feedAd.getInteractionType() == 4;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only position is written, so readers must read exactly one int back, as the Parcel
        // constructor does.
        dest.writeInt(this.position);
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static Creator<TTAdBean> getCreator() {
        return CREATOR;
    }

    /**
     * Rebuilds just the position; label and tag stay null, enabled stays true and feedAd stays
     * null.
     */
    protected TTAdBean(Parcel in) {
        this.position = in.readInt();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Only creative clicks are forwarded, to the layout's reportClick; show and plain click events
     * do nothing here.
     */
    private class AdClickListener implements TTNativeAd.AdInteractionListener {

        ETADLayout layout;

        public AdClickListener(ETADLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            layout.reportClick();
        }

        @Override
        public void onAdShow(TTNativeAd ad) {

        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
        }
    }

    public void bindInteraction(View containerView) {
        try {
            // Non-ViewGroup views are skipped; the view serves as both container and clickable
            // view and is cast to ETADLayout, so any other ViewGroup throws ClassCastException,
            // which the catch prints, and the ad stays unregistered.
            if (containerView instanceof ViewGroup) {
                feedAd.registerViewForInteraction((ViewGroup) containerView, containerView,
                        new AdClickListener((ETADLayout) containerView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fresh list from getImageUrls on each call.
     */
    public ArrayList<String> getImageList() {
        return getImageUrls();
    }

    /**
     * getNativeAd, getVideoAd, getFeedAd and getFeedAdSource all return the same wrapped ad.
     */
    public TTFeedAd getNativeAd() {
        return feedAd;
    }

    public TTFeedAd getVideoAd() {
        return feedAd;
    }

    /**
     * This and the next three bind methods all just call bindInteraction with the same view.
     */
    public void bindImage(View containerView) {
        bindInteraction(containerView);
    }

    public void setImageView(View containerView) {
        bindInteraction(containerView);
    }

    public void bindView(View containerView) {
        bindInteraction(containerView);
    }

    public void bindAdView(View containerView) {
        bindInteraction(containerView);
    }

}
