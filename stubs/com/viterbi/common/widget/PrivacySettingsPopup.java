// Stand-in for the com.viterbi.common base framework (not served by any registry): the privacy
// settings, where the user can withdraw the consent given at launch.
package com.viterbi.common.widget;

import android.app.Activity;

import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.AgreementPrefs;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class PrivacySettingsPopup {
    private final Activity activity;

    public PrivacySettingsPopup(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        DialogUtil.showConfirm(activity, "隐私设置", "撤回对隐私政策的同意后将退出应用，下次启动时需重新同意。",
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        AgreementPrefs.setAgreed(activity, false);
                        VTBApplication.getInstance().onRefusePrivacy();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }
}
