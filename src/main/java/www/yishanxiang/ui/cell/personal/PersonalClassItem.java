/*
 * Shows one class group in a personal list: a 50dp rounded avatar, the class title, a one-line
 * description, a time stamp at the top right and, only for the owner, a bar with "my homework",
 * "homework statistics" and "share class" buttons. The texts set in the constructor are
 * placeholders that setData replaces with values from a PersonPageList; the avatar comes from the
 * first entry in the imgUrl JSON, and the description from the detailTag JSON. The three buttons
 * call this class's own CommentListener, set with setOnCommentListener; each call checks for null
 * first.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

public class PersonalClassItem extends NewPersonalBaseView {
    private Context context;
    private final TextView title;
    private final TextView desc;
    private final TextView time;
    /**
     * This listener is separate from any listener kept by the base class, and only the three
     * bottom buttons use it.
     */
    private CommentListener commentListener;

    private final RoundedImageView avatar;
    private final FrameLayout bottom;

    public PersonalClassItem(Context c) {
        super(c);
        context = c;
        setOrientation(LinearLayout.VERTICAL);

        //班级布局
        FrameLayout classLayout = new FrameLayout(context);
        // The header row has 13dp side margins and 10dp above it; the avatar and the text column
        // overlap in one FrameLayout and are separated by margins.
        addView(classLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 13, 10, 13, 0));

        avatar = new RoundedImageView(context);
        avatar.setCornerRadiiDP(AndroidUtilities.dp(3), AndroidUtilities.dp(3),
                AndroidUtilities.dp(3), AndroidUtilities.dp(3));
        classLayout.addView(avatar, LayoutHelper.createFrame(50, 50));

        FrameLayout infoLayout = new FrameLayout(context);
        // The 60dp left margin is the 50dp avatar plus a 10dp gap, so the text column starts just
        // right of the image.
        classLayout.addView(infoLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 60, 0, 13, 0));

        LinearLayout classTitleLayout = new LinearLayout(context);
        classTitleLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.addView(classTitleLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        title = new TextView(context);
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextColor(0xFF000000);
        title.setTextSize(16);
        title.setText("能量智慧二十九期班级群");
        classTitleLayout.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        desc = new TextView(context);
        desc.setTypeface(AppFonts.defaultTypeface);
        desc.setTextSize(13);
        // Placeholder description in the same orange-tag-plus-grey-text style that setData uses
        // for a new course.
        desc.setText(SpanTextBuilder.getBuilder(context, "[新课程]")
                .setForegroundColor(0xFFFF8700)
                .append("有最新课程内容")
                .setForegroundColor(0xFFB3B3B3).create());

        classTitleLayout.addView(desc, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 3, 0, 0));

        time = new TextView(context);
        time.setTypeface(AppFonts.defaultTypeface);
        time.setTextColor(0xFFB3B3B3);
        time.setTextSize(12);
        time.setText("09:14");
        // The time is aligned right in the same frame as the title block, 3dp down, so a long
        // title can run underneath it.
        infoLayout.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 3, 0, 0));

        //底部操作栏
        bottom = new FrameLayout(c);
        // The 73dp left inset equals the header's 13dp margin plus the 60dp avatar offset, so the
        // buttons line up with the title text. The bar is fixed at 18dp high.
        addView(bottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 18, 73, 15, 13, 0));

        // The three buttons go left, centre and right in one FrameLayout, which spreads them
        // across the bar's width.
        IconLabelButton mineWork = new IconLabelButton(context, R.mipmap.personal_work, "我的作业", 0xFF23667B);
        bottom.addView(mineWork, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT));
        mineWork.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.mineWork();
                }

            }
        });

        IconLabelButton workStatics = new IconLabelButton(context, R.mipmap.personal_statics, "作业统计", 0xFFA47802);
        bottom.addView(workStatics, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        workStatics.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.workStatics();
                }
            }
        });

        IconLabelButton shareClass = new IconLabelButton(context, R.mipmap.personal_share, "分享班级", 0xFFAD2E60);
        bottom.addView(shareClass, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT));
        shareClass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.shareClass();
                }
            }
        });

        DivLinView divLinView = new DivLinView(c);
        // The divider uses the same 73dp inset, so it starts under the text column rather than
        // under the avatar.
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 73, 15, 0, 15));

    }

    /**
     * bean must not be null, and a non-empty detailTag must parse as a PersonalDetailTag (a null
     * or empty one is allowed). Only the avatar step is inside the try, so failures in the later
     * steps throw out of setData.
     */
    @Override
    public void setData(PersonPageList bean) {
        //头像
        try {
            // Only the first image is used as the avatar. With an empty imgUrl a null url is
            // loaded, so the default avatar is shown.
            String avatarUrl = null;
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                Gson gson = new Gson();
                List<ImageUrls> imageUrls = gson.fromJson(bean.getImgUrl(), new TypeToken<List<ImageUrls>>() {
                }.getType());
                if (imageUrls != null && imageUrls.size() > 0) {
                    avatarUrl = imageUrls.get(0).getImgUrl();
                }
            }
            ApplicationLoader.glideRequestManager.load(avatarUrl).dontAnimate()
                    .fallback(R.mipmap.default_avatar)
                    .into(avatar);
        } catch (Exception e) {
            LogUtils.e("PersonalArticleItem", e);
        }
        //标题
        title.setText(bean.getTitle());
        //时间
        time.setText(bean.getViewTime());
        //内容
        Gson gson1 = new Gson();
        // Gson returns null for a null or empty detailTag, and the check below sends that case to
        // the subtitle branch.
        PersonalDetailTag detailTag = gson1.fromJson(bean.getDetailTag(), PersonalDetailTag.class);
        // An isNewTask of 1 shows the orange "[新课程]" marker followed by grey text. Any other value,
        // or no detailTag, shows the subtitle, or empty text when there is no subtitle.
        if (detailTag != null && detailTag.getIsNewTask() == 1) {
            // Both branches set the description visible, so a recycled cell always shows this
            // line.
            desc.setVisibility(VISIBLE);
            desc.setText(SpanTextBuilder.getBuilder(context, "[新课程]")
                    .setForegroundColor(0xFFFF8700)
                    .append("有最新课程内容")
                    .setForegroundColor(0xFFB3B3B3).create());
        } else {
            desc.setVisibility(VISIBLE);
            desc.setText(TextUtils.isEmpty(bean.getSubTitle()) ? "" : bean.getSubTitle());//subTitle
        }

        // Only an isOwn value of 1 shows the action bar. Any other value hides it completely, and
        // because each branch sets the visibility, a recycled cell never keeps the previous row's
        // bar.
        if (bean.getIsOwn() == 1) {
            bottom.setVisibility(VISIBLE);
        } else {
            bottom.setVisibility(GONE);
        }
    }

    public void setOnCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Owner actions from the bottom bar, one method for each button.
     */
    public interface CommentListener {
        void mineWork();

        void workStatics();

        void shareClass();
    }

    /**
     * A rounded light-grey chip with an 18dp icon at its top left and a coloured label beside it.
     */
    private class IconLabelButton extends FrameLayout {

        public IconLabelButton(Context context, int iconRes, String s, int color) {
            super(context);

            setLayoutParams(LayoutHelper.createLinear(80, LayoutHelper.WRAP_CONTENT));

            // All four corners use a 6dp radius on a light grey fill.
            AndroidUtilities.setCornerBackground(this,
                    AndroidUtilities.dp(6), AndroidUtilities.dp(6), AndroidUtilities.dp(6), AndroidUtilities.dp(6)
                    , 0xfff5f5f5);

            ImageView imageView = new ImageView(context);
            imageView.setImageResource(iconRes);
            addView(imageView, LayoutHelper.createFrame(18, 18));

            TextView workListTv = new TextView(context);
            workListTv.setText(s);
            workListTv.setTextSize(12);
            workListTv.setTextColor(color);
            workListTv.setTypeface(AppFonts.defaultTypeface);

            workListTv.setGravity(Gravity.CENTER_VERTICAL);
            // The label's 23dp left margin is the 18dp icon plus a 5dp gap, and its 10dp right
            // margin is the chip's trailing padding.
            addView(workListTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 23, 0, 10, 0));
        }
    }

}
