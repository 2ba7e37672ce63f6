/*
 * Builds one white, vertically stacked feed card for a question-and-answer entry: author header,
 * expandable body text, image grid, a light grey box holding an icon and the entry title, the
 * share/comment/like bar and a bottom divider. The constructor creates and orders every child
 * once, and setData later fills them from a PersonPageList, decoding imgUrl as a JSON list of
 * ImageUrls and detailTag as a JSON PersonalDetailTag. Delete taps in the header and comment, like
 * and share taps in the bar are forwarded to the commentListener inherited from
 * NewPersonalBaseView, and are dropped while it is null. showDelete only reveals the header's
 * delete button.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.NewPersonPageList;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ExpandTextView;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.ScreenUtils;

public class PersonalQuestionAnswerItem extends NewPersonalBaseView {

    private ImageView descimg;
    private TextView title;
    private PersonalTitleInfoView titleInfoView;
    private ExpandTextView expand;
    private PersonalPicturesView pics;
    private ShareCommentStarView shareCommentStarView;

    private Context mContext;
    private NewPersonPageList bean;

    private LinearLayout llcontent;
    private LinearLayout teac;
    private ImageView teacimg;
    private TextView teactitle;

    public PersonalQuestionAnswerItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mContext = context;
        setLayoutParams(LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xffffffff);
        //标题信息View
        titleInfoView = new PersonalTitleInfoView(context);
        addView(titleInfoView,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0,18,0,0));
        titleInfoView.setOnDeleteClickListener(new PersonalTitleInfoView.DeleteClickListener() {
            @Override
            public void delete() {
                // commentListener is not declared here, so it comes from NewPersonalBaseView; the
                // null check lets the card be built and tapped before any listener is attached.
                if(commentListener != null)
                    commentListener.delete();
            }
        });
        //文本
        expand = new ExpandTextView(mContext);
        // Body text starts capped at five lines with a trailing ellipsis, and setData applies the
        // same limit again after giving the view its width.
        expand.setMaxLines(5);
        expand.setTextSize(17);
        expand.setEllipsize(TextUtils.TruncateAt.END);
        expand.setTextColor(Color.BLACK);
        expand.setIncludeFontPadding(false);
        expand.setLineSpacing(0,1.2f);
        addView(expand,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,14,17,12,0));
        //图片
        pics = new PersonalPicturesView(context);
        addView(pics,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,12,10,12,0));
        //标题模块
        teac = new LinearLayout(mContext);
        // teac is a horizontal row with a 35x35 icon on the left and a vertical column on the
        // right that holds only the single-line title, so a long title ends in an ellipsis instead
        // of wrapping.
        teac.setOrientation(LinearLayout.HORIZONTAL);
        teac.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(teac,3,3,3,3,0xfff7f7f7);
        addView(teac,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,15,15,15,0));
        teacimg = new ImageView(mContext);
        teacimg.setImageResource(R.mipmap.ywbd_icon);
        teac.addView(teacimg,LayoutHelper.createLinear(35,35,Gravity.CENTER_VERTICAL));
        LinearLayout teachcontainer = new LinearLayout(mContext);
        teachcontainer.setOrientation(LinearLayout.VERTICAL);
        teac.addView(teachcontainer,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,15,0));
        teactitle = new TextView(mContext);
        teactitle.setTextColor(0xff4b4b4b);
        teactitle.setSingleLine(true);
        teactitle.setEllipsize(TextUtils.TruncateAt.END);
        teactitle.setTextSize(14);
        teachcontainer.addView(teactitle,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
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
    public void setLiked(PersonPageList bean,boolean isLike) {
        // The action bar owns the like state; this card only passes it through.
        shareCommentStarView.setLiked(bean,isLike);

    }

    @Override
    public void setData(PersonPageList bean) {
        titleInfoView.setdata(bean);
        shareCommentStarView.setdata(bean, true);
        // Body width is the screen width reduced by what ScreenUtils.dip2px returns for 32, and it
        // is handed to expand.initWidth below.
        int width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext,32);
        //图片布局
        try {
            // An empty imgUrl hides the grid. A non-empty string that parses to an empty list,
            // or fails to parse, hides the grid as well.
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<ImageUrls> type at
                // runtime, which a plain List.class could not, so Gson builds ImageUrls objects
                // rather than generic maps.
                Type type = new TypeToken<List<ImageUrls>>(){}.getType();
                List<ImageUrls> imgUrls = gson.fromJson(bean.getImgUrl(),type);
                if (imgUrls != null && imgUrls.size()>0) {
                    pics.setImageView(mContext,imgUrls);
                    pics.setVisibility(View.VISIBLE);
                }else {
                    pics.setVisibility(View.GONE);
                }
            }else {
                pics.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Catching here keeps an image failure from skipping the text section that follows.
            pics.setVisibility(View.GONE);
            LogUtils.e("PersonalArticleItem",e);
        }

        //文本布局
        try {
            Gson gson = new Gson();
            // The title is set before parsing, so it is shown even when the detail tag is unusable.
            teactitle.setText(bean.getTitle());
            // Clearing first means that when parsing or getContent fails below, text from an
            // earlier setData call on this same view does not stay visible.
            expand.setCloseText("");
            // Gson returns null for a null or empty detailTag. The getContent call below then
            // throws, the catch takes it, and the body text stays empty.
            PersonalDetailTag detailtag = gson.fromJson(bean.getDetailTag(),PersonalDetailTag.class);
            //控制字体最大行数
            expand.initWidth(width);
            expand.setMaxLines(5);
            expand.setCloseText(detailtag.getContent());
            expand.initWidth(width);
            expand.setMaxLines(5);
            if (!TextUtils.isEmpty(detailtag.getContent()))
                expand.setCloseText(detailtag.getContent());
        }catch (Exception e){
            LogUtils.e("PersonalQuestionAnswerItem",e);
        }
    }

    /**
     * Only reveals the delete button; nothing in this class or the header hides it again, so it
     * stays for later setData calls.
     */
    public void showDelete() {
        titleInfoView.deleteShow();
    }
}
