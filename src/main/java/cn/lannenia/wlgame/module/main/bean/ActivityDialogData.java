/*
 * Plain data holder for an activity dialog entry. Its eighteen private fields each have a getter
 * and a setter that store and return the value unchanged. There is a no-argument constructor and
 * one that sets every field at once. No setter validates or normalizes its input, so nulls and any
 * numeric values pass straight through.
 */
package cn.lannenia.wlgame.module.main.bean;

public class ActivityDialogData {
    /**
     * Separate Android and iPhone URL fields are kept side by side, and nothing in this bean
     * chooses between them.
     */
    private String android_url;
    private String create_time;
    private String create_user_name;
    private String desc;
    private String dex;
    /**
     * display_num and order are plain ints that default to 0 when never set.
     */
    private int display_num;
    /**
     * id is a long and defaults to 0 when never set.
     */
    private long id;
    private String img_url;
    private String iphone_url;
    private String jumper_type;
    private int order;
    private String platform;
    /**
     * start_time and stop_time are longs, unlike create_time and update_time, which are Strings.
     * The bean does not check that start comes before stop.
     */
    private long start_time;
    private String state;
    private long stop_time;
    private String title;
    private String update_time;
    private String update_user_name;

    public String getAndroid_url() {
        return this.android_url;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getCreate_user_name() {
        return this.create_user_name;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDex() {
        return this.dex;
    }

    public int getDisplay_num() {
        return this.display_num;
    }

    public long getId() {
        return this.id;
    }

    public String getImg_url() {
        return this.img_url;
    }

    public String getIphone_url() {
        return this.iphone_url;
    }

    public String getJumper_type() {
        return this.jumper_type;
    }

    public int getOrder() {
        return this.order;
    }

    public String getPlatform() {
        return this.platform;
    }

    public long getStart_time() {
        return this.start_time;
    }

    public String getState() {
        return this.state;
    }

    public long getStop_time() {
        return this.stop_time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public String getUpdate_user_name() {
        return this.update_user_name;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDex(String dex) {
        this.dex = dex;
    }

    public void setDisplay_num(int display_num) {
        this.display_num = display_num;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIphone_url(String iphone_url) {
        this.iphone_url = iphone_url;
    }

    public void setJumper_type(String jumper_type) {
        this.jumper_type = jumper_type;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStop_time(long stop_time) {
        this.stop_time = stop_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_user_name(String update_user_name) {
        this.update_user_name = update_user_name;
    }

    /**
     * Leaves every String null and every number 0, so callers must handle nulls from the String
     * getters.
     */
    public ActivityDialogData() {
    }

    /**
     * Parameters follow a different order than the field declarations: id, dex, img_url, title,
     * desc, order, display_num, start_time, stop_time, then platform, jumper_type, both URLs,
     * state, and finally the create and update user and time pairs. Arguments are positional, so
     * swapping two adjacent Strings such as android_url and iphone_url still compiles but stores
     * each value in the other field.
     */
    public ActivityDialogData(long id, String dex, String img_url, String title, String desc, int order, int display_num, long start_time, long stop_time, String platform, String jumper_type, String android_url, String iphone_url, String state, String create_user_name, String create_time, String update_user_name, String update_time) {
        this.id = id;
        this.dex = dex;
        this.img_url = img_url;
        this.title = title;
        this.desc = desc;
        this.order = order;
        this.display_num = display_num;
        this.start_time = start_time;
        this.stop_time = stop_time;
        this.platform = platform;
        this.jumper_type = jumper_type;
        this.android_url = android_url;
        this.iphone_url = iphone_url;
        this.state = state;
        this.create_user_name = create_user_name;
        this.create_time = create_time;
        this.update_user_name = update_user_name;
        this.update_time = update_time;
    }
}
