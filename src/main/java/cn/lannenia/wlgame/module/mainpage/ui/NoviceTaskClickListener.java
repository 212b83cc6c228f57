package cn.lannenia.wlgame.module.mainpage.ui;

import android.view.View;

import cn.lannenia.wlgame.module.main.bean.TaskBean;

/**
 * The button of a novice task row; it acts as a daily task's does (see DailyTaskClickListener),
 * claiming through the novice request.
 */
class NoviceTaskClickListener implements View.OnClickListener {
    private final MainTaskFragment fragment;
    private final TaskBean.TaskItem.NoviceTaskListBean task;

    NoviceTaskClickListener(MainTaskFragment fragment, TaskBean.TaskItem.NoviceTaskListBean task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        DailyTaskClickListener.onTaskClick(fragment, task.getStatus(), task.getTask_key(), task.getH5_url(), task.getName(), true);
    }
}
