/*
 * Makes app startup wait for the privacy agreement, then hands off to MainActivity. onCreate sets
 * the layout, creates LauncherPresenterImpl and checks the stored agreement flag. If the flag is
 * unset, a PermissionsDialog offers refuse, privacy page, agreement page and agree; if it is set,
 * or once agree is tapped, presenter.proceed() is called. toMain, the LauncherView callback,
 * initialises CoreManager with the channel name and shows its splash in binding.container when
 * init completes. When the splash finishes, it starts MainActivity and finishes this activity.
 */
package com.seldelix.new_tool_102.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.common.App;
import com.seldelix.new_tool_102.databinding.ActivityLauncherBinding;
import com.seldelix.new_tool_102.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementPrefs;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter>  implements LauncherView {

    /**
     * The flag read here is the one that onAgree writes. After one agreement, later launches skip
     * the dialog.
     */
    private void permissionsCheck() {
        //判断敏感权限是否授权
        if (!AgreementPrefs.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.proceed();
        }
    }


    /**
     * 手机权限动态申请的对话框
     */
    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.PermissionsListener() {

            @Override
            public void onRefuse() {
                // Refusal is passed to the application object and the flag is not set, so the
                // dialog appears again on the next launch.
                VTBApplication.getInstance().onRefusePrivacy();
            }

            @Override
            public void onPrivacy() {

                // The privacy page receives the page type, the display names, the channel name and
                // App.appPrivacy as extras.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "Phigrim");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreement() {
                // This opens the same page class as privacy, but passes only the type and display
                // names, with no channel or app_privacy extras.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "Phigrim");
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // The application is told first, then startup proceeds, and the flag is saved
                // last.
                VTBApplication.getInstance().onAgreePrivacy();
                presenter.proceed();
                AgreementPrefs.setAgreed(LauncherActivity.this, true);
            }
        });
        // A dialog cannot be shown on an activity that is finishing, so the show is skipped in
        // that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }







    @Override
    public void bindEvent() {
        // Returning true consumes the touch, so while shouldBlockTouch() is true the masker stops
        // touches from reaching the views beneath it.
        binding.masker.setOnTouchListener((v, event) -> CoreManager.getInstance().shouldBlockTouch());
    }

    @Override
    public void initView() {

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

        // The layout and presenter must exist before permissionsCheck, because it may call
        // presenter.proceed() at once.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void toMain() {
        CoreManager.getInstance().init(this, App.channelName, new CoreManager.InitListener() {
            @Override
            public void onComplete() {
                // The splash starts only after CoreManager reports that init is complete.
                start();
            }
        });

    }

    private void start(){
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashListener() {
            @Override
            public void onFinish() {
                //跳入app
                Intent intent = new Intent (mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back in MainActivity does
                // not return here.
                finish();
            }
        });
    }
}
