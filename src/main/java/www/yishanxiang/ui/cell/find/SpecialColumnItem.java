/*
 * A feed card for a series lesson. It shows a lesson-number label and a bold title side by side,
 * above a 16:9 cover with a centred play icon. setData(Object) parses the cover URL from the first
 * element of a JSON array in the image field, and an integer lessonNum from the detail tag.
 * setData(int, …) then writes the texts and loads the cover as a bitmap through a Glide
 * SimpleTarget kept in coverTarget. Before each new load, the previous target is cleared and the
 * field reset. A request still pending for an earlier entry therefore cannot later put its bitmap
 * into this view.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class SpecialColumnItem extends BaseFindView {

    private TextView numTv;
    private TextView titleView;
    private ImageView videoCover;
    /**
     * Holds the target of the latest Glide load. It is null when no load has been started since
     * the last clear.
     */
    private SimpleTarget<Bitmap> coverTarget;

    public SpecialColumnItem(Context context) {
        super(context);
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout headLayout = new LinearLayout(context);
        headLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(headLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        numTv = new TextView(context);
        numTv.setTextSize(12);
        numTv.setTextColor(Color.RED);
        headLayout.addView(numTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        headLayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        FrameLayout videoLayout = new FrameLayout(context);
        linearLayout.addView(videoLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

        videoCover = new ImageView(context);
        videoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 16:9 cover spanning the screen width minus side margins
        int width = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(30);
        // FrameLayout.LayoutParams is needed here because onResourceReady casts the cover's layout
        // params to that type.
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(width, (int) (width*0.5625f));
        videoLayout.addView(videoCover, lp);

        ImageView coverIcon = new ImageView(context);
        coverIcon.setImageResource(R.mipmap.play_personal_icon);
        // Added after the cover, so the play icon is drawn on top of it, centred.
        videoLayout.addView(coverIcon, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        return linearLayout;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        if(data instanceof FindEntity){
            FindEntity subjectEntity = (FindEntity) data;
            String imageUrl = subjectEntity.getImgUrl();
            // This local String shadows the ImageView field of the same name. Inside this method
            // the field is never touched.
            String videoCover = "";
            // Same parsing as the image field elsewhere: only the first array element's "imgUrl"
            // is used. Any exception leaves the URL empty.
            if(!TextUtils.isEmpty(imageUrl)){
                try{
                    JSONArray jsonArray = new JSONArray(imageUrl);
                    if(jsonArray.length() > 0){
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        videoCover = jsonObject.getString("imgUrl");
                    }
                }catch (Exception e){
                }
            }
            // Stays 0 if the key is missing or not numeric. getInt throws JSONException in that
            // case, which is caught, and the label then shows 0.
            int lessonNum = 0;
            String detailTag = subjectEntity.getDetailTag();
            if(!TextUtils.isEmpty(detailTag)){
                try {
                    JSONObject jsonObject = new JSONObject(detailTag);
                    if(jsonObject.has("lessonNum")){
                        lessonNum = jsonObject.getInt("lessonNum");
                    }
                } catch (JSONException e) {
                }
            }
            setData(lessonNum, subjectEntity.getTitle(), videoCover);
        }
    }

    public void setData(int num, String title, String coverImageUrl){
        // The number is placed inside a fixed bracketed label; for example, 3 gives "[第3节]".
        numTv.setText("[第" + num + "节]");
        titleView.setText(title);
        // Cancels any earlier request before starting a new one. The field is then reset, so an
        // empty URL leaves coverTarget null.
        if(coverTarget != null){
            ApplicationLoader.glideRequestManager.clear(coverTarget);
            coverTarget = null;
        }
        // An empty URL starts no request at all.
        if(!TextUtils.isEmpty(coverImageUrl)){
            coverTarget = ApplicationLoader.glideRequestManager.asBitmap().load(coverImageUrl)
                    .dontAnimate()
                    .placeholder(R.mipmap.default_pic)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Recomputes the same 16:9 box as createContent and applies it when
                            // the bitmap arrives. With CENTER_CROP, bitmaps of any aspect ratio
                            // fill that box.
                            int width = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(30);
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoCover.getLayoutParams();
                            lp.height = (int) (width*0.5625f);
                            lp.width = width;
                            videoCover.setLayoutParams(lp);
                            videoCover.setImageBitmap(resource);
                        }
                    });
        }
    }

}
