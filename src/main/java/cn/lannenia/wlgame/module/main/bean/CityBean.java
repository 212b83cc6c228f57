/*
 * Holds one city record as nine public String fields, each initialized to an empty string so that
 * none starts out null.
 */
package cn.lannenia.wlgame.module.main.bean;

public class CityBean {
    public String cityid = "";
    public String name = "";
    public String type = "";
    public String city_level_name = "";
    public String city_level_id = "";
    public String country = "";
    public String prov = "";
    public String prov_en = "";
    public String upper = "";
}
