/*
 * Pairs a config String with a long updateTime, both as public fields.
 */
package cn.lannenia.wlgame.module.main.bean;

public class ConfigData {
    public String config;
    public long updateTime;
}
