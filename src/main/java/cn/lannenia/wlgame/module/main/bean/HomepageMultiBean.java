/*
 * Flattens the home page JSON into a list of adapter items. Each item is tagged with a view type
 * from the constants below, a grid span, a position within its section and the parsed section bean
 * as its object. parseData walks the sections in order and appends items for activity, game and
 * video sections. The drink card and the ad list are stored separately on the HomepageDataBean it
 * returns. Spans of 3, 4 and 12 are a quarter, a third and the whole of 12.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.weli.baselib.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomepageMultiBean extends SectionMultiEntity<Object> implements MultiItemEntity {
    /**
     * View types returned by getItemType; DRINK and AD_VIDEO are never assigned by parseData,
     * which keeps drink and ad data off the item list.
     */
    public static final int DRINK = 1;
    public static final int ACTIVITY = 2;
    public static final int GAME_TRISECTOR = 3;
    public static final int GAME_QUARTERING = 4;
    public static final int AD_VIDEO = 5;
    public static final int WLBOX_VIDEO = 6;

    private String moreLink;
    private Object object;
    private int itemType;
    private int spanSize;
    private int itemPosition;
    private String title;
    private int videoPosition;

    /**
     * Section header: spanSize starts at 1 but parseData raises it to 12, and itemType stays 0,
     * which matches none of the constants.
     */
    public HomepageMultiBean(boolean isHeader, String header) {
        super(isHeader, header);
        spanSize = 1;
    }

    /**
     * spanSize stays 0 until setSpanSize is called, which parseData does for every item.
     */
    public HomepageMultiBean(int itemType, Object object) {
        super(object);
        this.object = object;
        this.itemType = itemType;
    }

    public static HomepageDataBean parseData(String json) {
        // Throws on malformed JSON or on a root that is not an object; nothing here catches it.
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();
        // Returns null rather than an empty bean when data is missing, so callers must handle
        // null.
        if (!root.has("data")) {
            return null;
        }
        HomepageDataBean bean = new HomepageDataBean();
        // Counts WLBOX_VIDEO and AD_VIDEO sections together, so each one gets its 1-based order
        // among them.
        int adPosition = 0;
        List<HomepageMultiBean> homepageMultiBeans = new ArrayList<>();
        JsonArray dataArray = root.getAsJsonArray("data");
        for (JsonElement line : dataArray) {
            JsonObject section = line.getAsJsonObject();
            // Each section needs both type and data; a missing key makes get return null and the
            // next call throw.
            String type = section.get("type").getAsString();
            // Re-serialises the data element to JSON text so GsonUtils can parse it into the typed
            // bean.
            String data = section.get("data").toString();

            // Types are matched by substring in this order, and the first match wins through
            // continue, so a type containing two keys goes to the earlier branch; unmatched types
            // are skipped.
            if (type.contains("DRINK")) {
                //水滴
                HomeDrinkData homeDrinkData = GsonUtils.fromJson(data, HomeDrinkData.class);
                // Only one drink card is kept: a later DRINK section replaces the earlier one.
                bean.setHomeDrinkData(homeDrinkData);
                continue;
            }
            if (type.contains("ACTIVITY")) {
                //活动模块
                Type listType = new TypeToken<List<HomeActivityData>>() {
                }.getType();
                List<HomeActivityData> activityDataList = GsonUtils.fromJsonByType(data, listType);
                for (int i = 0; i < activityDataList.size(); i++) {
                    HomeActivityData activityData = activityDataList.get(i);
                    HomepageMultiBean multiBean = new HomepageMultiBean(ACTIVITY, activityData);
                    multiBean.setSpanSize(3);
                    // Positions restart at 0 for each section, e.g. three activities get 0, 1 and
                    // 2.
                    multiBean.setItemPosition(i);
                    homepageMultiBeans.add(multiBean);
                }
                continue;
            }
            if (type.contains("GAME_TRISECTOR")) {
                //三列游戏
                HomeTrisectorGameData hotGameData = GsonUtils.fromJson(data, HomeTrisectorGameData.class);
                for (int i = 0; i < hotGameData.getGame_list().size(); i++) {
                    HomepageMultiBean multiBean = new HomepageMultiBean(GAME_TRISECTOR, hotGameData.getGame_list().get(i));
                    multiBean.setSpanSize(4);
                    multiBean.setItemPosition(i);
                    homepageMultiBeans.add(multiBean);
                }
                continue;
            }
            if (type.contains("GAME_QUARTERING")) {
                //带标题的四列游戏列表
                HomeQuarteringGameData quarterGameData = GsonUtils.fromJson(data, HomeQuarteringGameData.class);
                HomepageMultiBean headBean = new HomepageMultiBean(true, quarterGameData.getTitle());
                headBean.setSpanSize(12);
                headBean.setMoreLink(quarterGameData.getMore_link());
                homepageMultiBeans.add(headBean);
                for (int i = 0; i < quarterGameData.getGame_list().size(); i++) {
                    HomepageMultiBean multiBean = new HomepageMultiBean(GAME_QUARTERING, quarterGameData.getGame_list().get(i));
                    multiBean.setTitle(quarterGameData.getTitle());
                    multiBean.setSpanSize(3);
                    multiBean.setItemPosition(i);
                    homepageMultiBeans.add(multiBean);
                }

                continue;
            }
            if (type.contains("WLBOX_VIDEO")) {
                // Incremented before use, so the first video section gets 1.
                adPosition++;
                //wlbox 视频列表
                WlboxVideoBean wlboxVideoBean = GsonUtils.fromJson(data, WlboxVideoBean.class);
                HomepageMultiBean multiBean = new HomepageMultiBean(WLBOX_VIDEO, wlboxVideoBean);
                multiBean.setSpanSize(12);
                multiBean.setVideoPosition(adPosition);
                homepageMultiBeans.add(multiBean);
                continue;
            }
            if (type.contains("AD_VIDEO")) {
                adPosition++;
                //播放广告需要的bean
                Type listType = new TypeToken<List<NewAdInfo>>() {
                }.getType();
                List<NewAdInfo> adVideoBean = GsonUtils.fromJsonByType(data, listType);
                bean.setNewAdInfoList(adVideoBean);
                // No item is added for the ad itself. For example, with two activity items, a
                // header and four games before it, this records 7.
                bean.setAdVideoPosition(homepageMultiBeans.size());
                bean.setVideoModelPosition(adPosition);
            }
        }
        bean.setHomepageMultiBean(homepageMultiBeans);
        return bean;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public Object getObject() {
        return object;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }
}
