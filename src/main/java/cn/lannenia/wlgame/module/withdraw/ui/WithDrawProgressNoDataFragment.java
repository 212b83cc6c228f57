/*
 * Shows a fixed layout and has no data binding or state of its own.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;

/**
 * The withdraw progress screen's content when there is no record to show.
 */
public class WithDrawProgressNoDataFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_withdraw_progress_no_data, container, false);
    }
}
