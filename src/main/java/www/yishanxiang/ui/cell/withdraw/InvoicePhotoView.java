/*
 * Shows an upload prompt: a tinted area holding a centered placeholder icon, then a white block
 * with three centered instruction lines. setTitleInfo replaces all three lines and colors the last
 * through a span. setUrl loads a remote image into the icon's ImageView through the app-wide Glide
 * request manager, replacing the placeholder.
 */
package www.yishanxiang.ui.cell.withdraw;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class InvoicePhotoView extends LinearLayout {
    private ImageView imageView;
    /**
     * Kept so setTitleInfo can pass a Context to SpanTextBuilder after construction.
     */
    private Context mContext;

    public InvoicePhotoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mContext = context;
        setBackgroundColor(0xffffe5cd);
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.invoice_photo_icon);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setBackgroundColor(0xffffe5cd);
        // 60 dp of padding above and below the image gives the tinted area its height around the
        // icon.
        imageView.setPadding(0, AndroidUtilities.dp(60), 0, AndroidUtilities.dp(60));
        frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setBackgroundColor(0xffffffff);
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        descView = new TextView(context);
        descView.setTextSize(16);
        descView.setTextColor(0xff333333);
        descView.setText("上传发票说明");
        // Left and right drawables flank the title, separated from it by 10 dp.
        descView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.identity_icon_left, 0, R.mipmap.identity_icon_right, 0);
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(10));
        linearLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        tvClaim = new TextView(context);
        tvClaim.setTextSize(16);
        tvClaim.setTextColor(0xff999999);
        tvClaim.setText("发票信息字迹清楚不得涂改");
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(10));
        linearLayout.addView(tvClaim, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 0));
        descView1 = new TextView(context);
        descView1.setTextSize(14);
        tvClaim.setTextColor(0xff999999);
        descView1.setText("必须为税务局的增值发票");
        linearLayout.addView(descView1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 12, 20, 15, 12));
    }

    /**
     * Assigned in the constructor, so setTitleInfo can rely on them being non-null.
     */
    private TextView descView;
    private TextView tvClaim;
    private TextView descView1;

    public void setTitleInfo(String title, String claim, String detail) {
        descView.setText(title);
        tvClaim.setText(claim);
        // The detail line's grey comes from the span, not from the TextView's own color.
        descView1.setText(SpanTextBuilder.getBuilder(mContext, detail).setForegroundColor(0xff999999).create());
    }

    public void setUrl(String url) {
        // dontAnimate skips Glide's fade-in, so the loaded image replaces the placeholder at once
        // and keeps the CENTER scale type and 60 dp padding.
        ApplicationLoader.glideRequestManager.load(url).dontAnimate().into(imageView);
    }
}
