/*
 * Models the task list response: data is a TaskItem with three gold amounts as strings and two
 * task lists, one of NoviceTaskListBean and one of DailyTaskListBean. The two task types declare
 * the same eleven fields, with the same names and types, but are unrelated classes. Code that
 * handles both must therefore be written twice or must copy values across. Everything is stored
 * and returned as given: no progress, status or reward is computed here, and lists are null until
 * set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

import java.util.List;

public class TaskBean extends EmptyResultBean {

    /**
     * Null until assigned; each list inside it can also be null on its own.
     */
    public TaskItem data;

    public static class TaskItem {

        /**
         * Gold amounts are kept as strings, in the same shape as GoldNumberBean.GoldNumber but in
         * a separate holder.
         */
        private String today_gold;
        private String total_gold;
        private String balance_gold;
        /**
         * The getters return the stored list objects, so edits made through them change this
         * TaskItem.
         */
        private List<NoviceTaskListBean> novice_task_list;
        private List<DailyTaskListBean> daily_task_list;

        public String getBalance_gold() {
            return balance_gold;
        }

        public List<DailyTaskListBean> getDaily_task_list() {
            return daily_task_list;
        }

        public List<NoviceTaskListBean> getNovice_task_list() {
            return novice_task_list;
        }

        public String getToday_gold() {
            return today_gold;
        }

        public String getTotal_gold() {
            return total_gold;
        }

        public void setBalance_gold(String balance_gold) {
            this.balance_gold = balance_gold;
        }

        public void setDaily_task_list(List<DailyTaskListBean> daily_task_list) {
            this.daily_task_list = daily_task_list;
        }

        public void setNovice_task_list(List<NoviceTaskListBean> novice_task_list) {
            this.novice_task_list = novice_task_list;
        }

        public void setToday_gold(String today_gold) {
            this.today_gold = today_gold;
        }

        public void setTotal_gold(String total_gold) {
            this.total_gold = total_gold;
        }

        /**
         * No ratio is computed here. A caller that divides progressing by total_progress, say 3 by
         * 5, gets 0 in int arithmetic, and must also guard against a total_progress of 0.
         */
        public static class DailyTaskListBean {
            private int got_reward;
            /**
             * icon is an int rather than an image path string, and this class gives the number no
             * meaning.
             */
            private int icon;
            private String name;
            private int progressing;
            private int reward;
            /**
             * status and type accept any int; this class defines no constants or checks for them.
             */
            private int status;
            /**
             * Nothing here makes task_key unique, and the same key could appear in both the novice
             * and daily lists.
             */
            private String task_key;
            private int total_progress;
            private int type;
            private String btn_title;
            private String desc;

            public String getBtn_title() {
                return btn_title;
            }

            public String getDesc() {
                return desc;
            }

            public int getGot_reward() {
                return got_reward;
            }

            public int getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public int getProgressing() {
                return progressing;
            }

            public int getReward() {
                return reward;
            }

            public int getStatus() {
                return status;
            }

            public String getTask_key() {
                return task_key;
            }

            public int getTotal_progress() {
                return total_progress;
            }

            public int getType() {
                return type;
            }

            public void setBtn_title(String btn_title) {
                this.btn_title = btn_title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGot_reward(int got_reward) {
                this.got_reward = got_reward;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProgressing(int progressing) {
                this.progressing = progressing;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTask_key(String task_key) {
                this.task_key = task_key;
            }

            public void setTotal_progress(int total_progress) {
                this.total_progress = total_progress;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Matches DailyTaskListBean field for field but declares the fields in a different order;
         * the order does not affect the accessors.
         */
        public static class NoviceTaskListBean {
            private String btn_title;
            private String desc;
            /**
             * got_reward and reward are separate ints with no link enforced here, and both default
             * to 0.
             */
            private int got_reward;
            private int icon;
            private String name;
            /**
             * The same int-division caution applies as for daily tasks: progressing 5 over
             * total_progress 10 gives 0 unless first converted to a floating type.
             */
            private int progressing;
            private int reward;
            private int status;
            private String task_key;
            private int total_progress;
            private int type;

            public String getBtn_title() {
                return btn_title;
            }

            public String getDesc() {
                return desc;
            }

            public int getGot_reward() {
                return got_reward;
            }

            public int getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public int getProgressing() {
                return progressing;
            }

            public int getReward() {
                return reward;
            }

            public int getStatus() {
                return status;
            }

            public String getTask_key() {
                return task_key;
            }

            public int getTotal_progress() {
                return total_progress;
            }

            public int getType() {
                return type;
            }

            public void setBtn_title(String btn_title) {
                this.btn_title = btn_title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGot_reward(int got_reward) {
                this.got_reward = got_reward;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProgressing(int progressing) {
                this.progressing = progressing;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTask_key(String task_key) {
                this.task_key = task_key;
            }

            public void setTotal_progress(int total_progress) {
                this.total_progress = total_progress;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
