/*
 * Shows the first main tab from the fra_main_01 layout, which onSetLayoutId hands to the base
 * fragment. The event, view and click hooks are left empty, so the page reacts to nothing.
 */
package com.seldelix.new_tool_102.ui.mime.main.fra;

import android.view.View;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.FraMain01Binding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

/**
 * First main tab. Its page holds no views of its own.
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    /**
     * Takes no arguments, so every instance starts out the same.
     */
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void onClickCallback(View v) {

    }
}
