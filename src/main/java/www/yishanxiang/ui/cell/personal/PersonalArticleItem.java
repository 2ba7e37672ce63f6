/*
 * Shows one article or ordinary post in a personal feed list: an author header with a delete
 * action, a title, a body of up to five lines, an image grid, a share/comment/star bar and a
 * divider. setData fills these from a PersonPageList, reading the image list from the JSON in
 * imgUrl and the body from the JSON in detailTag. Taps on the header's delete action, the body and
 * the bottom bar are forwarded to the inherited commentListener; each call checks for null first,
 * so nothing happens without a listener.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.cell.find.ArticleImageAdapter;
import www.yishanxiang.ui.cell.find.ArticleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.LogUtils;

//所有人的文章或者全部普通帖子
public class PersonalArticleItem extends NewPersonalBaseView {
    private ShareCommentStarView shareCommentStarView;

    public PersonalArticleItem(Context context){
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);

        titleInfoView = new PersonalTitleInfoView(context);
        addView(titleInfoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));
        // The header's delete action is passed on to the list's listener, which decides what
        // removal means.
        titleInfoView.setOnDeleteClickListener(new PersonalTitleInfoView.DeleteClickListener() {
            @Override
            public void delete() {
                if(commentListener!=null){
                    commentListener.delete();
                }
            }
        });

        title = new TextView(context);
        title.setTypeface(AppFonts.titleTypeface);
        title.setTextSize(17);
        title.setLineSpacing(0, 1.2f);
        title.setTextColor(Color.BLACK);
        addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12, 15, 12, 0));

        descView = new TextView(context);
        descView.setTextSize(15);
        descView.setLineSpacing(1.1f, 1.3f);
        descView.setTextColor(0xFF4E4E4E);
        descView.setMaxLines(5);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        addView(descView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12, 10, 12, 0));
        // Tapping the body text calls detial() on the listener; the title and images have no
        // handler of their own here.
        descView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.detial();
                }
            }
        });

        articleImageView = new ArticleImageView(context);
        articleImageView.setAdapter(new ArticleImageAdapter<String, ImageView>() {
            @Override
            public void onBindData(String item, ImageView imageView) {
                // Loads each grid image with Glide without the cross-fade, showing the default
                // picture until the download finishes.
                ApplicationLoader.glideRequestManager.load(item).dontAnimate()
                        .placeholder(R.mipmap.default_pic)
                        .into(imageView);
            }

            @Override
            public void onItem(String item, ImageView imageView, int pos) {

            }

            @Override
            public boolean clickEnable() {
                return false;
            }
        });
        addView(articleImageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12, 10, 12, 0));

        // Comment, star and share taps from the bottom bar are relayed one to one to the listener,
        // each guarded by a null check.
        shareCommentStarView = new ShareCommentStarView(context);
        addView(shareCommentStarView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 8,0,8));
        shareCommentStarView.setOnCommentListener(new ShareCommentStarView.OnCommentListener() {
            @Override
            public void onComment() {
                if(commentListener!=null){
                    commentListener.onComment();
                }
            }

            @Override
            public void onStar() {
                if(commentListener!=null){
                    commentListener.onStar();
                }
            }

            @Override
            public void onShare() {
                if(commentListener!=null){
                    commentListener.onShare();
                }
            }
        });

        DivLinView divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


    }

    @Override
    public void setData(PersonPageList bean) {

        // A null bean returns at once and leaves whatever the cell showed before, so in a recycled
        // list the previous row's content stays.
        if (bean != null) {
            // The bean is stored so the cell keeps a reference to the row it currently shows.
            PersonalArticleItem.this.bean = bean;
            //文章
            titleInfoView.setdata(bean);
            //标题
            title.setText(bean.getTitle());
            //内容
            descView.setMaxLines(5);
            //底部操作
            shareCommentStarView.setdata(bean, false);

            //多个图片
            List<String> imgs = null;
            // The grid and body are cleared before parsing, so a recycled cell never shows the
            // previous row's images or text when the new row has none or its JSON fails.
            articleImageView.setData(null);
            descView.setText("");
            try {
                if(!TextUtils.isEmpty(bean.getImgUrl())) {
                    Gson gson = new Gson();
                    // The JSON array in imgUrl is read as ImageUrls objects, and each object's
                    // image url is collected in order. An empty or missing array leaves imgs null,
                    // which the grid gets just as when there are no images.
                    List<ImageUrls> dataContent = gson.fromJson(bean.getImgUrl(), new TypeToken<List<ImageUrls>>() {
                    }.getType());
                    if (dataContent != null && dataContent.size() > 0) {
                        imgs = new ArrayList<>();
                        for (ImageUrls item : dataContent) {
                            imgs.add(item.getImgUrl());
                        }
                    }
                }
                // Everything from here sits in the same try. If the image JSON fails to parse, the
                // grid and the body text stay cleared and the error is only logged.
                articleImageView.setData(imgs);

                Gson gson1 = new Gson();
                // Gson returns null for a null detailTag, and getContent then throws. That
                // exception is caught below, so the body stays empty.
                PersonalDetailTag detailBean = gson1.fromJson(bean.getDetailTag(), PersonalDetailTag.class);
                // The body text comes from the content field of the parsed detailTag, not from a
                // plain field on the bean.
                descView.setText(detailBean.getContent());
            }catch (Exception e){
                LogUtils.e("PersonalArticleItem",e);
            }
        }
    }

    /**
     * Liking is handled entirely by the bottom bar, which updates its own state from the bean and
     * the flag.
     */
    @Override
    public void setLiked(PersonPageList bean, boolean isLike) {
        shareCommentStarView.setLiked(bean, isLike);
    }

    /**
     * Reveals the header's delete action, for rows the current user may remove.
     */
    public void showDelete(){
        if(titleInfoView!=null){
            titleInfoView.deleteShow();
        }
    }

    /**
     * mContext is kept from the constructor; the views below are created there and reused for
     * every bean bound with setData.
     */
    private Context mContext;
    private PersonalTitleInfoView titleInfoView;
    private TextView title;
    private TextView descView;
    private final ArticleImageView articleImageView;
    private PersonPageList bean;
}
