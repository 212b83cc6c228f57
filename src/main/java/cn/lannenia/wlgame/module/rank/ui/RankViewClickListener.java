/*
 * ButterKnife click listener for MainRankActivity views. The debouncing base drops rapid repeated
 * clicks and forwards each accepted click to onViewClicked.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankViewClickListener extends DebouncingOnClickListener {
  final MainRankActivity_ViewBinding binding;
  final MainRankActivity activity;

  RankViewClickListener(MainRankActivity_ViewBinding binding, MainRankActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
