/*
 * Shows a sent image message as a rounded picture whose long press is passed to the parent class's
 * setOnlongListener. setData hands the URL to showImg, which uses a BitmapCache hit directly or
 * loads through Glide. loadImg then fits the image view to a bounded size before setting the
 * bitmap. boundUrl holds the URL of the latest bind, so late Glide results for an older URL are
 * only cached. A tap opens PhotoActivity on this single image.
 */
package www.yishanxiang.ui.im.MessageItem.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.PhotoActivity;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.ui.im.MessageItem.BaseRightView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.ImageMessage;
import www.yishanxiang.ui.im.util.BitmapCache;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class ImageMessageRightItem extends BaseRightView {

    /**
     * Created in createContent; loadImg resizes it and sets the bitmap, so createContent must run
     * before any bitmap is loaded.
     */
    private RoundedImageView imageView;
    private String boundUrl;
    private int width;
    private int height;
    public ImageMessageRightItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        imageView = new RoundedImageView(mContext);
        imageView.setImageResource(R.mipmap.default_pic);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        // The zero sits in the second argument here and in the first argument in the
        // received-message item, so a different corner stays square on each side.
        imageView.setCornerRadiiDP(10, 0, 10, 10);

        // A long press hands the frame to setOnlongListener and returns false, so the long click
        // is reported as not consumed.
        frameLayout.setOnLongClickListener((view)->{
            setOnlongListener(frameLayout);
            return false;
        });
        // Adding the image to a FrameLayout is what lets loadImg cast its params to
        // FrameLayout.LayoutParams; the starting size is overwritten once a bitmap is shown.
        frameLayout.addView(imageView,LayoutHelper.createFrame(100,180));
        return frameLayout;
    }

    @Override
    public void onClick(MessageAdapter adapter, BaseMessage data) {
        super.onClick(adapter, data);
        if (data.getMessageType() == MessageType.IMAGE) {
            ImageMessage imageMessage = (ImageMessage) data;
            if (imageMessage != null) {//点击消息，展示大图
                Bundle bundle = new Bundle();
                ArrayList<String> pictureUrls = new ArrayList<>();
                // A one-element list with index 0 makes the viewer open on this image only; the
                // cast of mContext below requires a BaseActivity.
                pictureUrls.add(imageMessage.getUrl());
                bundle.putStringArrayList("urlList", pictureUrls);
                bundle.putInt("index", 0);
                ((BaseActivity) mContext).startPage(new PhotoActivity(), bundle);
            }
        }
    }

    @Override
    public void setData(BaseMessage data) {
        super.setData(data);
        if(data instanceof ImageMessage){
            showImg(((ImageMessage)data).getUrl());
        }
    }

    private void showImg(String url){
        // Recorded before loading begins so a callback from an earlier, slower request sees a
        // different URL and skips display.
        boundUrl = url;
        Bitmap cache = BitmapCache.getInstance().get(url);
        if(cache != null){
            loadImg(cache);
        }else {
            ApplicationLoader.glideRequestManager.asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Display only if the item is still bound to this URL; the bitmap is
                            // cached either way for later binds.
                            if (url.equals(boundUrl)) {
                                loadImg(resource);
                            }
                            BitmapCache.getInstance().put(url,resource);
                        }
                    });
        }
    }

    private void loadImg(Bitmap resource){
        width = resource.getWidth();
        height = resource.getHeight();
        // Example, assuming dp(150) gives 300 and dp(180) gives 360 pixels: a 300x1200 bitmap is
        // over the bounds and taller, so its height becomes 360 and its width (int)(360*0.25)=90.
        if(width>AndroidUtilities.dp(150)||height>AndroidUtilities.dp(180)){
            if(width>height) {
                float i =(float) height/(float)width;
                width = AndroidUtilities.dp(150);
                height = (int) ((float)width*i);
            }else {
                float i =(float) width/(float)height;
                height = AndroidUtilities.dp(180);
                width = (int)((float)height*i);
            }
        }else {
            // An image inside both bounds is stretched to the width bound at the same ratio, e.g.
            // 120x90 becomes 300x225 under the same assumption.
            float i = (float)height/(float)width;
            width = AndroidUtilities.dp(150);
            height = (int)((float)width*i);
        }
        // The new size replaces the params set in createContent before the bitmap is assigned.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        linearParams.height = height;
        linearParams.width = width;
        imageView.setLayoutParams(linearParams);
        imageView.setImageBitmap(resource);
    }

}
