/*
 * Shows an app update prompt: logo, version line, title, HTML description, a divider, a hidden
 * progress bar and a row with cancel and download. setData fills in the version data and, for a
 * forced update, hides cancel. The download button only notifies the listener; the caller then
 * reports progress through setProgress, which swaps the divider for the progress bar. The back key
 * never dismisses; it goes to the listener's onBack. The fields are assigned in onCreateView, so
 * setData and setProgress depend on it having run.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AppVersion;

public class AppUpdateDialog extends BaseDialog {

    private OnAppupdateListener listener;

    private TextView versionView;
    private TextView descView;
    private ProgressBar progressBar;
    private FrameLayout progressLayout;
    private DivLinView divLinView;
    private LinearLayout buttonLayout;
    private TextView cancelButton;
    private TextView updateButton;
    private View divider;
    public void setOnAppupdateListener(OnAppupdateListener listener) {
        this.listener = listener;
    }

    public AppUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onDismissed() {

    }

    @Override
    protected View onCreateView(Context contex) {
        // A touch outside cannot close the prompt; only the buttons and the listener's back
        // handling act.
        setCanceledOnTouchOutside(false);
        LinearLayout mContainer = new LinearLayout(contex);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(contex);
        imageView.setImageResource(R.mipmap.logo);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mContainer.addView(imageView, LayoutHelper.createLinear(90, 90, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));
        versionView = new TextView(contex);
        versionView.setTextColor(0xFF000000);
        versionView.setTextSize(12);
        versionView.setSingleLine(true);
        versionView.setEllipsize(TextUtils.TruncateAt.END);
        mContainer.addView(versionView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
        TextView titleTextView = new TextView(contex);
        titleTextView.setTextSize(18);
        titleTextView.setTextColor(0xFF4E4E4E);
        titleTextView.setText("版本更新");
        mContainer.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
        descView = new TextView(contex);
        descView.setTextSize(14);
        descView.setTextColor(0xFF4E4E4E);
        mContainer.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        divLinView = new DivLinView(contex);
        mContainer.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 20f, 0f, 0f));
        LayoutInflater layoutInflater = LayoutInflater.from(contex);
        // The layout is inflated with a null parent, so its root layout params are dropped and
        // replaced by those passed to addView below.
        progressLayout = (FrameLayout) layoutInflater.inflate(R.layout.update_progress_bar, null);
        progressBar = progressLayout.findViewById(R.id.my_progress);
        // The bar stays hidden until setProgress is first called with a value below 100.
        progressLayout.setVisibility(View.GONE);
        mContainer.addView(progressLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 4, 0f, 20f, 0f, 20f));
        buttonLayout = new LinearLayout(contex);
        mContainer.addView(buttonLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        cancelButton = new TextView(contex);
        cancelButton.setText("取消");
        cancelButton.setTextColor(0xFF000000);
        cancelButton.setTextSize(20);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        buttonLayout.addView(cancelButton, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f));
        divider = new View(contex);
        divider.setBackgroundColor(0xFFE3E3E5);
        // The width of 1 is raw pixels, a hairline between the two buttons.
        buttonLayout.addView(divider, new ViewGroup.LayoutParams(1, LayoutHelper.MATCH_PARENT));
        updateButton = new TextView(contex);
        updateButton.setTextSize(20);
        updateButton.setText("立即下载");
        updateButton.setTextColor(0xFFFF002C);
        updateButton.setGravity(Gravity.CENTER);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it can stay open to show download progress.
                if (listener != null) {
                    listener.onUpdate();
                }
            }
        });
        buttonLayout.addView(updateButton, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f));
        return mContainer;
    }

    // While downloading, the buttons are hidden and the progress bar replaces the divider.
    public void setProgress(int value) {
        // Example: setProgress(40) hides the divider and buttons and shows the bar at 40.
        // setProgress(100) then shows the divider and hides the bar. This branch does not touch
        // the button row.
        if (value >= 100) {
            divLinView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        } else {
            divLinView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
        }
        progressBar.setProgress(value);
    }

    public void setData(AppVersion version) {
        // A null version leaves every view as it is.
        if (null != version) {
            // A value of 1 means the update is forced. Hiding cancel and the divider leaves
            // download as the only weighted child, so it fills the row.
            if (version.getIsForceUpdate() == 1) {
                cancelButton.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            versionView.setText(version.getVersionStr());
            // The description is read as HTML, so tags in it become formatting.
            descView.setText(Html.fromHtml(version.getUpdateDesc()));
        }
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onBack();
        }
    }

    public interface OnAppupdateListener {
        void onUpdate();

        void onCancel();

        void onBack();
    }
}
