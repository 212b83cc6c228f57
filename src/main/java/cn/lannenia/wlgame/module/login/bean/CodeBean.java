/*
 * Typed reply for the SMS code request; it adds nothing to BaseBean, so readers see only status
 * and desc.
 */
package cn.lannenia.wlgame.module.login.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class CodeBean extends BaseBean {

}
