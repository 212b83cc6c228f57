/*
 * Turns a tap on a daily task row into the task's next step. onClick passes the row's fields to
 * the static onTaskClick, whose novice flag picks which reward call a status-2 tap makes; onClick
 * always passes false. Each claim builds its params and a new presenter on the spot.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.text.TextUtils;
import android.view.View;

import cn.lannenia.wlgame.common.event.SelectMainTabEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.mainpage.present.MainTaskPresent;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.utils.AccountManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The button of a daily task row. Status 2 (done, reward waiting) claims the reward; 0 and 1 (to
 * do) lead to the task: its H5 page, the share dialog, the withdraw screen, or else the home page
 * where gold is earned; 3 (claimed) does nothing.
 */
class DailyTaskClickListener implements View.OnClickListener {
    private final MainTaskFragment fragment;
    private final TaskBean.TaskItem.DailyTaskListBean task;

    DailyTaskClickListener(MainTaskFragment fragment, TaskBean.TaskItem.DailyTaskListBean task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        onTaskClick(fragment, task.getStatus(), task.getTask_key(), task.getH5_url(), task.getName(), false);
    }

    static void onTaskClick(MainTaskFragment fragment, int status, String taskKey, String h5Url, String name, boolean novice) {
        // The activity supplies the context for the web page, the uid lookup and the common
        // params, so a detached fragment stops here.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        // Status 3, and any value outside 0 to 2, matches no case and does nothing.
        switch (status) {
            case 0:
            case 1:
                // The H5 URL is checked first, so a share_game task that has one opens its page
                // rather than the share dialog.
                if (!TextUtils.isEmpty(h5Url)) {
                    CommWebViewActivity.start(fragment.getActivity(), h5Url, name);
                } else if ("share_game".equals(taskKey)) {
                    fragment.showShareDialog();
                } else if ("withdraw".equals(taskKey)) {
                    fragment.onWithDrawClicked();
                } else {
                    EventBus.getDefault().post(new SelectMainTabEvent(0));
                }
                break;
            case 2:
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", AccountManager.getInstance(fragment.getActivity()).getUid());
                params.put("task_key", taskKey);
                CommonParamsHelper.addCommonParams(fragment.getActivity(), params);
                MainTaskPresent present = new MainTaskPresent(fragment);
                // For example, a status-2 tap with novice true calls reciveNovice, while this
                // listener's own taps always go to reciveDaily.
                if (novice) {
                    present.reciveNovice(params);
                } else {
                    present.reciveDaily(params);
                }
                break;
        }
    }
}
