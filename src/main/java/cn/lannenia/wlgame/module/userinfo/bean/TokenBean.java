/*
 * Holds a response envelope made of an int status, a desc text and a nested DataBean. The DataBean
 * carries the strings bucket, policy and signature, plus a long expire. Every field is exposed
 * only through plain getters and setters, with no checks and no defaults beyond Java's null and
 * zero.
 */
package cn.lannenia.wlgame.module.userinfo.bean;

public class TokenBean {

    private DataBean data;
    private String desc;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The payload of the envelope: four independent values, each set and read as is, with no
     * validation or derived state.
     */
    public static class DataBean {

        private String bucket;
        private String policy;
        private String signature;
        private long   expire;

        public String getBucket() {
            return bucket;
        }

        public long getExpire() {
            return expire;
        }

        public String getPolicy() {
            return policy;
        }

        public String getSignature() {
            return signature;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
