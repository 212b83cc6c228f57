/*
 * Serializable plain holder of six public string fields, with no methods or checks.
 */
package cn.lannenia.wlgame.other.ad.abbean;

import java.io.Serializable;

public class AdInfo2 implements Serializable {

    public String name;
    public String packageName;
    public String path;
    public String url;
    public String md5;
    public String version;
}
