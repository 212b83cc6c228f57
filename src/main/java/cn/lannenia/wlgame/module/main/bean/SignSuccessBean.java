/*
 * Holds a sign-in result: BaseBean plus a data object with the toast text, the reward and the
 * settings for a reward dialog, all read and written through getters and setters.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class SignSuccessBean extends BaseBean {

    /**
     * Null until assigned.
     */
    public SignSuccessData data;

    public static class SignSuccessData {

        private String signin_toast;
        private int reward;
        private int show_dialog_time;
        /**
         * Starts null and reads back null until the setter is called; after
         * setDialog_border_url(null) it reads back as an empty string.
         */
        private String dialog_border_url;
        private boolean show_dialog;
        private String inspire_btn;
        private String account_exchange;

        public String getAccount_exchange() {
            return account_exchange;
        }

        public String getDialog_border_url() {
            return dialog_border_url;
        }

        public String getInspire_btn() {
            return inspire_btn;
        }

        public int getReward() {
            return reward;
        }

        public int getShow_dialog_time() {
            return show_dialog_time;
        }

        public String getSignin_toast() {
            return signin_toast;
        }

        public boolean isShow_dialog() {
            return show_dialog;
        }

        public void setAccount_exchange(String account_exchange) {
            this.account_exchange = account_exchange;
        }

        public void setDialog_border_url(String dialog_border_url) {
            // A null argument is stored as "", so code reading this URL after the setter gets an
            // empty string instead of null; the other setters store null as given.
            if (dialog_border_url == null) dialog_border_url = "";
            this.dialog_border_url = dialog_border_url;
        }

        public void setInspire_btn(String inspire_btn) {
            this.inspire_btn = inspire_btn;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setShow_dialog(boolean show_dialog) {
            this.show_dialog = show_dialog;
        }

        public void setShow_dialog_time(int show_dialog_time) {
            this.show_dialog_time = show_dialog_time;
        }

        public void setSignin_toast(String signin_toast) {
            this.signin_toast = signin_toast;
        }
    }
}
