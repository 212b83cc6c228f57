/*
 * Nested interfaces grouping integer defaults for tag, state and protocol.
 */
package cn.lannenia.wlgame.other.igexin;

public interface PushInfo {
  interface TagInfo {
    int TAG_DEFAULT = -1;
  }

  interface StateInfo {
    int NONE = -1;
  }

  interface ProtocolInfo {
    int HTTP = 1;
  }
}
