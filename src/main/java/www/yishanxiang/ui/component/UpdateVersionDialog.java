/*
 * Builds an app-upgrade dialog: a circular progress ring (UpdateVersionView) is drawn behind a
 * centered column holding the version, the file size and a download button, with a fixed
 * promotional line below. Callers fill the text through setVersion and report download progress
 * through setProgress. The first positive progress sets a downloading flag, and while it is set,
 * button taps do nothing; onDismissed clears it. Button taps and back presses go to an
 * OnAppupdateListener if one has been set, and touches outside the dialog do not cancel it.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AppVersion;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * APP 升级对话框
 */

public class UpdateVersionDialog extends BaseDialog {

    private UpdateVersionView versionView;
    private TextView versionText, fileSizeText;
    private TextView updateButton;
    private OnAppupdateListener listener;
    /**
     * Set by the first setProgress call above zero and reset in onDismissed; while true, the
     * update button ignores clicks, so onUpdate cannot fire again during a download.
     */
    private boolean downloading;

    public void setOnAppupdateListener(OnAppupdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onBack();
        }
    }

    public UpdateVersionDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // Outside touches are ignored, so the dialog closes only by code the caller runs.
        setCanceledOnTouchOutside(false);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content=new FrameLayout(context);
        linearLayout.addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,30f,30f,30f,10f));
        // The ring fills the content frame with a 20dp inset. The text column is added afterwards
        // to the same frame, so it draws on top of the ring, centered inside it.
        content.addView(versionView = new UpdateVersionView(context), LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER,20f,20f,20f,20f));
        LinearLayout child=new LinearLayout(context);
        child.setOrientation(LinearLayout.VERTICAL);
        content.addView(child, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));
        versionText = new TextView(context);
        versionText.setTextSize(15);
        versionText.setTextColor(0xff000000);
        versionText.setSingleLine();
        versionText.setEllipsize(TextUtils.TruncateAt.END);
        child.addView(versionText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        fileSizeText = new TextView(context);
        fileSizeText.setTextSize(12);
        fileSizeText.setTextColor(0xffb3b3b3);
        fileSizeText.setSingleLine();
        fileSizeText.setEllipsize(TextUtils.TruncateAt.END);
        child.addView(fileSizeText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0));
        updateButton = new TextView(context);
        updateButton.setTextSize(15);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops repeated onUpdate calls once progress has started.
                if (downloading) {
                    return;
                }
                if (listener != null) {
                    listener.onUpdate();
                }
            }
        });
        updateButton.setTextColor(0xffff8700);
        updateButton.setText("立即下载");
        updateButton.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(3), AndroidUtilities.dp(15), AndroidUtilities.dp(3));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, 0xffff8700);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(15));
        updateButton.setBackground(gradientDrawable);
        child.addView(updateButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0));
        TextView textView=new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(0xff4E4E4E);
        textView.setGravity(Gravity.CENTER);
        textView.setText("乐知课堂最新版本来啦，马上更新尝鲜吧");
        linearLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,  LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL, 15, 0, 15, 30));
        return linearLayout;
    }

    /**
     * Ring input is clamped to 0–100 by the view, and negative values leave the ring unchanged.
     * Zero or less does not change the button text or the flag. For example, 42 draws a 151.2° arc
     * and shows "已下载 42%".
     */
    public void setProgress(int progress) {
        versionView.setProgress(progress);
        if (progress > 0) {
            this.downloading = true;
            updateButton.setText("已下载 " + progress + "%");
        }
    }

    public void setVersion(AppVersion model) {
        // A null model is ignored, so the earlier texts stay on screen.
        if (model != null) {
            versionText.setText("版本号V" + model.getVersionStr());
            fileSizeText.setText("文件大小:" + model.getFileSize());
        }
    }

    @Override
    protected void onDismissed() {
        this.downloading = false;
    }

    public interface OnAppupdateListener {
        void onCancel();

        void onUpdate();

        void onBack();
    }
}
