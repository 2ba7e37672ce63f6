/*
 * Binds a find entity into a live card: a bold title of up to two lines over a cover with a
 * centered play icon and a footer with the watch count on the left and the duration on the right.
 * setData(Object) pulls the cover URL, watch count and duration out of JSON strings on the entity,
 * then the four-string setData fills the texts and loads the cover through the shared Glide
 * request manager. The current Glide target is kept in a field so each new binding cancels the
 * previous load first.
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
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.utils.AndroidUtilities;

public class FindLiveItem extends BaseFindView {
    private TextView titleView;
    private ImageView videoCover;
    private TextView watchNumTv;
    private TextView timeTv;
    /**
     * The cover load in flight or finished; kept so the next setData can clear it before a reused
     * view loads again.
     */
    private SimpleTarget<Bitmap> coverTarget;
    public FindLiveItem(Context context) {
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
        // Fixed width 180 with wrap height; the real cover size is set later in onResourceReady.
        contentView.addView(coverContainer,LayoutHelper.createLinear(180, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));


        videoCover = new ImageView(context);
        videoCover.setVisibility(GONE);
        videoCover.setScaleType(ImageView.ScaleType.FIT_XY);
        coverContainer.addView(videoCover,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        ImageView playIcon = new ImageView(context);
        playIcon.setImageResource(R.mipmap.play_personal_icon);
        coverContainer.addView(playIcon,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        FrameLayout footerView = new FrameLayout(context);
        // The footer overlays the bottom of the cover, inset by 10 on the left, right and bottom.
        coverContainer.addView(footerView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 10f, 0f, 10f, 10f));

         watchNumTv = new TextView(context);
        watchNumTv.setTextSize(12);
        watchNumTv.setTextColor(0xffffffff);
        watchNumTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(3), AndroidUtilities.dp(10), AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(watchNumTv,10,10,10,10,-16777216);
        footerView.addView(watchNumTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        timeTv = new TextView(context);
        timeTv.setTextSize(12);
        timeTv.setTextColor(0xffffffff);
        timeTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(3), AndroidUtilities.dp(10), AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(timeTv,10,10,10,10,-16777216);
        footerView.addView(timeTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        return contentView;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        if(data instanceof FindEntity) {
            FindEntity findEntity = (FindEntity) data;
            // imgUrl holds a JSON array and only the first element's "imgUrl" is used; e.g.
            // [{"imgUrl":"a.jpg"},{"imgUrl":"b.jpg"}] gives "a.jpg". Bad JSON, a non-object
            // element or a missing key leaves coverUrl empty, which hides the cover.
            String coverUrl = "";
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

            String watchNum = "";
            String timeLength = "";
            // detailTag is a JSON object string; watchNum and timeLength stay empty when it is
            // empty, not valid JSON, or lacks the key.
            String detail = findEntity.getDetailTag();
            if(!TextUtils.isEmpty(detail)) {
                try {
                    JSONObject detailTag = new JSONObject(detail);

                    if (detailTag.has("watchNum"))
                        watchNum = detailTag.getString("watchNum");
                    // The time badge shows only for a present, non-empty timeLength; an empty
                    // value or a missing key hides it.
                    if (detailTag.has("timeLength")) {
                        timeLength = detailTag.getString("timeLength");
                        timeTv.setVisibility(TextUtils.isEmpty(timeLength)?View.GONE:View.VISIBLE);
                        timeTv.setText(timeLength);
                    }else timeTv.setVisibility(View.GONE);

                } catch (JSONException e) {
                }
            }
            setData(findEntity.getTitle(), coverUrl, watchNum, timeLength);
        }
    }

    public void setData(String title, String coverUrl, String watchNum, String timeLength) {
        titleView.setText(title);
        // The suffix is always appended, so watchNum "12" reads "12人观看" and an empty count reads
        // "人观看".
        watchNumTv.setText(watchNum+"人观看");
        timeTv.setText(timeLength);

        // Clearing the old target cancels its request, so a bitmap for an earlier entity cannot
        // land here after rebinding.
        if (coverTarget != null) {
            ApplicationLoader.glideRequestManager.clear(coverTarget);
            coverTarget = null;
        }
        // Drops the previous bitmap so nothing stale shows while loading or when there is no
        // cover.
        videoCover.setImageDrawable(null);
        if(!TextUtils.isEmpty(coverUrl)) {
            videoCover.setVisibility(VISIBLE);
            ApplicationLoader.glideRequestManager.asBitmap().load(coverUrl).dontAnimate().placeholder(R.mipmap.default_pic).into(coverTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Width is fixed at px(180) and height follows the bitmap's aspect ratio,
                    // never below px(180). E.g. 1280x720 gives ratio 0.5625, which falls under the
                    // minimum, so the cover is px(180) square; 720x1280 gives about 1.78 × px(180)
                    // tall.
                    float percentage = resource.getHeight() / (float) resource.getWidth();
                    int width = AndroidUtilities.px(180);
                    int height = (int) (width * percentage);
                    //限制最小高度
                    if (height < AndroidUtilities.px(180))
                        height = AndroidUtilities.px(180);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoCover.getLayoutParams();
                    params.height = height;
                    params.width = width;
                    videoCover.setLayoutParams(params);
                    videoCover.setImageBitmap(resource);
                }
            });
        } else {
            videoCover.setVisibility(GONE);
        }
    }

}
