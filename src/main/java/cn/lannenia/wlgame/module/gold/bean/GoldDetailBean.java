/*
 * Holds a parsed gold-detail reply. The outer bean adds a data payload to BaseBean. GoldDetail
 * carries balance, total and today's gold as Strings, a clear description, and a list of flow
 * records. Each FlowsBean is one record with a title, opt, an integer amount and a creation time.
 * FlowsBean implements MultiItemEntity so a multi-type list adapter can ask for its view type, and
 * every record reports the same one.
 */
package cn.lannenia.wlgame.module.gold.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoldDetailBean extends BaseBean {
    /**
     * Null until filled. GoldDetailPresent passes the whole bean to the view only when status is
     * 1000.
     */
    public GoldDetail data;

    public static class GoldDetail {
        /**
         * The three gold figures are Strings, so any arithmetic on them needs parsing first.
         */
        private String balance_gold;
        private String total_gold;
        private String today_gold;
        private String gold_clear_desc;
        /**
         * Null until set. getFlows returns this same list reference.
         */
        private List<FlowsBean> flows;

        public String getBalance_gold() {
            return balance_gold;
        }

        public String getTotal_gold() {
            return total_gold;
        }

        public String getToday_gold() {
            return today_gold;
        }

        public String getGold_clear_desc() {
            return gold_clear_desc;
        }

        public List<FlowsBean> getFlows() {
            return flows;
        }

        public void setBalance_gold(String balance_gold) {
            this.balance_gold = balance_gold;
        }

        public void setTotal_gold(String total_gold) {
            this.total_gold = total_gold;
        }

        public void setToday_gold(String today_gold) {
            this.today_gold = today_gold;
        }

        public void setFlows(List<FlowsBean> flows) {
            this.flows = flows;
        }

        public void setGold_clear_desc(String gold_clear_desc) {
            this.gold_clear_desc = gold_clear_desc;
        }

        public static class FlowsBean implements MultiItemEntity {
            /**
             * This is the only type the class reports, so an adapter gives every flow record one
             * layout.
             */
            public static final int ITEM_NORMAL = 1;

            private String title;
            private int opt;
            private int amount;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public int getOpt() {
                return opt;
            }

            public int getAmount() {
                return amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setOpt(int opt) {
                this.opt = opt;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * Returns a constant, so the view type never depends on opt or amount.
             */
            @Override
            public int getItemType() {
                return ITEM_NORMAL;
            }
        }
    }
}
