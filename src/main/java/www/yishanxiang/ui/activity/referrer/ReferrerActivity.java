/*
 * Builds a vertical form in code: a prompt, a single-line code field, an orange confirm button and
 * a grey skip link. Confirming trims the code, refuses an empty one with a toast, and sends it to
 * bindInviter while a loading dialog shows. Only a successful response moves on. Skip and success
 * both go through openMain, which replaces the whole task with MainActivity.
 */
package www.yishanxiang.ui.activity.referrer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.MainActivity;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Shown after the first login without an inviter: the user may enter the code of the person who
 * recommended the app, or skip. Either way the main screen opens next.
 */
public class ReferrerActivity extends BaseActivity {

    /**
     * Created in createView and read by submit, so it is null until createView has run.
     */
    private EditText codeView;

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(30), AndroidUtilities.dp(20), AndroidUtilities.dp(20));
        TextView tip = new TextView(this);
        tip.setText("请输入推荐人的邀请码");
        tip.setTextSize(16);
        tip.setTextColor(0xFF000000);
        layout.addView(tip, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        codeView = new EditText(this);
        codeView.setSingleLine(true);
        codeView.setHint("邀请码");
        layout.addView(codeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));
        TextView okView = new TextView(this);
        okView.setText("确定");
        okView.setTextSize(16);
        okView.setTextColor(0xFFFFFFFF);
        okView.setGravity(Gravity.CENTER);
        // A corner radius of 22 on a button 44 high makes both ends fully round, since 22 is half
        // the height.
        AndroidUtilities.setCornerBackground(okView, 22, 22, 22, 22, 0xFFFF7800);
        okView.setOnClickListener(v -> submit());
        layout.addView(okView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 44, 0, 30, 0, 0));
        TextView skipView = new TextView(this);
        skipView.setText("跳过");
        skipView.setTextSize(15);
        skipView.setTextColor(0xFF979797);
        skipView.setGravity(Gravity.CENTER);
        skipView.setOnClickListener(v -> openMain());
        layout.addView(skipView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 44, 0, 10, 0, 0));
        return layout;
    }

    private void submit() {
        // Surrounding spaces are trimmed, so " AB12 " is sent as "AB12", and a field of only
        // spaces counts as empty and never reaches the server.
        String code = codeView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入邀请码");
            return;
        }
        showLoading("请稍等...");
        ApplicationLoader.apiClient.bindInviter(code, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // The dialog is dismissed before either branch runs, so it never stays up after a
                // response.
                dissLoading();
                if (result.isOk()) {
                    openMain();
                } else {
                    // String data is taken as the server's message and shown as it is. Any other
                    // data falls back to the fixed invalid-code text, and the user stays on this
                    // screen to try again.
                    showToast(result.getData() instanceof String ? (String) result.getData() : "邀请码无效");
                }
            }
        });
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and every screen under it, so Back from the
        // main screen cannot return here. finish() also ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public String getActionBarTitle() {
        return "填写推荐人";
    }
}
