/*
 * A screen as its presenter sees it: only its Context is exposed.
 */
package cn.lannenia.wlgame.base.mvp.view;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
