/*
 * Holds one feed video's display and interaction data in public fields with no accessors.
 * isLikeClick starts false, and callers set it and the like_num and share_num counters directly.
 */
package cn.lannenia.wlgame.module.main.bean;

public class VideoBean {
    public String source;      //链接来源
    public String source_name; //游戏名
    public String title;       //游戏名
    public String play_url;    //视频地址
    public String type;        //视频类型
    public String img_url;     //视频图片
    public int like_num;    //点赞数量
    public int share_num;   //分享数量
    public boolean isLikeClick = false;
    public String screen_direction;
    public String post_id;
    public String item_id;



}
