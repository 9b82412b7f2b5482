/*
 * Hosts four tab fragments in a ViewPager2 with swiping turned off, so four radio buttons are the
 * only way to switch pages. Checking a button sets the page by index. The page callback then
 * checks the button at the same index with its listener detached, so the two never trigger each
 * other in a loop. The fragment list and the radiobuttons list must share one order, because both
 * are indexed by page position. Back must be pressed twice within two seconds to close the
 * activity.
 */
package com.seldelix.new_tool_102.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.ActivityMainBinding;
import com.seldelix.new_tool_102.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_tool_102.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_tool_102.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_tool_102.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {

    /**
     * radio  bt集合
     */
    List<RadioButton> radiobuttons = new ArrayList<>();

    /**
     * fragment 集合
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Time in milliseconds of the last Back press that showed the hint. Because it starts at 0,
     * the first press always shows the hint.
     */
    private long firstTime = 0;


    /**
     * 第一个fragment
     */
    private OneMainFragment oneFra;

    /**
     * 第二个fragment
     */
    private TwoMainFragment twoFra;

    /**
     * 第三个fragment
     */
    private ThreeMainFragment threeFra;

    /**
     * 第四个fragment
     */
    private MyMainFragment myFra;


    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new RadioButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the newly checked button acts; the uncheck events that the other buttons
            // receive are ignored.
            if (isChecked) {
                //被选中
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        // rb_my maps to page 3 and rb_three to page 2, matching the order of
                        // mFragmentList, where threeFra is third and myFra is last.
                        binding.mainPage.setCurrentItem(3);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        // The add order fixes the page indices: one is 0, two is 1, three is 2 and my is 3.
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        // onPageSelected indexes this list by page, so its order must match the fragments above.
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // With four pages, a limit of 3 on each side keeps every page's fragment alive once it has
        // been created.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        // Pages change only through setCurrentItem calls from the radio buttons.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton button = radiobuttons.get(position);
                // If the listener stayed attached, setChecked would fire onCheckedChanged and call
                // setCurrentItem again for the page already shown.
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);

            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {

    }


    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void networkstateChange(boolean isOnline) {

    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second press finishes
        // the activity. If the second press came at 12500 ms instead, the gap is 2500, so the hint
        // shows again and firstTime moves to 12500.
        if (secondTime - firstTime > 2000) {
            ToastHelper.show("再按一次退出程序");
            firstTime = secondTime;//更新firstTime
        } else {
            finish();
        }
    }
}
