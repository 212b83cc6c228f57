/*
 * Device manufacturer names as upper-case string constants; interface fields are implicitly public
 * static final, so each is a compile-time constant.
 */
package cn.lannenia.wlgame.other.igexin;

/**
 * @description：厂商常量
 */

public interface ManufacturerConstant {
  public String MANUFACTURER_OPPO = "OPPO";
  public String MANUFACTURER_XIAOMI = "XIAOMI";
  public String MANUFACTURER_VIVO = "VIVO";
  public String MANUFACTURER_MEIZU = "MEIZU";
  public String MANUFACTURER_SAMSUNG = "SAMSUNG";
  public String MANUFACTURER_HUAWEI = "HUAWEI";
  public String MANUFACTURER_LETV = "LETV";
  public String MANUFACTURER_ULONG = "ULONG";
}
