/*
 * Models task data: a TaskItem with three gold totals, two task lists and an ad list.
 * DailyTaskListBean and NoviceTaskListBean share the core fields: task key, reward, got_reward,
 * progress counters, name, icon, desc, type, button title, h5_url and status. Only the daily row
 * adds game_id and its own multi_ad_info_list. All fields are private and pass unchanged through
 * getters and setters, and getters hand back the stored lists, so edits through them change the
 * bean.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskBean extends BaseBean {

    /**
     * Null until assigned, so read it only after a check.
     */
    public TaskItem data;

    public static class TaskItem {

        /**
         * The gold amounts are Strings, kept as received, so any sum or comparison needs them
         * parsed first.
         */
        private String balance_gold;
        private String today_gold;
        private String total_gold;
        /**
         * Both task lists are null until set, and a null list is a different state from an empty
         * one.
         */
        private List<DailyTaskListBean> daily_task_list;
        private List<NoviceTaskListBean> novice_task_list;
        /**
         * Ad list for the whole TaskItem, separate from the per-task list that each
         * DailyTaskListBean carries.
         */
        private ArrayList<NewAdInfo> multi_ad_info_list;

        public String getBalance_gold() {
            return balance_gold;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing rows through it changes this
         * TaskItem.
         */
        public List<DailyTaskListBean> getDaily_task_list() {
            return daily_task_list;
        }

        public ArrayList<NewAdInfo> getMulti_ad_info_list() {
            return multi_ad_info_list;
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

        public void setMulti_ad_info_list(ArrayList<NewAdInfo> multi_ad_info_list) {
            this.multi_ad_info_list = multi_ad_info_list;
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
         * A daily task row has the same core fields as NoviceTaskListBean plus game_id and
         * multi_ad_info_list, so code shared by both kinds can rely only on the common fields.
         */
        public static class DailyTaskListBean {

            private String task_key;
            /**
             * got_reward and reward are both ints defaulting to 0, and neither is computed from
             * the other here.
             */
            private int got_reward;
            private int reward;
            /**
             * progressing and total_progress are separate ints; nothing here keeps progressing at
             * or below total_progress, so a row can hold 7 of 5.
             */
            private int progressing;
            private String name;
            /**
             * icon is an int field, unlike the String btn_title and h5_url beside it.
             */
            private int icon;
            private String desc;
            /**
             * game_id is a String, as in RankListBean.RankList, not the int used in
             * RecommendGameListBean.
             */
            private String game_id;
            private int total_progress;
            private int type;
            private String btn_title;
            private String h5_url;
            /**
             * status and type are plain ints with no range check, and an unset row reads 0 for
             * both.
             */
            private int status;
            /**
             * Per-task ad list, null unless set and separate from TaskItem's multi_ad_info_list.
             */
            private ArrayList<NewAdInfo> multi_ad_info_list;

            public String getBtn_title() {
                return btn_title;
            }

            public String getDesc() {
                return desc;
            }

            public String getGame_id() {
                return game_id;
            }

            public int getGot_reward() {
                return got_reward;
            }

            public String getH5_url() {
                return h5_url;
            }

            public int getIcon() {
                return icon;
            }

            /**
             * Returns the stored list itself, which may be null.
             */
            public ArrayList<NewAdInfo> getMulti_ad_info_list() {
                return multi_ad_info_list;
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

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public void setGot_reward(int got_reward) {
                this.got_reward = got_reward;
            }

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setMulti_ad_info_list(ArrayList<NewAdInfo> multi_ad_info_list) {
                this.multi_ad_info_list = multi_ad_info_list;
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
         * A novice task row has the daily row's core fields but no game_id or ad list, so code
         * that reads those must use DailyTaskListBean.
         */
        public static class NoviceTaskListBean {

            private String task_key;
            private int got_reward;
            private int reward;
            /**
             * As in the daily row, progressing is not bounded by total_progress here.
             */
            private int progressing;
            private String name;
            private int icon;
            private String desc;
            private int total_progress;
            private int type;
            private String btn_title;
            private String h5_url;
            /**
             * status and type default to 0 when unset, the same as an explicit 0.
             */
            private int status;


            public String getBtn_title() {
                return btn_title;
            }

            public String getDesc() {
                return desc;
            }

            public int getGot_reward() {
                return got_reward;
            }

            public String getH5_url() {
                return h5_url;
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

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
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
