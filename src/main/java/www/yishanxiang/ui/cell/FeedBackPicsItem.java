/*
 * Builds one tile of a feedback image picker: a 100dp frame shows either a chosen image with
 * rounded corners and a delete badge in its top-right corner, or an add-image placeholder. setData
 * picks the mode on every call from whether the ImageUrls entry has a non-empty URL. Taps on the
 * badge and on the placeholder both go to the single DeleteImageListener, as delete() and
 * addImg(); neither call carries the tile's position, so the owner must map it.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class FeedBackPicsItem extends FrameLayout {
    private Context activity;
    private ImageView delete;
    private RoundedImageView imageView;
    private AddImageView textFlag;
    private DeleteImageListener mDeleteImageListener;

    public void setOnDeleteImageListener(DeleteImageListener l) {
        mDeleteImageListener = l;
    }

    public FeedBackPicsItem(Context activity) {
        super(activity);
        this.activity = activity;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        float density = metrics.density;
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        // The tile is 100x100 with 13 left, top and right margins and no bottom margin.
        addView(frameLayout, LayoutHelper.createFrame(100, 100.0f, Gravity.NO_GRAVITY, 13.0f, 13.0f, 13.0f, 0.0f));
        imageView = new RoundedImageView(this.activity);
        imageView.setCornerRadiiDP(3, 3, 3, 3);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // CENTER_CROP fills the frame width without distortion, and the 3dp corner radii round the
        // image edges.
        frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        delete = new ImageView(this.activity);
        delete.setImageResource(R.mipmap.write_article_delete);
        // Added after imageView, so the badge draws on top of the image.
        frameLayout.addView(delete, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP|Gravity.RIGHT));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteImageListener != null) {
                    mDeleteImageListener.delete();
                }
            }
        });
        // Added last and sized to the whole frame; while visible it covers the image and the
        // badge, which is why setData hides it whenever an image is shown.
        textFlag = new AddImageView(this.activity);
        frameLayout.addView(textFlag, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.CENTER_VERTICAL));
        textFlag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteImageListener != null) {
                    mDeleteImageListener.addImg();
                }
            }
        });
    }

    public void setData(ImageUrls data) {
        // TextUtils.isEmpty treats both null and "" as having no image, so either value switches
        // the tile to placeholder mode.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            textFlag.setVisibility(GONE);
            delete.setVisibility(VISIBLE);
            imageView.setVisibility(VISIBLE);
            // The fallback is the default avatar and applies when the model passed to Glide is
            // null.
            ApplicationLoader.glideRequestManager
                    .load(data.getImgUrl())
                    .dontAnimate()
                    .fallback(R.mipmap.default_avatar)
                    .into(imageView);
        } else {
            imageView.setVisibility(GONE);
            textFlag.setVisibility(VISIBLE);
            delete.setVisibility(GONE);
        }
    }

    /**
     * delete() comes from the badge and addImg() from the placeholder; both must be handled by
     * whoever sets the listener.
     */
    public interface DeleteImageListener {
        void delete();
        void addImg();
    }

    /**
     * This is an inner class rather than a static nested one, so each instance keeps a reference
     * to its enclosing tile.
     */
    class AddImageView extends FrameLayout {
        private ImageView imageView;
        private FrameLayout frameLayout;

        public AddImageView(Context context) {
            super(context);
            // 占位图
            imageView = new ImageView(context);
            addView(imageView, LayoutHelper.createFrame(100,100.0f));
            imageView.setVisibility(GONE);
            // This grey rounded box is what the placeholder shows; the ImageView above it stays
            // GONE.
            frameLayout = new FrameLayout(context);
            addView(frameLayout, LayoutHelper.createFrame(100,100.0f));
            AndroidUtilities.setCornerBackground(frameLayout, AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), 0xFFF2F2F2);
            // 内部linearlayout
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            // The icon and the caption are stacked in a wrap-content column centred inside the
            // 100dp box.
            frameLayout.addView(container, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));
            // 相机图片
            ImageView mImageView = new ImageView(context);
            mImageView.setImageResource(R.mipmap.help_camera);
            container.addView(mImageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            // 添加图片文字
            TextView textView = new TextView(context);
            textView.setText("添加图片");
            textView.setTypeface(AppFonts.textTypeface);
            textView.setTextColor(0xFF4E4E4E);
            textView.setTextSize(14);
            // The caption sits 8 below the icon.
            container.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));
        }
    }
}
