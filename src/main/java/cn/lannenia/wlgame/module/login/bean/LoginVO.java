/*
 * Reply of the login requests: BaseBean's status and desc plus a LoginBean under data. The
 * presenters read data only after a status of 1000, copy uid, open_id, acctk and the nested
 * UserBaseVoBean profile into the app's stores, and pass wlkk_divert_dialog to the view.
 */
package cn.lannenia.wlgame.module.login.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class LoginVO extends BaseBean {

    /**
     * Null when the reply carried no payload; the presenters still report success then, with a
     * null dialog.
     */
    private LoginBean data;

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }

    public static class LoginBean {

        private String acctk;
        private String open_id;
        /**
         * A primitive long, so it reads 0 when never set rather than null.
         */
        private long uid;
        /**
         * May be null; every presenter read of it sits behind a null check.
         */
        private UserBaseVoBean user_base_vo;
        private boolean new_user_flag;
        /**
         * Handed unchanged to the view's onLoginSuccess after a successful login.
         */
        private WlkkPacket wlkk_divert_dialog;

        public boolean isNew_user_flag() {
            return new_user_flag;
        }

        public void setNew_user_flag(boolean new_user_flag) {
            this.new_user_flag = new_user_flag;
        }

        public String getAcctk() {
            return acctk;
        }

        public void setAcctk(String acctk) {
            this.acctk = acctk;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public UserBaseVoBean getUser_base_vo() {
            return user_base_vo;
        }

        public void setUser_base_vo(UserBaseVoBean user_base_vo) {
            this.user_base_vo = user_base_vo;
        }

        public WlkkPacket getWlkk_divert_dialog() {
            return wlkk_divert_dialog;
        }

        public void setWlkk_divert_dialog(WlkkPacket wlkk_divert_dialog) {
            this.wlkk_divert_dialog = wlkk_divert_dialog;
        }

        /**
         * Profile part of the login reply, copied field by field into UserInfoBean.UserInfo for
         * UserManager.
         */
        public static class UserBaseVoBean {

            private String avatar;
            private long create_time;
            private long id;
            /**
             * A long here, while UserInfo and UserInfoHelper receive the invite code as text.
             */
            private long invite_code;
            private String nick_name;
            private int sex;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getInvite_code() {
                return invite_code;
            }

            public void setInvite_code(long invite_code) {
                this.invite_code = invite_code;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
