/*
 * Turns a JSON array of main-page feed entries into one mixed list of typed items, kept in server
 * order. parseData rebuilds mainVideoData on each call. The first of four keys present in each
 * array element decides what it becomes: a VideoBean, a GameVideoBean, a list of DrawAdItemBean,
 * or a ReleaseVideoBean. Elements with none of the keys add nothing, and missing fields fall back
 * to empty strings and zeros.
 */
package cn.lannenia.wlgame.module.main.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPageVideoBean {

    /**
     * Raw list holding four element types (VideoBean, GameVideoBean, ArrayList<DrawAdItemBean>,
     * ReleaseVideoBean), so readers must check each element's type before casting; it stays null
     * until parseData runs.
     */
    public ArrayList mainVideoData;

    public void parseData(String behavior_video_data) {
        // Assigned before the try, so a string that is not a JSON array leaves an empty list
        // rather than null or the previous call's items.
        mainVideoData = new ArrayList();
        try {
            JSONArray videoArray = new JSONArray(behavior_video_data);
            // Output follows input order, but indexes need not line up: skipped elements and ad
            // groups with no kept entry add nothing, so three input elements can yield two items.
            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject videoObject = videoArray.optJSONObject(i);
                // The keys are tested in the order small_video, game_video, ad_info_list,
                // release_video, so an element carrying two of them is built only from the first
                // one matched.
                if (videoObject.has("small_video")) {
                    JSONObject video = videoObject.optJSONObject("small_video");
                    VideoBean videoBean = new VideoBean();
                    // optString with a default returns the empty string for a missing key, so
                    // these string fields are never null after parsing.
                    videoBean.img_url = video.optString("img_url", "");
                    videoBean.item_id = video.optString("item_id", "");
                    videoBean.post_id = video.optString("post_id", "");
                    videoBean.title = video.optString("title", "");
                    videoBean.source = video.optString("source", "");
                    videoBean.source_name = video.optString("source_name", "");
                    videoBean.play_url = video.optString("play_url", "");
                    videoBean.screen_direction = video.optString("screen_direction", "");
                    // optInt gives 0 when the key is absent or not numeric, and converts numeric
                    // text such as "12" to 12.
                    videoBean.like_num = video.optInt("like_num", 0);
                    videoBean.share_num = video.optInt("share_num", 0);
                    mainVideoData.add(videoBean);
                } else if (videoObject.has("game_video")) {
                    JSONObject video = videoObject.optJSONObject("game_video");
                    GameVideoBean gameVideo = new GameVideoBean();
                    // This branch reads game_id, type and game_url, which the small_video branch
                    // lacks, and it does not read source_name.
                    gameVideo.game_id = video.optString("game_id", "");
                    gameVideo.screen_direction = video.optString("screen_direction", "");
                    gameVideo.type = video.optString("type", "");
                    gameVideo.source = video.optString("source", "");
                    gameVideo.game_url = video.optString("game_url", "");
                    gameVideo.img_url = video.optString("img_url", "");
                    gameVideo.play_url = video.optString("play_url", "");
                    gameVideo.title = video.optString("title", "");
                    gameVideo.like_num = video.optInt("like_num", 0);
                    gameVideo.share_num = video.optInt("share_num", 0);
                    gameVideo.item_id = video.optString("item_id", "");
                    mainVideoData.add(gameVideo);
                } else if (videoObject.has("ad_info_list")) {
                    // Ad entries are collected into one list that becomes a single item
                    JSONArray videoAdArray = videoObject.optJSONArray("ad_info_list");
                    ArrayList<DrawAdItemBean> videoAdList = new ArrayList<>();
                    // Only entries whose master_enum contains TOUTIAO or WELIADS are kept, and a
                    // missing master_enum reads as "" and is dropped; for example, the values
                    // "TOUTIAO_DRAW", "OTHER" and "WELIADS" give a two-item list.
                    for (int j = 0; j < videoAdArray.length(); j++) {
                        JSONObject videoAdObject = videoAdArray.optJSONObject(j);
                        if (videoAdObject.optString("master_enum", "").contains("TOUTIAO")) {
                            DrawAdItemBean adItem = new DrawAdItemBean();
                            adItem.setAd_id(videoAdObject.optString("ad_id", ""));
                            adItem.setForm(videoAdObject.optString("form", ""));
                            adItem.setSort(videoAdObject.optInt("sort", 0));
                            adItem.item_id = videoAdObject.optString("item_id", "");
                            adItem.source = videoAdObject.optString("source", "");
                            adItem.setPosition(videoAdObject.optInt("position", 0));
                            adItem.setScreen_direction(videoAdObject.optString("screen_direction", ""));
                            adItem.setSpace(videoAdObject.optString("space", ""));
                            adItem.setMaster_enum(videoAdObject.optString("master_enum", ""));
                            videoAdList.add(adItem);
                        }
                        // This is a separate if, not an else-if, so a master_enum containing both
                        // substrings adds two DrawAdItemBean objects with the same content for one
                        // entry.
                        if (videoAdObject.optString("master_enum", "").contains("WELIADS")) {
                            DrawAdItemBean adItem = new DrawAdItemBean();
                            adItem.setAd_id(videoAdObject.optString("ad_id", ""));
                            adItem.setForm(videoAdObject.optString("form", ""));
                            adItem.setSort(videoAdObject.optInt("sort", 0));
                            adItem.item_id = videoAdObject.optString("item_id", "");
                            adItem.source = videoAdObject.optString("source", "");
                            adItem.setPosition(videoAdObject.optInt("position", 0));
                            adItem.setScreen_direction(videoAdObject.optString("screen_direction", ""));
                            adItem.setSpace(videoAdObject.optString("space", ""));
                            adItem.setMaster_enum(videoAdObject.optString("master_enum", ""));
                            videoAdList.add(adItem);
                        }
                    }
                    // A group with no kept entries is not added, so mainVideoData never holds an
                    // empty ad list.
                    if (videoAdList.size() > 0) {
                        mainVideoData.add(videoAdList);
                    }
                } else if (videoObject.has("release_video")) {
                    JSONObject video = videoObject.optJSONObject("release_video");
                    ReleaseVideoBean releaseVideo = new ReleaseVideoBean();
                    releaseVideo.title = video.optString("title", "");
                    // release_video uses cover_url and video_url where the other kinds use img_url
                    // and play_url.
                    releaseVideo.cover_url = video.optString("cover_url", "");
                    releaseVideo.screen_direction = video.optString("screen_direction", "");
                    releaseVideo.video_url = video.optString("video_url", "");
                    releaseVideo.jumper_type = video.optString("jumper_type", "");
                    releaseVideo.android_url = video.optString("android_url", "");
                    releaseVideo.source = video.optString("source", "");
                    releaseVideo.source_name = video.optString("source_name", "");
                    releaseVideo.like_num = video.optInt("like_num", 0);
                    releaseVideo.share_num = video.optInt("share_num", 0);
                    releaseVideo.item_id = video.optString("item_id", "");
                    releaseVideo.btn_name = video.optString("btn_name", "");
                    mainVideoData.add(releaseVideo);
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught. The trace goes to standard error, and the list keeps
            // whatever was added, which is nothing when the outer array fails to parse.
            e.printStackTrace();
        }
    }

}
