/*
 * Shows games from the presenter's getHisGameList as a three-column grid with paged load-more.
 * Each request sends the page number, a size of 20 and the common parameters, and the presenter
 * answers through onGameListLoaded or hideLoading. Page 1 replaces the adapter data, and later
 * pages are appended. The root view is cached, so later view creations reuse it. Scroll handling
 * snaps the grid back and switches the adapter to its retry state when the first or last visible
 * item is mostly off screen.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.module.gamelist.view.GameListView3;
import cn.lannenia.wlgame.module.game.bean.MyGameBean;
import cn.lannenia.wlgame.module.game.present.MyGamePresent;
import cn.lannenia.wlgame.utils.ToastUtil2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.List;

public class MyGameFragment extends BaseMvpFragment<MyGamePresent, GameListView3> implements GameListView3, OnLoadMoreListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    Unbinder unbinder;
    private BaseAdapter adapter;
    /**
     * 1-based page number for the next request; onLoadMore raises it before loading, and
     * hideLoading steps it back, never below 1.
     */
    private int page = 1;
    /**
     * Cached so the inflated hierarchy and its adapter outlive onDestroyView and are reused by
     * later onCreateView calls.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // First creation inflates the layout, binds it and builds the list.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_my_game, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        } else {
            // A reused root may still be attached to its old parent; it is detached first because
            // a view that has a parent cannot be added to a new container.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Rebinds on every creation so that unbinder matches the current view lifetime;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initViews() {
        // Only load-more is enabled and pull-to-refresh stays off, so page 1 is requested only
        // from here.
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableRefresh(false);

        smart_refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smart_refresh.setOnLoadMoreListener(this);
        loadGameList();
        loadGameList();

        // Every row uses SearchHistoryGameHolder with item_search_history_game, whatever the view
        // type.
        adapter = new BaseAdapter(getActivity()) {
            @Override
            public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
                return new SearchHistoryGameHolder(LayoutInflater.from(context).inflate(R.layout
                        .item_search_history_game, parent, false));
            }
        };
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when the RecyclerView has been scrolled. This will be
             * called after the scroll has completed.
             * @param recyclerView the RecyclerView which scrolled
             * @param dx           the amount of horizontal scroll.
             * @param dy           the amount of vertical scroll.
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter == null) {
                    return;
                }
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Takes the first fully visible item and measures how much of its width is on
                // screen.
                View firstView = manager.findViewByPosition(manager.findFirstCompletelyVisibleItemPosition());
                if (firstView != null) {
                    Rect rect = new Rect();
                    firstView.getLocalVisibleRect(rect);
                    // When a quarter or less of its width shows, the grid jumps to position 1 at
                    // offset 0. Example: a measured width of 200 gives a threshold of 50, so a
                    // visible rect 40 wide triggers the jump and one 60 wide does not.
                    if ((rect.right - rect.left) <= firstView.getMeasuredWidth() / 4) {
                        manager.scrollToPositionWithOffset(1, 0);
                    }
                }
                // The same quarter-width check on the last fully visible item; when it passes, the
                // adapter switches to its loading-retry state.
                View lastView = manager.findViewByPosition(manager.findLastCompletelyVisibleItemPosition());
                if (lastView != null) {
                    Rect rect = new Rect();
                    lastView.getLocalVisibleRect(rect);
                    if (rect.right - rect.left <= lastView.getMeasuredWidth() / 4) {
                        adapter.setLoadingRetry();
                    }
                }
            }
        });
    }

    private void loadGameList() {
        // Skips loading while the fragment is not attached, since getActivity() is then null and
        // the common parameters need it.
        if (!isAdded()) {
            return;
        }
        // The page goes in as an int and the size as the string "20", and CommonParamsHelper then
        // adds the shared parameters.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", "20");
        CommonParamsHelper.addCommonParams(getActivity(), map);
        presenter.getHisGameList(map);
    }

    @Override
    protected Class<MyGamePresent> getPresenterClass() {
        return MyGamePresent.class;
    }

    @Override
    protected Class<GameListView3> getViewClass() {
        return GameListView3.class;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, and hideLoading undoes the step if the load ends
        // there.
        page++;
        loadGameList();
    }

    @Override
    public void onGameListLoaded(List<MyGameBean.MyGameData.DataListBean> dataBeans) {
        // Ends the footer's loading state before the list changes.
        smart_refresh.finishLoadMore();
        // Page 1 replaces all rows and scrolls to position 1; any later page is appended at the
        // end.
        if (page == 1) {
            adapter.setData(dataBeans);
            scrollRecycle(true);
        } else {
            adapter.addData(BaseAdapter.AddType.LASE, dataBeans);
        }
    }

    /**
     * With fromComplete true, scrolls to position 1 after 200 ms; otherwise shows a toast for the
     * RecyclerView. Does nothing while recycleView is null.
     */
    public void scrollRecycle(boolean fromComplete) {
        if (recycleView != null) {
            if (fromComplete) {
                recycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because unbind can null the field
                        // during the 200 ms delay.
                        if (recycleView != null) {
                            ((GridLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(1, 0);
                        }
                    }
                }, 200L);
            } else {
                ToastUtil2.show(recycleView);
            }
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void hideLoading() {
        // finishLoadMore(false) marks the load as unsuccessful. Example: after load-more moves the
        // page from 2 to 3, this sets it back to 2 so the next load-more asks for page 3 again; on
        // page 1 it stays 1.
        smart_refresh.finishLoadMore(false);
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the bound views; rootView is kept, so the next onCreateView binds them
        // again.
        unbinder.unbind();
    }
}
