/*
 * Extends BaseBean with a data object holding two boolean flags and a desc string, reached through
 * pass-through getters and setters.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class TeenagerLimitBean extends BaseBean {
    /**
     * Null until assigned.
     */
    public TeenagerLimit data;

    public static class TeenagerLimit {

        /**
         * Both flags start false, so an unset adolescent_type or over_limit reads the same as an
         * explicit false.
         */
        private boolean adolescent_type;
        private String desc;
        private boolean over_limit;

        public String getDesc() {
            return desc;
        }

        public boolean isAdolescent_type() {
            return adolescent_type;
        }

        public boolean isOver_limit() {
            return over_limit;
        }

        public void setAdolescent_type(boolean adolescent_type) {
            this.adolescent_type = adolescent_type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setOver_limit(boolean over_limit) {
            this.over_limit = over_limit;
        }
    }
}
