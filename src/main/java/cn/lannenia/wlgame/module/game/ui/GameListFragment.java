/*
 * Shows a three-column grid of games for one page type, with pull-to-refresh, paged loading and,
 * for TYPE_ALL, keyword search. onCreateView reads the type and sets up the list, the refresh
 * handlers and the search box. onActivityCreated reads the type again to set the adapter type,
 * attach the presenter and show or hide the search bar. The presenter answers through showGameList
 * for a fresh load, appendGameList for later pages and showSearchResult for searches. These
 * callbacks share pageNumber and searchKeyword with the refresh and search handlers.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.gamelist.view.GameListView2;
import cn.lannenia.wlgame.module.game.adater.GameListAdapter;
import cn.lannenia.wlgame.module.game.bean.Game;
import cn.lannenia.wlgame.module.game.present.GameListPresenter;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.utils.ListAdapterUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.weli.baselib.decoration.HorizontalDividerItemDecoration;
import com.weli.baselib.decoration.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Grid of games for one page, chosen by the "type" argument. GameListActivity.TYPE_ALL shows the
 * search bar and reports a view. GameListActivity.TYPE_RECOMMEND sets an empty view whose button
 * posts an EventBus event.
 */
public class GameListFragment extends BaseMvpFragment<GameListPresenter, GameListView2> implements GameListView2 {
    @BindView(R.id.searchTxt)
    EditText searchTxt;
    @BindView(R.id.searchBtn)
    Button searchButton;
    @BindView(R.id.search_bar_layout)
    LinearLayout searchBarLayout;
    @BindView(R.id.recommend_game_layout)
    LinearLayout recommendGameLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    @Override
    protected Class<GameListPresenter> getPresenterClass() {
        return GameListPresenter.class;
    }

    @Override
    protected Class<GameListView2> getViewClass() {
        return GameListView2.class;
    }

    /**
     * Stays TYPE_ALL until onCreateView reads the "type" argument.
     */
    private int pageType = GameListActivity.TYPE_ALL;
    /**
     * Created in initViews; onActivityCreated checks it for null before setting its type.
     */
    private GameListAdapter adapter;
    /**
     * The last page requested; 1 for a fresh load.
     */
    private int pageNumber = 1;
    /**
     * Null or empty when no search is active. A search click sets it, and emptying the box clears
     * it.
     */
    private String searchKeyword;

    public static GameListFragment newInstance(int type) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        // onCreateView and onActivityCreated both read this key.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        adapter = new GameListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);

        // Both dividers use the same 10dp transparent drawable, spacing items on both axes.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).drawable(R.drawable.div_trans_10dp).build());
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext()).drawable(R.drawable.div_trans_10dp).build());
        recyclerView.addOnScrollListener(new GameListScrollListener(this));
        // pageType has already been read in onCreateView by the time this runs.
        if (pageType == GameListActivity.TYPE_RECOMMEND) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_game_view, recyclerView, false);
            emptyView.findViewById(R.id.action_btn).setOnClickListener(v -> EventBus.getDefault().post(new ActivityTypeEvent(0, "GAMECENT_TYPE")));
            adapter.setEmptyView(emptyView);
        }


        smartRefresh.setRefreshHeader(new GameRefreshHead(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // A refresh restarts paging at 1 and asks for the full list, whether or not search results
        // are showing.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            presenter.getGameList();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. For example, after pages 1 and 2 a load asks for 3;
            // if appendGameList then receives null, the counter drops back to 2, so the next load
            // asks for 3 again.
            pageNumber++;
            presenter.loadMoreData(pageNumber);
        });
        // Starts the first load, through the refresh listener above, as soon as the views are set
        // up.
        smartRefresh.autoRefresh();

        RxTextView.textChanges(searchTxt)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // Acts only when the box is empty and a search had been made; an empty box
                    // with no earlier search, as on first display, reloads nothing.
                    if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(searchKeyword)) {
                        //清空列表重新获取列表
                        searchKeyword = "";
                        pageNumber = 1;
                        presenter.getGameList();
                    }
                    // Text made only of spaces keeps the button disabled.
                    searchButton.setEnabled(!TextUtils.isEmpty(s.trim()));
                });
        if (pageType == GameListActivity.TYPE_ALL) {
            StatisticsReporter.reportView(getActivity(), -3062, 13);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game_list, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        // Read before initViews, so the recommend empty view and the TYPE_ALL report see the real
        // type.
        if (args != null) {
            pageType = args.getInt("type");
        }
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are set only by newInstance. Without them, pageType stays TYPE_ALL, the presenter is
        // not attached and the search bar keeps its layout visibility.
        if (bundle != null) {
            pageType = bundle.getInt("type");
            // This runs after onCreateView, so the adapter normally exists already.
            if (adapter != null) {
                adapter.setType(pageType);
            }
            presenter.attach(pageType);

            // Every page type other than TYPE_ALL hides the search bar.
            searchBarLayout.setVisibility(pageType == GameListActivity.TYPE_ALL ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.searchBtn)
    public void onViewClicked() {
        // Trimmed, so "  abc " searches for "abc". The click is reported even when the keyword is
        // empty.
        String keyword = searchTxt.getText().toString().trim();
        StatisticsReporter.reportClick(this.getContext(), -3062, 13);
        if (!TextUtils.isEmpty(keyword)) {
            // Stored so that clearing the box later brings back the full list.
            searchKeyword = keyword;
            ToastUtil2.hideSoftInput(searchTxt);
            presenter.searchGame(keyword);
        }
    }

    @Override
    public void showGameList(List<Game> list, boolean isTabShow) {
        // Stops the refresh animation even when list is null, and the recommend header follows
        // isTabShow in every case.
        smartRefresh.finishRefresh();
        recommendGameLayout.setVisibility((isTabShow ? View.VISIBLE : View.GONE));
        if (list != null) {
            // The tab flag is set before the data is replaced, so the new items use it.
            adapter.setTabShow(isTabShow);
            adapter.replaceData(list);
            ListAdapterUtils.refreshList(recyclerView, true);
        }
    }

    @Override
    public void appendGameList(List<Game> list) {
        smartRefresh.finishLoadMore();
        // The footer always closes. A failed page (null) is asked again on the next load; an empty
        // page leaves the data as it is.
        if (list == null) {
            pageNumber--;
            return;
        }
        if (!list.isEmpty()) {
            adapter.addData(list);
            ListAdapterUtils.refreshList(recyclerView, true);
        }
    }

    @Override
    public void showSearchResult(List<Game> list) {
        // Null or empty results clear the grid; the search result view is reported only when there
        // are results.
        if (list == null || list.isEmpty()) {
            adapter.replaceData(new ArrayList<>());
        } else {
            StatisticsReporter.reportView(getActivity(), -2, 13);
            adapter.replaceData(list);
            ListAdapterUtils.refreshList(recyclerView, true);
        }
    }
}
