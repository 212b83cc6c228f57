package cn.lannenia.wlgame.module.main.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON array of feed entries into one mixed list for the main page.
 */
public class MainPageVideoBean {

    /**
     * Raw list of mixed element types: VideoBean, GameVideoBean, ReleaseVideoBean, or an
     * ArrayList<DrawAdItemBean> for an ad group. Check each element's type before casting it.
     */
    public ArrayList mainVideoData;

    /**
     * Replaces mainVideoData on every call, and entries keep the array's order. If the array
     * itself cannot be parsed, the exception is printed and the list stays empty.
     */
    public void parseData(String behavior_video_data) {
        mainVideoData = new ArrayList();
        try {
            JSONArray videoArray = new JSONArray(behavior_video_data);
            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject videoObject = videoArray.optJSONObject(i);
                // Keys are tested in this order, so an entry with several recognized keys is read
                // only by the first matching branch. Entries with none of these keys are skipped.
                if (videoObject.has("small_video")) {
                    JSONObject video = videoObject.optJSONObject("small_video");
                    VideoBean b = new VideoBean();
                    // Missing string fields become "" and missing counts become 0, so these fields
                    // are never a Java null.
                    b.img_url = video.optString("img_url", "");
                    b.item_id = video.optString("item_id", "");
                    b.post_id = video.optString("post_id", "");
                    b.title = video.optString("title", "");
                    b.source = video.optString("source", "");
                    b.source_name = video.optString("source_name", "");
                    b.play_url = video.optString("play_url", "");
                    b.screen_direction = video.optString("screen_direction", "");
                    b.like_num = video.optInt("like_num", 0);
                    b.share_num = video.optInt("share_num", 0);
                    mainVideoData.add(b);
                } else if (videoObject.has("game_video")) {
                    JSONObject video = videoObject.optJSONObject("game_video");
                    GameVideoBean v = new GameVideoBean();
                    v.game_id = video.optString("game_id", "");
                    v.screen_direction = video.optString("screen_direction", "");
                    v.type = video.optString("type", "");
                    v.source = video.optString("source", "");
                    v.game_url = video.optString("game_url", "");
                    v.img_url = video.optString("img_url", "");
                    v.play_url = video.optString("play_url", "");
                    v.title = video.optString("title", "");
                    v.like_num = video.optInt("like_num", 0);
                    v.share_num = video.optInt("share_num", 0);
                    v.item_id = video.optString("item_id", "");
                    mainVideoData.add(v);
                } else if (videoObject.has("ad_info_list")) {
                    // Ad entries are collected into one list that becomes a single item
                    JSONArray videoAdArray = videoObject.optJSONArray("ad_info_list");
                    ArrayList<DrawAdItemBean> videoAdList = new ArrayList<>();
                    for (int j = 0; j < videoAdArray.length(); j++) {
                        JSONObject videoAdObject = videoAdArray.optJSONObject(j);
                        // Matched by substring, not equality. An entry whose master_enum passes
                        // neither test is dropped. One that passes both tests is added twice.
                        if (videoAdObject.optString("master_enum", "").contains("TOUTIAO")) {
                            DrawAdItemBean ve = new DrawAdItemBean();
                            ve.setAd_id(videoAdObject.optString("ad_id", ""));
                            ve.setForm(videoAdObject.optString("form", ""));
                            ve.setSort(videoAdObject.optInt("sort", 0));
                            ve.item_id = videoAdObject.optString("item_id", "");
                            ve.source = videoAdObject.optString("source", "");
                            ve.setPosition(videoAdObject.optInt("position", 0));
                            ve.setScreen_direction(videoAdObject.optString("screen_direction", ""));
                            ve.setSpace(videoAdObject.optString("space", ""));
                            ve.setMaster_enum(videoAdObject.optString("master_enum", ""));
                            videoAdList.add(ve);
                        }
                        if (videoAdObject.optString("master_enum", "").contains("WELIADS")) {
                            DrawAdItemBean ve = new DrawAdItemBean();
                            ve.setAd_id(videoAdObject.optString("ad_id", ""));
                            ve.setForm(videoAdObject.optString("form", ""));
                            ve.setSort(videoAdObject.optInt("sort", 0));
                            ve.item_id = videoAdObject.optString("item_id", "");
                            ve.source = videoAdObject.optString("source", "");
                            ve.setPosition(videoAdObject.optInt("position", 0));
                            ve.setScreen_direction(videoAdObject.optString("screen_direction", ""));
                            ve.setSpace(videoAdObject.optString("space", ""));
                            ve.setMaster_enum(videoAdObject.optString("master_enum", ""));
                            videoAdList.add(ve);
                        }
                    }
                    // An ad group with no accepted entries adds nothing, so the list never holds
                    // an empty group.
                    if (videoAdList.size() > 0) {
                        mainVideoData.add(videoAdList);
                    }
                } else if (videoObject.has("release_video")) {
                    JSONObject video = videoObject.optJSONObject("release_video");
                    // iphone_url is not read here and isLikeClick is left false.
                    ReleaseVideoBean v = new ReleaseVideoBean();
                    v.title = video.optString("title", "");
                    v.cover_url = video.optString("cover_url", "");
                    v.screen_direction = video.optString("screen_direction", "");
                    v.video_url = video.optString("video_url", "");
                    v.jumper_type = video.optString("jumper_type", "");
                    v.android_url = video.optString("android_url", "");
                    v.source = video.optString("source", "");
                    v.source_name = video.optString("source_name", "");
                    v.like_num = video.optInt("like_num", 0);
                    v.share_num = video.optInt("share_num", 0);
                    v.item_id = video.optString("item_id", "");
                    v.btn_name = video.optString("btn_name", "");
                    mainVideoData.add(v);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
