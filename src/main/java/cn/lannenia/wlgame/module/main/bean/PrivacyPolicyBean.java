/*
 * Extends BaseBean with a data object of five strings, reached through plain getters and setters
 * that store and return values unchanged.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class PrivacyPolicyBean extends BaseBean {
    /**
     * Null until assigned, so check it before reading any of the strings.
     */
    public PrivacyPolicyData data;

    /**
     * Every field is a String and starts null. No setter trims, checks or substitutes its value,
     * so a left_btn or right_btn that was never set reads back as null.
     */
    public static class PrivacyPolicyData {

        private String link;
        private String content;
        private String title;
        private String left_btn;
        private String right_btn;

        public String getContent() {
            return content;
        }

        public String getLeft_btn() {
            return left_btn;
        }

        public String getLink() {
            return link;
        }

        public String getRight_btn() {
            return right_btn;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLeft_btn(String left_btn) {
            this.left_btn = left_btn;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setRight_btn(String right_btn) {
            this.right_btn = right_btn;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
