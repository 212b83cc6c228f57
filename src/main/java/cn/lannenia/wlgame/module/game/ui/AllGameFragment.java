/*
 * Shows a three-column grid of games inside a load-more layout and requests 20 games per page
 * through the presenter. onCreateView inflates the layout once and reuses it on later calls. The
 * first inflation binds the views and runs initViews, which sets up the footer, requests page 1
 * and installs the adapter. Results come back through the GameListView callbacks: page 1 replaces
 * the adapter data and scrolls to the top, and later pages are appended. The page counter is
 * shared by onLoadMore, which raises it before requesting, and onGameListError, which lowers it
 * again.
 */
package cn.lannenia.wlgame.module.game.ui;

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
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.module.gamelist.view.GameListView;
import cn.lannenia.wlgame.module.game.bean.Game;
import cn.lannenia.wlgame.module.game.present.AllGamePresent;
import cn.lannenia.wlgame.utils.ToastUtil2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.List;

public class AllGameFragment extends BaseMvpFragment<AllGamePresent, GameListView> implements GameListView, OnLoadMoreListener {

    /**
     * Reassigned on every onCreateView and released in onDestroyView, so the bound view fields are
     * cleared when the view hierarchy is torn down.
     */
    Unbinder unbinder;

    /**
     * Cached inflated layout; it outlives onDestroyView, so a returning fragment reuses the same
     * hierarchy, adapter and scroll listener rather than inflating again.
     */
    private View rootView;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;


    /**
     * Starts at 1, and each onLoadMore adds one before requesting.
     */
    private int page = 1;

    /**
     * Created once in initViews; setData replaces its contents for page 1 and addData appends
     * every later page.
     */
    private BaseAdapter adapter;

    /**
     * Does nothing while the fragment is detached, because getActivity is null then and the common
     * parameters need a context. "page" goes in as an Integer and "size" as the string "20".
     */
    private void loadGameList() {
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", "20");
        CommonParamsHelper.addCommonParams(getActivity(), params);
        presenter.getGameList(params);
    }

    private void initViews() {
        smart_refresh.setEnableLoadMore(true);
        // With pull-down refresh off, page is only ever raised by onLoadMore or lowered by a
        // failed load; nothing here sets it back to 1.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smart_refresh.setOnLoadMoreListener(this);

        loadGameList();
        adapter = new AllGameAdapter(this, getActivity());
        recycleView.setAdapter(adapter);
        // Three columns, so a page of 20 fills six full rows plus two items.
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        recycleView.addOnScrollListener(new AllGameScrollListener(this));


    }

    /**
     * With true, the scroll to the top is posted as an AllGameScrollTask 200 ms later; with false
     * it happens at once through ToastUtil2.scrollToTop. The null check covers calls made after
     * unbind has cleared recycleView.
     */
    private void scrollToTop(boolean toTopFlag) {
        if (null == recycleView) {
            return;
        }
        if (toTopFlag) {
            recycleView.postDelayed(new AllGameScrollTask(this), 200);
        } else {
            ToastUtil2.scrollToTop(recycleView);
        }
    }

    @Override
    protected Class<AllGamePresent> getPresenterClass() {
        return AllGamePresent.class;
    }

    @Override
    protected Class<GameListView> getViewClass() {
        return GameListView.class;
    }


    /**
     * The footer is finished before the data is handled, so the loading indicator stops even for
     * an empty list. With page 1 the list replaces everything and the grid scrolls to the top;
     * with page 3 it is appended at the end.
     */
    @Override
    public void onGameList(List<Game> list) {
        smart_refresh.finishLoadMore();

        if (page == 1) {
            adapter.setData(list);
            scrollToTop(true);
        } else {
            adapter.addData(BaseAdapter.AddType.LASE, list);
        }

    }

    @Nullable
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * finishLoadMore(false) marks the load as failed. Lowering page makes the next pull request
     * the same page again: a failed page 3 sets page back to 2, and the next onLoadMore asks for
     * 3. Page 1 is never lowered.
     */
    @Override
    public void onGameListError() {
        smart_refresh.finishLoadMore(false);
        if (page > 1) {
            page = page - 1;
        }
    }

    /**
     * A View can have only one parent, so on reuse the cached root is detached from its old
     * container before it is returned for reattachment.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_game, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Only the bindings are released here; rootView and adapter stay, so the next onCreateView
     * reuses them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();

    }


    /**
     * Raises page before requesting: from 1, the request asks for page 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page = page + 1;
        loadGameList();
    }
}
