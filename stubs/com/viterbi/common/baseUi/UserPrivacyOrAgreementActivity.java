// Stand-in for the com.viterbi.common base framework (not served by any registry): the page that
// shows the privacy policy or the user agreement, filled with the names the caller sends.
package com.viterbi.common.baseUi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageType type = PageType.valueOf(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        String title;
        StringBuilder body = new StringBuilder();
        if (type == PageType.privacy) {
            title = "隐私政策";
            body.append("《").append(app).append("》由").append(company).append("提供。")
                    .append("本应用只在你的设备上浏览和整理你的文件，不会上传你的文件内容。");
            String channel = getIntent().getStringExtra("channelType");
            if (channel != null) {
                body.append("\n\n渠道：").append(channel);
            }
            String appPrivacy = getIntent().getStringExtra("app_privacy");
            if (appPrivacy != null) {
                body.append("\n\n").append(appPrivacy);
            }
        } else {
            title = "用户协议";
            body.append("本协议是你与").append(company).append("之间关于使用《").append(app)
                    .append("》的约定。使用本应用即表示你同意本协议。");
        }
        setTitle(title);

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        page.addView(titleView);
        TextView bodyView = new TextView(this);
        bodyView.setText(body);
        bodyView.setPadding(0, padding, 0, 0);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(bodyView);
        page.addView(scroll);
        setContentView(page);
    }
}
