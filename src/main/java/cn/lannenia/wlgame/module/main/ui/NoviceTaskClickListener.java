package cn.lannenia.wlgame.module.main.ui;

import android.text.TextUtils;
import android.view.View;

import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.present.MainTaskPresent;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import java.util.HashMap;

/**
 * The button of a task row on the task tab. Status 2 (done) takes the reward; 0 and 1 (to do) lead
 * to the task: its H5 page, the share dialog or the withdraw path; 3 (taken) does nothing.
 */
class NoviceTaskClickListener implements View.OnClickListener {
    final MainTaskFragment fragment;
    final TaskBean.TaskItem.NoviceTaskListBean task;

    NoviceTaskClickListener(MainTaskFragment fragment, TaskBean.TaskItem.NoviceTaskListBean task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isAdded()) {
            return;
        }
        if (task.getStatus() == 2) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", UserInfoHelper.getInstance(fragment.getActivity()).getUid());
            params.put("task_key", task.getTask_key());
            CommonParamsHelper.addCommonParams(fragment.getActivity(), params);
            new MainTaskPresent(fragment).reciveNovice(params);
        } else if (task.getStatus() == 0 || task.getStatus() == 1) {
            if (!TextUtils.isEmpty(task.getH5_url())) {
                CommWebViewActivity.start(fragment.getActivity(), task.getH5_url(), task.getName());
            } else if ("share_game".equals(task.getTask_key())) {
                fragment.showShareDialog();
            } else if ("withdraw".equals(task.getTask_key())) {
                fragment.checkPhoneAndWithdraw();
            }
        }
    }
}
