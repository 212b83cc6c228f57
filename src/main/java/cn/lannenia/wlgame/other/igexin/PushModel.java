/*
 * Data holder that IntentHelper fills by parsing a push payload's JSON. Its getters are read when
 * building the notification and its jump extras.
 */
package cn.lannenia.wlgame.other.igexin;

public class PushModel {

  private int msg_id;
  private String action_url;
  /**
   * Selects the screen in PushMsgJumpUtil.jump2Activity and is reported as task_key.
   */
  private String biz_type;
  //biz_id
  private String biz_id;
  private String content;
  /**
   * An empty title is replaced by the app name.
   */
  private String title;
  /**
   * An empty URL skips the icon download.
   */
  private String image_url;
  private int uid;
  private long expire_time;

  public String getAction_url() {
    return action_url;
  }

  public String getBizId() {
    return biz_id;
  }

  public String getBiz_type() {
    return biz_type;
  }

  public String getContent() {
    return content;
  }

  public long getExpire_time() {
    return expire_time;
  }

  public String getImage_url() {
    return image_url;
  }

  public int getMsg_id() {
    return msg_id;
  }

  public String getTitle() {
    return title;
  }

  public int getUid() {
    return uid;
  }

  public void setAction_url(String action_url) {
    this.action_url = action_url;
  }

  public void setBizId(String biz_id) {
    this.biz_id = biz_id;
  }

  public void setBiz_type(String biz_type) {
    this.biz_type = biz_type;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setExpire_time(long expire_time) {
    this.expire_time = expire_time;
  }

  public void setImage_url(String image_url) {
    this.image_url = image_url;
  }

  public void setMsg_id(int msg_id) {
    this.msg_id = msg_id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }
}
