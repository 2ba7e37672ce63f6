/*
 * Binds a find entity into a video card: a bold title of up to two lines above a 16:9 cover with a
 * centered play icon. setData(Object) takes the cover URL from the first element of the entity's
 * imgUrl JSON array and passes title and URL to setData(String, String). That method shows
 * default_pic, then loads the cover through the shared Glide request manager. The cover size comes
 * from the screen width alone, never from the loaded bitmap.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.json.JSONArray;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.utils.AndroidUtilities;

public class FindVideoItem extends BaseFindView {
    private ImageView videoCover;
    private TextView titleView;
    private ImageView playIcon;
    /**
     * Holds the current cover load so rebinding can cancel it; null when the last URL was empty.
     */
    private SimpleTarget<Bitmap> coverTarget;


    public FindVideoItem(Context context) {
        super(context);
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);



        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xff000000);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));

        FrameLayout coverContainer = new FrameLayout(context);
        contentView.addView(coverContainer,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        videoCover = new ImageView(context);
        videoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // default_pic is shown until a bitmap arrives. An empty cover URL shows default_pic.
        videoCover.setImageResource(R.mipmap.default_pic);
        // 16:9 cover spanning the screen width minus side margins
        int videoWidth = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(30);
        // Height is width × 0.5625, truncated; e.g. a 1000-pixel width gives 562 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, (int) (videoWidth * 0.5625f));
        coverContainer.addView(videoCover, params);

        playIcon = new ImageView(context);
        playIcon.setImageResource(R.mipmap.play_personal_icon);
        coverContainer.addView(playIcon,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        return contentView;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        if(data instanceof FindEntity) {
            FindEntity findEntity = (FindEntity) data;
            String coverUrl = "";
            // Only the first array element's "imgUrl" is used. An empty string, bad JSON, a
            // non-object element or a missing key all leave coverUrl empty, so only default_pic
            // shows.
            String imgUrl = findEntity.getImgUrl();
            if(!TextUtils.isEmpty(imgUrl)) {
                try {
                    JSONArray detailTagArray = new JSONArray(imgUrl);
                    if (detailTagArray.length() > 0) {
                        coverUrl = ((JSONObject) detailTagArray.get(0)).getString("imgUrl");
                    }
                }catch (Exception e){
                }
            }
            setData(findEntity.getTitle(), coverUrl);
        }
    }

    public void setData(String title, String coverUrl) {
        titleView.setText(title);
        // Cancel the earlier request first so a late bitmap for a previous entity cannot replace
        // this cover.
        if (coverTarget != null) {
            ApplicationLoader.glideRequestManager.clear(coverTarget);
            coverTarget = null;
        }
        // Reset on every bind so a reused view does not keep the previous entity's cover while the
        // new one loads.
        videoCover.setImageResource(R.mipmap.default_pic);

        if(!TextUtils.isEmpty(coverUrl))
            coverTarget = ApplicationLoader.glideRequestManager.asBitmap().load(coverUrl).dontAnimate().placeholder(R.mipmap.default_pic).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Recomputes the same 16:9 size as createContent from the current real screen
                    // size, then sets the bitmap, which CENTER_CROP trims to fill.
                    int videoWidth = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(30);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoCover.getLayoutParams();
                    params.height = (int) (videoWidth * 0.5625f);
                    params.width = videoWidth;
                    videoCover.setLayoutParams(params);
                    videoCover.setImageBitmap(resource);
                }
            });
    }


}
