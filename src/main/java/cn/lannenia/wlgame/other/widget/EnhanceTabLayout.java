/*
 * Wraps a TabLayout, made in code, as its only child filling this view. Selections are passed to
 * the single OnTabSelectListener, together with the tab's custom view; unselect and reselect
 * events are dropped. Tabs come from addTab titles or from a ViewPager through setupWithViewPager,
 * and getTabLayout exposes the inner layout for any other setup.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A TabLayout with a listener told of each selected tab.
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;
    private OnTabSelectListener listener;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) {
                    // The view is null for tabs made by addTab, because they get text only and no
                    // custom view.
                    listener.onTabSelect(tab, tab.getCustomView());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void addTab(String title) {
        // TabLayout selects the first tab added to it, so a listener set beforehand hears of that
        // tab.
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // There is one listener: a new one replaces the old, and null stops the calls.
        this.listener = listener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public interface OnTabSelectListener {
        void onTabSelect(TabLayout.Tab tab, View view);
    }
}
