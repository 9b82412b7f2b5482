/*
 * Page of the main screen that links to the feedback, about, agreement and privacy pages, clears
 * the app cache and toggles recommendations. Clicks reach onClickCallback through the binding. The
 * recommendation switch reads and writes its state through CoreManager. The cache size label is
 * recomputed from CacheDataManager on every resume and after each clear.
 */
package com.seldelix.new_tool_102.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.common.App;
import com.seldelix.new_tool_102.databinding.FraMainMyBinding;
import com.seldelix.new_tool_102.utils.CacheDataManager;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.ShowPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.widget.PrivacySettingsPopup;
import com.viterbi.common.widget.ToastUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The switch starts from the stored recommendation state and writes each change straight
        // back, so it matches CoreManager whenever the view is built.
        boolean open = CoreManager.getInstance().isRecommendEnabled(getActivity());
        binding.stGxh.setChecked(open);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setRecommendEnabled(getActivity(), isChecked);
            }
        });
        // The ll_yinsi_setting row is hidden, so its click case opens the popup only if the row is
        // made visible again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_clear:
                // The size is recomputed right after clearing, so the label does not keep showing
                // the old total until the next resume.
                CacheDataManager.clearAllCache(requireContext());
                initCacheSize();
                ToastUtil.show("已经清理干净了");
                break;
            case R.id.ll_mine_tiaokuan: {
                // The agreement page gets its page type as the enum name, plus the company and app
                // names to display.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "Phigrim");
                startActivity(intent);
            }
            break;
            case R.id.ll_mine_yinsi: {
                // Receives the same extras as the agreement page, plus App.channelName and
                // App.appPrivacy.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "Phigrim");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }
            break;
            case R.id.ll_yinsi_setting:
                new PrivacySettingsPopup(getActivity()).open();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        initCacheSize();
        // Also reports to CoreManager that the page is showing at the MY_PAGE position each time
        // it resumes.
        CoreManager.getInstance().onPageShow(getActivity(), ShowPosition.MY_PAGE);
    }

    private void initCacheSize() {
        String cacheSize;
        // Any exception while measuring the cache falls back to the 0.0M label, so the page still
        // shows a size.
        try {
            cacheSize = CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "0.0M";
        }
        binding.setTotalCacheSize(cacheSize);
    }

}
