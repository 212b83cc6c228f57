/*
 * Hosts three tab fragments in layout_container and switches between them in one transaction that
 * hides or removes the others. Index 0 is the main page, 1 is tasks and 2 is mine; a tab is chosen
 * by the "tab" launch extra, a bottom-bar click or a SelectMainTabEvent on EventBus. Fragments are
 * held through WeakReferences. When a reference is empty, any fragment left under its
 * class-simple-name tag is removed and a new one is added. The activity registers on EventBus in
 * onCreate and unregisters in onDestroy.
 */
package cn.lannenia.wlgame.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.dialog.NoticeDialog;
import cn.lannenia.wlgame.common.event.SelectMainTabEvent;
import cn.lannenia.wlgame.utils.AccountManager;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.component.base.ui.BaseFragment;
import cn.lannenia.wlgame.module.mainpage.ui.MainMineFragment;
import cn.lannenia.wlgame.module.mainpage.ui.MainPageFragment;
import cn.lannenia.wlgame.module.mainpage.ui.MainTaskFragment;

import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

public class MainActivity extends BaseActivity {

    /**
     * Selected index read by updateTabIcons; callers set it before updating the icons.
     */
    private int tab = 0;

    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    @BindView(R.id.img_main)
    ImageView imgMain;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.rl_main)
    ConstraintLayout rlMain;
    @BindView(R.id.img_task)
    ImageView imgTask;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.rl_task)
    ConstraintLayout rlTask;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.rl_mine)
    ConstraintLayout rlMine;

    @BindView(R.id.img_main_def)
    ImageView img_main_def;
    @BindView(R.id.img_mine_def)
    ImageView img_mine_def;
    @BindView(R.id.img_task_def)
    ImageView img_task_def;
    @BindView(R.id.ll_main_sel)
    LinearLayout ll_main_sel;
    @BindView(R.id.ll_task_sel)
    LinearLayout ll_task_sel;
    @BindView(R.id.ll_mine_sel)
    LinearLayout ll_mine_sel;

    /**
     * When get() returns null, hideOrRemoveFragment removes whatever fragment is still registered
     * under the tag, and showTab adds a fresh instance.
     */
    private WeakReference<MainPageFragment> pageFragmentRef;
    private WeakReference<MainTaskFragment> taskFragmentRef;
    private WeakReference<MainMineFragment> mineFragmentRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Drop saved fragment state so the tabs are rebuilt from scratch
        if (savedInstanceState != null) {
            // This must happen before super.onCreate, which is where saved fragments would
            // otherwise be restored.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Needed for SelectMainTab to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initTabs();
    }

    /**
     * Hides or removes all three tabs in the given transaction, so only the one added or shown
     * afterwards is visible.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // main tab
        BaseFragment baseFragment = null;
        if(this.pageFragmentRef != null)
            baseFragment = this.pageFragmentRef.get();
        hideOrRemoveFragment(baseFragment, transaction, MainPageFragment.class.getSimpleName());

        // task tab
        baseFragment = null;
        if(taskFragmentRef != null)
            baseFragment = this.taskFragmentRef.get();
        hideOrRemoveFragment(baseFragment, transaction, MainTaskFragment.class.getSimpleName());

        // mine tab
        baseFragment = null;
        if(this.mineFragmentRef != null)
            baseFragment = this.mineFragmentRef.get();
        hideOrRemoveFragment(baseFragment, transaction, MainMineFragment.class.getSimpleName());

    }

    /** The tab shown; MainVideoFragment reads it. */
    public static int currentTab;

    private void showTab(int pos) {
        // Set before the finishing check, so currentTab changes even when no transaction runs.
        currentTab = pos;
        if (isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every tab is hidden first and then the chosen one is shown; an index outside 0 to 2
        // leaves all of them hidden but still commits.
        hideAllFragments(transaction);
        switch (pos) {
            case 0:
                if(pageFragmentRef != null
                        && pageFragmentRef.get() != null) {
                    transaction.show(pageFragmentRef.get());
                    // A surviving fragment is refreshed on every selection, including a tap on the
                    // tab already shown.
                    pageFragmentRef.get().refreshData();
                }
                else {
                    pageFragmentRef = new WeakReference<>(new MainPageFragment());
                    // The tag matches the one hideOrRemoveFragment looks up later.
                    transaction.add(R.id.layout_container, pageFragmentRef.get(), MainPageFragment.class.getSimpleName());
                }
                break;
            case 1:
                if(taskFragmentRef != null
                        && taskFragmentRef.get() != null) {
                    transaction.show(taskFragmentRef.get());
                    taskFragmentRef.get().refreshData();
                }
                else {
                    taskFragmentRef = new WeakReference<>(new MainTaskFragment());
                    transaction.add(R.id.layout_container, taskFragmentRef.get(), MainTaskFragment.class.getSimpleName());
                }
                break;
            case 2:
                if(mineFragmentRef != null
                        && mineFragmentRef.get() != null) {
                    transaction.show(mineFragmentRef.get());
                    mineFragmentRef.get().refresh();
                }
                else {
                    mineFragmentRef = new WeakReference<>(new MainMineFragment());
                    transaction.add(R.id.layout_container, mineFragmentRef.get(), MainMineFragment.class.getSimpleName());
                }
                break;
        }
        transaction.commit();
    }

    /**
     * A live fragment is only hidden and keeps its state; a cleared reference leads to removing
     * whatever the manager still holds under the tag.
     */
    private void hideOrRemoveFragment(BaseFragment baseFragment, FragmentTransaction transaction, String tag) {
        if(baseFragment != null) {  // still alive: just hide it
            transaction.hide(baseFragment);
        } else {    // otherwise remove whatever is left under the tag
            BaseFragment removeFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (removeFragment != null) {
                transaction.remove(removeFragment);
            }
        }
    }

    private void initTabs() {
        Intent intent = getIntent();
        // Defaults to the main tab when the launch intent has no "tab" extra.
        tab = intent.getIntExtra("tab", 0);
        showTab(tab);
        updateTabIcons();

        // The first-open flag is cleared before the notice is shown, so the notice appears once
        // even if it is dismissed without pressing OK; OK opens InviteActivity.
        if (AccountManager.getInstance(this).isFirstOpen()) {
            AccountManager.getInstance(this).setFirstOpenShown();

            NoticeDialog dialog = new NoticeDialog(this);
            dialog.setListener(new NoticeDialog.NoticeListener() {
                @Override
                public void onOk() {
                    InviteActivity.start(MainActivity.this);
                }
            });
            dialog.show();
        }
    }

    /**
     * Maps the three bar containers to indexes 0, 1 and 2; any other id leaves -1 and is ignored.
     */
    @OnClick({R.id.rl_main, R.id.rl_mine, R.id.rl_task})
    public void onViewClicked(View view) {
        int tab = -1;
        switch (view.getId()) {
            case R.id.rl_main:
                tab = 0;
                break;
            case R.id.rl_task:
                tab = 1;
                break;
            case R.id.rl_mine:
                tab = 2;
                break;
        }
        if (tab != -1) {
            selectTab(tab);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the fragment transaction and view updates
     * in selectTab need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectMainTab(SelectMainTabEvent event) {
        selectTab(event.tab);
    }

    public void selectTab(int tab) {
        if (isFinishing()) {
            return;
        }

        // showTab takes the index directly, while updateTabIcons reads this.tab, so the field must
        // be updated before the icons.
        showTab(tab);
        this.tab = tab;
        updateTabIcons();
    }

    /**
     * Resets all three tabs to their default image, then swaps in the selected layout for the
     * current index; an unknown index leaves all three at their default.
     */
    private void updateTabIcons() {
        img_main_def.setVisibility(View.VISIBLE);
        ll_main_sel.setVisibility(View.GONE);

        img_task_def.setVisibility(View.VISIBLE);
        ll_task_sel.setVisibility(View.GONE);

        img_mine_def.setVisibility(View.VISIBLE);
        ll_mine_sel.setVisibility(View.GONE);
        switch (tab) {
            case 0:
                ll_main_sel.setVisibility(View.VISIBLE);
                img_main_def.setVisibility(View.GONE);
                break;
            case 1:
                ll_task_sel.setVisibility(View.VISIBLE);
                img_task_def.setVisibility(View.GONE);
                break;
            case 2:
                ll_mine_sel.setVisibility(View.VISIBLE);
                img_mine_def.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share flows started from this screen receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
