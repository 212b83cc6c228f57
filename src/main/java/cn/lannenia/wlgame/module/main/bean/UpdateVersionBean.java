/*
 * Holds the reply to an update check: the BaseBean part plus a public data field whose nested
 * UpdateVersion keeps six private fields, each with one getter and one setter. The snake_case
 * field names match the keys in the sample payload in the doc comment.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class UpdateVersionBean extends BaseBean {

    /**
     * Stays null until something assigns it, so readers must check it before reading the nested
     * fields.
     */
    public UpdateVersion data;

    public static class UpdateVersion {
        /**
         * update_flag : true
         * force_flag : 0
         * version_code : 1
         * version : 1.0
         * version_link : http://
         * version_desc : 脑洞增肥啦~~快来升级吧
         */

        private boolean update_flag;
        /**
         * An int, unlike the boolean update_flag. The sample payload gives it as 0.
         */
        private int force_flag;
        /**
         * An int, while version is a String, so only version_code can be compared as a number
         * without parsing.
         */
        private int version_code;
        private String version;
        private String version_link;
        private String version_desc;

        public int getForce_flag() {
            return force_flag;
        }

        public String getVersion() {
            return version;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_desc() {
            return version_desc;
        }

        public String getVersion_link() {
            return version_link;
        }

        public boolean isUpdate_flag() {
            return update_flag;
        }

        public void setForce_flag(int force_flag) {
            this.force_flag = force_flag;
        }

        public void setUpdate_flag(boolean update_flag) {
            this.update_flag = update_flag;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public void setVersion_desc(String version_desc) {
            this.version_desc = version_desc;
        }

        public void setVersion_link(String version_link) {
            this.version_link = version_link;
        }
    }
}
