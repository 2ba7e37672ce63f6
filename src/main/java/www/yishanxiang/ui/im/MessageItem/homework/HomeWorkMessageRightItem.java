/*
 * Builds the sent-side card for a homework statistics notice; it mirrors the received-side card
 * but extends BaseRightView. createContent lays out a fixed header label, a bold title, a content
 * line, a divider and a fixed "view details" label. setData fills only the title and content from
 * a HomeWorkMessage, so createContent must run before it. On tap, onClick passes the work and task
 * numbers in a bundle and starts StatisticsActivity through the adapter's context, which must be a
 * BaseActivity for the cast to succeed.
 */
package www.yishanxiang.ui.im.MessageItem.homework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.statistics.StatisticsActivity;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.im.MessageItem.BaseRightView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.HomeWorkMessage;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 作业通知
 */
public class HomeWorkMessageRightItem extends BaseRightView {


    /**
     * Both fields are assigned in createContent and rewritten in setData; every other child of the
     * card is fixed once built.
     */
    private TextView contentTitleView;
    private TextView contentView;

    public HomeWorkMessageRightItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        // This local variable shadows the contentView field, which is why the field is reached
        // through this.contentView below.
        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackground(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, Color.WHITE));
        contentView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        TextView titleView = new TextView(mContext);
        titleView.setTextSize(14);
        titleView.setTextColor(0xff3C5A8D);
        titleView.setText("作业统计");
        titleView.setSingleLine(true);
        // The header is kept to one line and cut at the end with an ellipsis when it is too wide.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        contentTitleView = new TextView(mContext);
        contentTitleView.setTextSize(16);
        contentTitleView.setTextColor(0xff000000);
        contentTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentView.addView(contentTitleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,10f,0f,0f));

        this.contentView = new TextView(mContext);
        this.contentView.setTextSize(15);
        this.contentView.setLineSpacing(0f,1.3f);
        contentView.addView(this.contentView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,5f,0f,0f));

        DivLinView divLinView = new DivLinView(mContext);
        contentView.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,10f,0f,10f));
        TextView textView = new TextView(mContext);
        textView.setTextSize(15);
        textView.setTextColor(0xff3C5A8D);
        textView.setText("查看详情");
        contentView.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return contentView;
    }

    @Override
    public void onClick(MessageAdapter messageAdapter, BaseMessage message) {
        super.onClick(messageAdapter, message);
        // Here the type is checked before the cast, so a tap on any other message type runs only
        // the base handler.
        if (message.getMessageType() == MessageType.HOMEWORK) {
            HomeWorkMessage homeWorkMessage = (HomeWorkMessage) message;

            Bundle bundle = new Bundle();
            // Only two keys are sent: the work number under studyClassNo and the task number under
            // studyTaskNo. No index value is put in the bundle.
            bundle.putInt("studyClassNo", homeWorkMessage.getWorkNo());
            bundle.putInt("studyTaskNo", homeWorkMessage.getStudyTaskNo());
            ((BaseActivity)messageAdapter.mContext).startPage(new StatisticsActivity(),bundle);
        }

    }

    @Override
    public void setData(BaseMessage entity) {
        super.setData(entity);
        // The type check guards the cast; for any other type the title and content keep the text
        // they already had.
        if (entity.getMessageType() == MessageType.HOMEWORK) {
            HomeWorkMessage homeWorkEntity = (HomeWorkMessage) entity;
            contentTitleView.setText(homeWorkEntity.getTitle());
            // The fixed label and the message content are appended to one styled text, each with
            // its own foreground colour: a light gray and a darker gray.
            contentView.setText(SpanTextBuilder.getBuilder(mContext, "整体数据：")
                    .setForegroundColor(0xffB3B3B3).append(homeWorkEntity.getContent())
                    .setForegroundColor(0xff4E4E4E).create());
        }
    }
}
