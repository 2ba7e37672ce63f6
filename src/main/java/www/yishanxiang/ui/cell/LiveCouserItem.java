/*
 * Shows one courseware image, with a selection badge at its top-right corner that is visible only
 * when the item is selected. setData sets the badge and loads the image as a bitmap through Glide
 * into a custom target. When the bitmap arrives, the target resizes the image view to the screen
 * width minus px(30), keeping the bitmap's aspect ratio. The target of the previous bind is
 * cleared first.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 课件列表item
 */
public class LiveCouserItem extends FrameLayout {

    private final ImageView imageView;
    private final ImageView selectImg;
    /**
     * This holds the pending or finished Glide target of the latest bind. Clearing it on rebind
     * stops a bitmap for earlier data from landing in a recycled view.
     */
    private SimpleTarget<Bitmap> imageTarget;

    public LiveCouserItem(Context context) {
        super(context);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, (float) LayoutParams.WRAP_CONTENT));

        selectImg = new ImageView(context);
        selectImg.setVisibility(View.GONE);
        selectImg.setImageResource(R.mipmap.im_course_select);
        selectImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(selectImg, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.RIGHT));

    }

    /**
     * 绑定数据
     * @param data 课件item
     */
    public void setData(LiveModel data){
        // Null data returns early, leaving the badge and image from the last bind.
        if(data== null)
            return;
        selectImg.setVisibility(data.isSelect()?View.VISIBLE:View.GONE);
        if (imageTarget != null)
            ApplicationLoader.glideRequestManager.clear(imageTarget);
        imageTarget = ApplicationLoader.glideRequestManager.asBitmap().load(data.getImgUrl()).into( new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Height equals the bitmap's height/width ratio times the target width. Dividing
                // as floats keeps the ratio fractional. For example, a 1000×500 bitmap with a
                // target width W gives a height of W/2, truncated to an int.
                int height = (int)( (float)resource.getHeight() /resource.getWidth() * (AndroidUtilities.getRealScreenSize().x- AndroidUtilities.px(30f)));
                // The params are the FrameLayout ones from the createFrame call above, which is
                // why the casts hold.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams() ;
                ((LayoutParams) layoutParams).height = height;
                ((LayoutParams) layoutParams).width  = AndroidUtilities.getRealScreenSize().x   - AndroidUtilities.px(30f);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(resource);
            }
        });
    }
}
