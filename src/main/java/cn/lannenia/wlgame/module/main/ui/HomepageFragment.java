package cn.lannenia.wlgame.module.main.ui;

import android.support.v4.app.Fragment;

/**
 * The home page's tabs (recommend and video feed): which one shows. The video feed plays only while
 * its tab is the current one.
 */
public class HomepageFragment extends Fragment {
    public static final int videoTab = 1;
    public static int currentTab = videoTab;
}
