package cn.lannenia.wlgame.module.main.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;

/** The task tab's strip of sign-in days: each day bound by SigninItemRenderer. */
class TaskListAdapter extends BaseAdapter {
    final MainTaskFragment fragment;

    TaskListAdapter(MainTaskFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_sign_day, parent, false),
                new SigninItemRenderer(this));
    }
}
