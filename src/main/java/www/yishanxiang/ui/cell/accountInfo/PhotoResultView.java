/*
 * Shows an uploaded photo, a hint that tapping it allows a new upload, and a Commit button below.
 * Both taps go to one OnPhotoResultListener: onPictureClick for the image and onCommit for the
 * button. With no listener set, taps do nothing.
 */
package www.yishanxiang.ui.cell.accountInfo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class PhotoResultView extends LinearLayout {
    private final ImageView imageView;
    private OnPhotoResultListener onPhotoResultListener;
    public PhotoResultView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onPhotoResultListener != null){
                    onPhotoResultListener.onPictureClick();
                }
            }
        });
        // The image area has a fixed height of 242 and full width. CENTER scale type shows the
        // picture unscaled, so a large photo is cropped to this area.
        addView(imageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,242));

        TextView tipsText = new TextView(context);
        tipsText.setTextSize(14);
        tipsText.setTextColor(0xff999999);
        tipsText.setText("点击图片可以重新上传");

        addView(tipsText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,15,0,0));

        TextView commit = new TextView(context);
        commit.setTextSize(17);
        commit.setTextColor(0xffffffff);
        commit.setText("确认并提交");
        commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onPhotoResultListener != null){
                    onPhotoResultListener.onCommit();
                }
            }
        });
        commit.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        commit.setGravity(Gravity.CENTER);
        // Gives the button an orange background with a radius of 3 on each of its four corners.
        AndroidUtilities.setCornerBackground(commit, 3, 3, 3, 3, 0xffff7800);
        addView(commit,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 30, 0,20));
    }

    public void setUrl(String url){
        // Clearing the old drawable first keeps the previous photo from showing while the new one
        // loads. Skipping both memory and disk cache makes Glide fetch the URL anew each time, so
        // a re-uploaded photo at the same URL is not served from cache.
        imageView.setImageDrawable(null);
        ApplicationLoader.glideRequestManager.load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(imageView);
    }

    public void setOnPhotoResultListener(OnPhotoResultListener onPhotoResultListener) {
        this.onPhotoResultListener = onPhotoResultListener;
    }

    public interface OnPhotoResultListener{
        void onPictureClick();
        void onCommit();
    }
}
