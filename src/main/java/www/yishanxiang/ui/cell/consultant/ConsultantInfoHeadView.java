/*
 * Builds the header of a question page: a selectable title and body, then a row with the asker's
 * avatar, a line with name and time, and a coloured answer count. setData fills all views and
 * keeps the ConsultantInfo that the avatar tap reads later. Before setData runs, or when the
 * question's isReal is not 1, tapping the avatar does nothing.
 */
package www.yishanxiang.ui.cell.consultant;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.ConsultantInfo;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class ConsultantInfoHeadView extends LinearLayout {


    private final TextView titleView;
    private final TextView contentView;
    private final TextView timeView;
    private final TextView joinCountView;
    private final CircleImageView avatarView;
    /**
     * Held only so the avatar click handler can read isReal and askNo; null until setData gets a
     * non-null value.
     */
    private ConsultantInfo consultantInfo;
    private Context mContext;

    public ConsultantInfoHeadView(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        titleView = new TextView(context);
        titleView.setTextSize(20);
        // Title and body are selectable so the user can copy the question text.
        titleView.setTextIsSelectable(true);
        titleView.setLineSpacing(1.1f, 1.1f);
        titleView.setTypeface(AppFonts.typeface);
        titleView.setTextColor(0xff000000);
        addView(titleView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView = new TextView(context);
        contentView.setLineSpacing(0, 1.6f);
        contentView.setTextSize(17);
        contentView.setTextIsSelectable(true);
        contentView.setTextColor(0xff111010);
        addView(contentView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f, 15f, 0f, 15f));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f,5f,0f,0f));
        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                // The context passed to the constructor is cast to BaseActivity, so this view must
                // be built with a BaseActivity context or the tap fails. The profile page receives
                // the asker's number under the "userNo" key.
                if (consultantInfo != null && consultantInfo.getIsReal() == 1) {
                    Bundle args = new Bundle();
                    args.putInt("userNo", consultantInfo.getAskNo());
                    ((BaseActivity) context).startPage(new PersonalHomepageActivity(), args);
                }
            }
        });
        // Fixed starting image until setData starts the Glide load.
        avatarView.setImageResource(R.mipmap.launch);
        layout.addView(avatarView, LayoutHelper.createLinear(25, 25, Gravity.CENTER_VERTICAL));
        timeView = new TextView(context);
        timeView.setTextSize(12);
        timeView.setTextColor(0xffb3b3b3);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        layout.addView(timeView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        joinCountView = new TextView(context);
        joinCountView.setTextSize(12);
        joinCountView.setSingleLine(true);
        joinCountView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        layout.addView(joinCountView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
    }

    public void setData(ConsultantInfo consultantInfo) {
        // A null argument leaves the views and the stored info unchanged, so a later avatar tap
        // still uses the previous question.
        if (consultantInfo != null) {
            this.consultantInfo = consultantInfo;
            titleView.setText(consultantInfo.getTitle());
            contentView.setText(consultantInfo.getContent());
            // Name and time are joined with three spaces, e.g. name "A" and time "T" give "A
            // T提问".
            timeView.setText(consultantInfo.getUserName() + "   " + consultantInfo.getCreateTime() + "提问");

            // Glide shows default_avatar while loading, and dontAnimate skips the fade-in
            // transition.
            RequestBuilder<Drawable> requestBuilder = ApplicationLoader.glideRequestManager
                    .load(consultantInfo.getUserImg())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_avatar);
            requestBuilder.into(avatarView);
            // The count and the trailing word get separate colours, e.g. answerNum 4 gives "4人解答"
            // with "4人" in one colour and "解答" in grey.
            joinCountView.setText(SpanTextBuilder
                    .getBuilder(mContext,consultantInfo.getAnswerNum() + "人")
                    .setForegroundColor(0xffb50404)
                    .append("解答").setForegroundColor(0xffb3b3b3)
                    .create()
            );
        }
    }

}
