/*
 * Builds a video feed card: author header, bold title, a cover frame whose height follows the
 * screen width at 16:10 with a centered play icon and a duration pill, the share/comment/like bar
 * and a divider. setData on a non-null item fills the header and bar, loads the first image
 * decoded from imgUrl into the cover, then decodes detailTag for the pill text and sets the title.
 * Header delete taps and bar taps go to the commentListener inherited from NewPersonalBaseView and
 * are dropped while it is null.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class PersonalVideoItem extends NewPersonalBaseView {

    private ImageView imageView;
    private ImageView liveplay;
    private TextView title;
    private TextView length;
    private PersonalTitleInfoView titleInfoView;
    private Context mContext;

    private int screenWidth;
    private ShareCommentStarView shareCommentStarView;

    public PersonalVideoItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mContext = context;
        setLayoutParams(LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xffffffff);
        //动态获取屏幕宽度
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Width in dp is pixels divided by density, so 1080 px at density 3 gives 360, the value
        // the cover-height comment below uses.
        screenWidth = (int) (outMetrics.widthPixels/outMetrics.density);
        //标题信息view
        titleInfoView = new PersonalTitleInfoView(context);
        addView(titleInfoView,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0,18,0,0));
        titleInfoView.setOnDeleteClickListener(new PersonalTitleInfoView.DeleteClickListener() {
            @Override
            public void delete() {
                if(commentListener != null)
                    commentListener.delete();
            }
        });
        //标题
        title = new TextView(context);
        title.setTypeface(FontManager.titleTypeface);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        addView(title,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,12,17,12,0));
        //图片
        FrameLayout videoLayout = new FrameLayout(mContext);
        addView(videoLayout,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,12,12,12,0));
        imageView = new ImageView(context);
        // Cover height keeps a 16:10 ratio. With screenWidth 360 and a 30dp margin, it is
        // (360-30)*10/16 = 3300/16 = 206 after integer division. Multiplying before dividing
        // avoids losing the fraction twice.
        videoLayout.addView(imageView,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,(screenWidth-30) * 10/16));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        liveplay = new ImageView(mContext);
        liveplay.setImageResource(R.mipmap.play_personal_icon);
        // Added after the cover, the play icon and the duration pill are drawn above it in the
        // frame.
        videoLayout.addView(liveplay, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER));
        //时长
        length = new TextView(mContext);
        length.setTextSize(11);
        length.setTextColor(0xffffffff);
        length.setTypeface(FontManager.textTypeface);
        length.setGravity(Gravity.CENTER_VERTICAL);
        // 0xcc000000 is black at 80% opacity, a bit darker than the count pill in the live card.
        AndroidUtilities.setCornerBackground(length, AndroidUtilities.dp(12), AndroidUtilities.dp(12),AndroidUtilities.dp(12),AndroidUtilities.dp(12),0xcc000000);
        videoLayout.addView(length,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.BOTTOM|Gravity.RIGHT,0,0,10,10));
        length.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        //点赞分享评论数
        shareCommentStarView = new ShareCommentStarView(context);
        addView(shareCommentStarView,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0,8,0,8));
        shareCommentStarView.setOnCommentListener(new ShareCommentStarView.OnCommentListener() {
            @Override
            public void onComment() {
                if(commentListener != null)
                    commentListener.onComment();
            }

            @Override
            public void onStar() {
                if(commentListener != null)
                    commentListener.onStar();
            }

            @Override
            public void onShare() {
                if(commentListener != null)
                    commentListener.onShare();
            }
        });

        //底部分割线
        addView(new DivLinView(context),LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void setLiked(PersonPageList bean, boolean isLike) {
        // Passes straight through; the action bar owns the like state.
        shareCommentStarView.setLiked(bean,isLike);

    }

    public void showDelete(){
        // Reveals the header's delete button, which stays visible for later setData calls since
        // nothing hides it.
        if (titleInfoView!=null)
            titleInfoView.deleteShow();
    }

    @Override
    public void setData(PersonPageList pal) {
        // A null item leaves every child as it was.
        if(pal != null) {
            titleInfoView.setdata(pal);
            // The second argument is false here and true in the question-and-answer card.
            shareCommentStarView.setdata(pal,false);
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ImageUrls>>(){}.getType();
                // A null or empty imgUrl makes Gson return null, so no load happens and the cover
                // keeps its earlier image.
                List<ImageUrls> imgUrls = gson.fromJson(pal.getImgUrl(),type);
                if (imgUrls != null && imgUrls.size()>0) {
                    ApplicationLoader.glideRequestManager.load(imgUrls.get(0).getImgUrl()).dontAnimate().into(imageView);
                }

                //详细标签布局
                Gson gson2 = new Gson();
                // If detailTag decodes to null, getViewTime throws, the catch logs it and the
                // title below is never set, so the title from an earlier call remains; a malformed
                // imgUrl string skips both the same way.
                PersonalDetailTag mdltag = gson2.fromJson(pal.getDetailTag(),PersonalDetailTag.class);
                // The pill shows the detail tag's viewTime, not the header's viewTime from the
                // item itself.
                length.setText(mdltag.getViewTime());
                title.setText(pal.getTitle());
            }catch (Exception e){
                LogUtils.e("PersonalVideoItem",e);
            }
        }
    }
}
