/*
 * Mutable drawing state for one petal: position, scale, rotation in degrees, draw count, alpha and
 * the Paint used to draw it.
 */
package cn.lannenia.wlgame.module.main.bean;

import android.graphics.Paint;

/**
 * 心形实体类
 */

public class HeartBean {

    /* 每片花瓣的坐标点 */
    public int X;
    public int Y;

    /* 每片花瓣的大小 */
    public float scanle;

    /* 每片花瓣旋转的角度 */
    public int degrees;

    // 每片花瓣绘制次数
    public int count = 0;
    //透明度
    public int alpha;

    public Paint paint;


}
