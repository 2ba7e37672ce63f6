/*
 * Builds an ID-photo capture panel: a tinted area holding a sample image, then a title, a
 * requirement line and a two-coloured hint. The caller gives the tinted area its tap handler
 * through onTakePhotoClickListener and shows a taken photo with setUrl. setTitleInfo swaps in
 * other texts for the three lines.
 */
package www.yishanxiang.ui.cell.accountInfo;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class PhotoView extends LinearLayout {
    private Context mContext;
    private final FrameLayout container;
    private ImageView imageView;
    private final TextView descView;
    private final TextView descView1;
    private final TextView tvClaim;

    public PhotoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mContext = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(0xffffe5cd);
        // The 50dp top and bottom padding makes the tinted tap area taller than the sample image.
        container.setPadding(0, AndroidUtilities.dp(50), 0, AndroidUtilities.dp(50));
        addView(container, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.identity_photo);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        container.addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        TextView takePhotoView = new TextView(context);
        takePhotoView.setTextSize(16);
        takePhotoView.setTextColor(0xffffffff);
        takePhotoView.setText("拍摄正面");
        takePhotoView.setGravity(Gravity.CENTER);
        // Created hidden and kept in no field, so nothing here can show it later.
        takePhotoView.setVisibility(GONE);
        takePhotoView.setPadding(0, AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(takePhotoView, 0, 0, 3, 3, 0xffff8b23);
        addView(takePhotoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextSize(16);
        descView.setTextColor(0xff333333);
        descView.setText("拍摄身份证要求");
        // Icons on both sides of the title, spaced 10dp from the text, frame it as a heading.
        descView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.identity_icon_left, 0, R.mipmap.identity_icon_right, 0);
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(10));
        addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        tvClaim = new TextView(context);
        tvClaim.setTextSize(16);
        tvClaim.setTextColor(0xff999999);
        tvClaim.setText("大陆公民持有的本人有效二代身份证：");
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(10));
        addView(tvClaim, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 0));

        descView1 = new TextView(context);
        descView1.setTextSize(14);
        // Builds two spans: the first phrase in grey and the requirements that follow in orange,
        // so they stand out.
        descView1.setText(SpanTextBuilder.getBuilder(mContext, "拍摄时确保身份证")
                .setForegroundColor(0xff999999)
                .append("边框完整，字体清晰，亮度均匀")
                .setForegroundColor(0xffff7800).create());
        addView(descView1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 12, 20, 15, 12));
    }

    public void setTitleInfo(String title,String claim,String value){
        descView.setText(title);
        tvClaim.setText(claim);
        // The new hint is one grey span, so the orange emphasis of the default text is not carried
        // over.
        descView1.setText(SpanTextBuilder.getBuilder(mContext, value)
                .setForegroundColor(0xff999999).create());
    }

    public void onTakePhotoClickListener(OnClickListener listener) {
        // The listener goes on the container, so taps anywhere in the tinted area, including its
        // padding, reach it.
        container.setOnClickListener(listener);
    }

    public void setUrl(String url) {
        imageView.setImageDrawable(null);
        // Removes the sample image first, then loads the URL with memory and disk cache skipped,
        // so each call fetches the image anew instead of reusing a cached copy for the same URL.
        ApplicationLoader.glideRequestManager.load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(imageView);
    }
}
