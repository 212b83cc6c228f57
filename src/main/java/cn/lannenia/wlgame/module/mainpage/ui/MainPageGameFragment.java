/*
 * Shows a two-column grid of games, loaded page by page through MainPageGamePresent, with
 * load-more only; its own pull-to-refresh is disabled, and MainPageFragment's onRefresh reloads it
 * instead. page is the shared cursor. onResume and the parent's refresh set it to 1, onLoadMore
 * increments it before requesting, and a failed later page decrements it back. A non-empty first
 * page replaces the adapter data and posts RefreshCompleteEvent so the parent can stop its
 * spinner; later pages are appended.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.content.Context;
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
import cn.lannenia.wlgame.common.event.RefreshCompleteEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.GameListAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.module.main.view.GameListView;
import cn.lannenia.wlgame.module.mainpage.bean.GameListBean;
import cn.lannenia.wlgame.module.mainpage.present.MainPageGamePresent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class MainPageGameFragment extends BaseMvpFragment<MainPageGamePresent, GameListView> implements GameListView, OnLoadMoreListener {
    /**
     * Public so MainPageFragment can reset it to 1 before calling requestGameList.
     */
    public int page = 1;
    Unbinder unbinder;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private GameListAdapter adapter;

    /**
     * Refresh is disabled and load-more is enabled, so only the footer appears on this layout.
     */
    private void initRecycler(ViewGroup root) {
        smart_refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smart_refresh.setOnLoadMoreListener(this);
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
        adapter = new GameListAdapter(getActivity());
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    /**
     * A failed first page only closes the refresh state. A failed later page steps the cursor
     * back, for example from 3 to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onGameListFailed() {
        if(page == 1) {
            smart_refresh.finishRefresh();
        } else {
            page --;
            smart_refresh.finishLoadMore(false);
        }
    }

    @Override
    protected Class<MainPageGamePresent> getPresenterClass() {
        return MainPageGamePresent.class;
    }

    @Override
    protected Class<GameListView> getViewClass() {
        return GameListView.class;
    }

    /**
     * Sends the current page with a fixed size of 20 plus the common parameters, so callers must
     * set page first.
     */
    public void requestGameList() {
        HashMap<String, Object> data_map = new HashMap<>();
        data_map.put("page", page + "");
        data_map.put("size", "20");
        CommonParamsHelper.addCommonParams(getActivity(), data_map);
        presenter.getGameList(data_map);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup localRoot = (ViewGroup) inflater.inflate(R.layout.fragment_main_page_game, container, false);
        unbinder = ButterKnife.bind(this, localRoot);
        initRecycler(localRoot);
        return localRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests again on every resume from the first page, so the list is replaced rather than appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestGameList();
    }

    @Override
    public void onGameList(List<GameListBean.GameBean.DataListBean> list) {
        // A null or empty result ends both refresh and load-more as successful without touching
        // the adapter. An empty first page therefore keeps the old items and posts no
        // RefreshCompleteEvent.
        if(list == null || list.size() == 0) {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore(true);
            return;
        }
        if(page == 1) {
            // Posted before the data swap. MainPageFragment listens for it to stop its header
            // refresh.
            EventBus.getDefault().post(new RefreshCompleteEvent());
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            smart_refresh.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The cursor is advanced before the request, and onGameListFailed undoes the step if that
        // page fails.
        page ++;
        requestGameList();
    }
}
