/*
 * Holds a reward result: BaseBean plus a data object with the reward amount, the task key, dialog
 * settings and a nested Tnotify. Most fields have a getter and a setter that pass values through
 * unchanged. tnotify and Tnotify.page have getters only, so nothing in this file can assign them.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class ReciveTaskRewardBean extends BaseBean {

    /**
     * Null until assigned.
     */
    public ReciveTaskReward data;

    public static class ReciveTaskReward {

        /**
         * reward is an int amount, while account_exchange, inspire_btn and success_toast are
         * strings stored as received and null until set.
         */
        private int reward;
        private String task_key;
        /**
         * When never set, show_dialog defaults to false and show_dialog_time to 0.
         */
        private boolean show_dialog;
        private String dialog_border_url;
        private String inspire_btn;
        private String account_exchange;
        private int show_dialog_time;
        private String success_toast;
        /** Where the reward dialog's button leads (page 1: the gold details). */
        private Tnotify tnotify;

        /**
         * Returns null unless tnotify was filled in, so check it before calling getPage.
         */
        public Tnotify getTnotify() {
            return tnotify;
        }

        public static class Tnotify {
            /**
             * Reads 0 when never assigned, which cannot be told apart from an explicit 0.
             */
            private int page;

            public int getPage() {
                return page;
            }
        }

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

        public String getSuccess_toast() {
            return success_toast;
        }

        public String getTask_key() {
            return task_key;
        }

        public boolean isShow_dialog() {
            return show_dialog;
        }

        public void setAccount_exchange(String account_exchange) {
            this.account_exchange = account_exchange;
        }

        public void setDialog_border_url(String dialog_border_url) {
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

        public void setSuccess_toast(String success_toast) {
            this.success_toast = success_toast;
        }

        public void setTask_key(String task_key) {
            this.task_key = task_key;
        }
    }
}
