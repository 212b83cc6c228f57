package cn.lannenia.wlgame.module.mainpage.bean;

public class CityBean {

    /**
     * Every field starts as an empty string, so reads return "" rather than null unless null is
     * assigned.
     */
    public String cityid = "";//城市id
    public String name = "";//中文名称
    public String type = "";//类型
    public String city_level_name = "";//等级名称
    public String city_level_id = "";//等级id
    public String country = "";//国家
    public String prov = "";//中文省份
    public String prov_en = "";//英文省份
    public String upper = "";//首字母
}
