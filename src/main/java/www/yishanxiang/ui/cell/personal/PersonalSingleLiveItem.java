/*
 * Builds a live-stream card: a 250-high cover frame layered with the cover image, an end badge at
 * top right, a viewer or booking count at bottom left, a duration or status label at bottom right
 * and a centered play icon, with a two-line title underneath. setData sets the title, loads the
 * first image decoded from the imgUrl JSON into the cover with Glide, then parses detailTag and
 * uses its status code to choose which badges show and what the count and label say. Statuses
 * other than the four handled leave the badges as they were.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.FontManager;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class PersonalSingleLiveItem extends LinearLayout {

    private final ImageView flag;
    private final ImageView end;
    private final TextView length;
    private final TextView num;
    private final TextView title;

    private int screenWidth;

    private Context mContext;
    private CommentListener commentListener;

    public PersonalSingleLiveItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        mContext = context;
        setLayoutParams(LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xffffffff);
        //动态获取屏幕宽度
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Dividing pixels by density gives the width in dp; a 1080-pixel screen at density 3 gives
        // 360.
        screenWidth = (int) (outMetrics.widthPixels/outMetrics.density);

        //头图
        FrameLayout topImage = new FrameLayout(mContext);
        addView(topImage,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,250,8,12,8,0));
        flag = new RoundedImageView(context);
        // The cover fills the whole frame, and the badges added after it are drawn on top because
        // FrameLayout stacks later children above earlier ones.
        topImage.addView(flag,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        flag.setScaleType(ImageView.ScaleType.FIT_XY);
        end = new ImageView(mContext);
        end.setImageResource(R.mipmap.live_end);
        topImage.addView(end, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.RIGHT|Gravity.TOP));
        //人数
        num = new TextView(mContext);
        num.setTextSize(11);
        num.setTextColor(0xffffffff);
        // The count starts hidden, and only the live-ended and booking statuses in setData make it
        // visible.
        num.setVisibility(GONE);
        num.setTypeface(FontManager.textTypeface);
        num.setGravity(Gravity.CENTER_VERTICAL);
        // 0x99000000 is black at about 60% opacity, giving a translucent pill behind the white
        // text.
        AndroidUtilities.setCornerBackground(num, AndroidUtilities.dp(12), AndroidUtilities.dp(12),AndroidUtilities.dp(12),AndroidUtilities.dp(12),0x99000000);
        topImage.addView(num,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.BOTTOM,10,0,0,10));
        num.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        //时长
        length = new TextView(context);
        length.setTextSize(12);
        length.setTextColor(0xff828282);
        length.setText("02:32");
        AndroidUtilities.setCornerBackground(length, AndroidUtilities.dp(12), AndroidUtilities.dp(12),AndroidUtilities.dp(12),AndroidUtilities.dp(12),0x99000000);
        length.setTextColor(Color.WHITE);
        length.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        topImage.addView(length,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.BOTTOM|Gravity.RIGHT,0,0,10,10));
        AndroidUtilities.setCornerBackground(topImage,7,7,7,7,0xffffffff);
        ImageView liveplay = new ImageView(mContext);
        liveplay.setImageResource(R.mipmap.live_play);
        topImage.addView(liveplay,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER));
        title = new TextView(mContext);
        title.setLines(2);
        title.setGravity(Gravity.LEFT);
        title.setTypeface(FontManager.textTypeface);
        title.setTextSize(15);
        title.setTextColor(Color.BLACK);
        addView(title,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,12,8,12,0));
    }

    public void setData(PersonPageList bean){
        title.setText(bean.getTitle());
        try{
            // When imgUrl is empty or decodes to an empty list, no load is made and the cover
            // keeps whatever it showed before.
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ImageUrls>>(){}.getType();
                List<ImageUrls> imgUrls = gson.fromJson(bean.getImgUrl(),type);
                if (imgUrls != null && imgUrls.size()>0) {
                    // Only the first image is used; centerCrop scales it to fill the cover and
                    // trims the overflow, and dontAnimate skips Glide's fade.
                    ApplicationLoader.glideRequestManager.load(imgUrls.get(0).getImgUrl()).dontAnimate().centerCrop().into(flag);
                }
            }
        }catch (Exception e){
            LogUtils.e("",e);
        }
        //根据直播状态判断启示
        Gson gson = new Gson();
        // This parse is outside any try. A null or empty detailTag makes fromJson return null, and
        // the status views are then left as they are.
        PersonalDetailTag mdltag = gson.fromJson(bean.getDetailTag(),PersonalDetailTag.class);
        if (mdltag == null) return;
        // The live-ended status shows the end badge, puts the duration in the label and the viewer
        // count in the pill, so a watch number of 120 becomes 120人观看.
        if (mdltag.getStatus() == 4){  //直播结束
            end.setVisibility(VISIBLE);
            length.setText(mdltag.getTimeLength());
            num.setText(mdltag.getWatchNum()+"人观看");
            num.setVisibility(VISIBLE);
        }else if (mdltag.getStatus() == 2){  //预约中
            end.setVisibility(GONE);
            num.setVisibility(VISIBLE);
            num.setText(mdltag.getMakeNum()+"人预约");
            // White is set again because the live status turns the label yellow, and a later call
            // with this status should not keep that color.
            length.setTextColor(Color.WHITE);
            length.setText(mdltag.getLiveTime());
        }else if (mdltag.getStatus() == 3){  //直播中
            num.setVisibility(GONE);
            end.setVisibility(GONE);
            length.setText("直播中");
            length.setTextColor(0xffffe451);
        }else if (mdltag.getStatus() == 5){ //录播
            end.setVisibility(GONE);
            length.setText(mdltag.getTimeLength());
            length.setTextColor(Color.WHITE);
            num.setText(mdltag.getWatchNum()+"人观看");
        }

    }

    public void setOnCommentListener(CommentListener listener){
        commentListener = listener;
    }

    public interface CommentListener{
        void delete();
    }
}
