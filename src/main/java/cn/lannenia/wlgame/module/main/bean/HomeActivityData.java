/*
 * Plain data holder for one activity card. HomepageMultiBean.parseData builds a list of these from
 * an ACTIVITY section and wraps each one as an ACTIVITY item with span size 3.
 */
package cn.lannenia.wlgame.module.main.bean;

public class HomeActivityData {

    private String activity_name;
    private String cover_img_url;
    private int id;
    private int order_num;
    private String redirect_type;
    private String schema_url;

    public String getActivity_name() {
        return activity_name;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public int getId() {
        return id;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public void setSchema_url(String schema_url) {
        this.schema_url = schema_url;
    }
}
