/*
 * Shows a received image message as a rounded picture. setData passes the message URL to showImg,
 * which takes a bitmap from the shared BitmapCache or loads one through Glide. loadImg then
 * resizes the image view to a bounded size and displays the bitmap. The boundUrl field links the
 * two loading paths, so a Glide result that arrives after the item was bound to another URL is
 * cached but not shown. Tapping the item opens PhotoActivity on that one URL.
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
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.ImageMessage;
import www.yishanxiang.ui.im.util.BitmapCache;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class ImageMessageLeftItem extends BaseLeftView {

    private RoundedImageView imageView;
    /**
     * URL most recently passed to showImg; the Glide callback compares against it to decide
     * whether a finished load still belongs to this item.
     */
    private String boundUrl;
    /**
     * Display size in pixels last computed by loadImg, which is the only writer of these two
     * fields.
     */
    private int width;
    private int height;

    public ImageMessageLeftItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        imageView = new RoundedImageView(mContext);//创建图片并设置圆角
        imageView.setCornerRadiiDP(0, 10, 10, 10);
        // The placeholder stays visible until a bitmap reaches loadImg.
        imageView.setImageResource(R.mipmap.default_pic);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        // loadImg later casts the image view's params to FrameLayout.LayoutParams, which only
        // holds because the view is added to a FrameLayout here; these starting dimensions are
        // replaced once a bitmap arrives.
        frameLayout.addView(imageView,LayoutHelper.createFrame(100,180));
        return frameLayout;
    }

    @Override
    public void onClick(MessageAdapter adapter, BaseMessage data) {
        super.onClick(adapter, data);
        if (data.getMessageType() == MessageType.IMAGE) {
            ImageMessage imageMessage = (ImageMessage) data;
            if (imageMessage != null) {
                Bundle bundle = new Bundle();//传递此消息，跳转到查看大图的页面
                ArrayList<String> pictureUrls = new ArrayList<>();
                // The viewer gets a one-element list with index 0, so it opens on this image
                // alone. mContext must be a BaseActivity, or the cast below throws
                // ClassCastException.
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
        if(data instanceof ImageMessage){  //如果此消息为图片消息，则进行图片展示
            showImg(((ImageMessage)data).getUrl());
        }
    }

    //通过glide加载网络图片
    private void showImg(String url){
        // Set before the cache lookup so that a slower load started for an earlier URL fails the
        // equality check in its callback.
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
                            // A bitmap for a URL this item no longer shows is not displayed, but
                            // it is still cached on the next line, so a later bind to that URL
                            // hits the cache.
                            if (url.equals(boundUrl)) {
                                loadImg(resource);
                            }
                            BitmapCache.getInstance().put(url,resource);
                        }
                    });
        }
    }

    // 对消息获取到的图片，进行大小适配和显示
    private void loadImg(Bitmap resource){
        width = resource.getWidth();
        height = resource.getHeight();
        // Example, assuming dp(150) gives 300 and dp(180) gives 360 pixels: a 600x400 bitmap is
        // over the bounds and wider, so it becomes 300 wide and (int)(300*0.667)=200 tall. A
        // 400x800 bitmap is clamped to 360 tall and 180 wide. A square bitmap takes the height
        // branch.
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
            // A bitmap inside both bounds is still set to the width bound with its aspect ratio
            // kept. Under the same assumption, 100x50 becomes 300x150.
            float i = (float)height/(float)width;
            width = AndroidUtilities.dp(150);
            height = (int)((float)width*i);
        }
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        linearParams.height = height;
        linearParams.width = width;
        imageView.setLayoutParams(linearParams);
        imageView.setImageBitmap(resource);
    }

}
