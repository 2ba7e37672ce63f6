/*
 * Binds message rows into item views that are built in code, so the zero layout id passed to the
 * base class is never inflated. Each bind loads the sender icon, sets the title and a creation
 * time cut down to its day part, and shows or hides the unread marker from the read flag. It then
 * fills the body from the display text, or else from the raw content rendered as HTML.
 */
package com.pridavan.dyzx.adapter.message;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.message.MessageListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.message.MessageListItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import www.yishanxiang.R;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean.MsgInfo, BaseViewHolder> {

    /**
     * The input is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern and formatted again with
     * only the day part. Text that fails to parse is caught and returns an empty string, so the
     * time view is blanked rather than left stale.
     */
    public static String formatDate(String date) {
        String newDate = "";
        //原日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //新日期格式
        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            newDate = newSdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a fresh MessageListItemView, and the ids that convert looks up have
        // to exist inside that view.
        MessageListItemView messageListItemView = new MessageListItemView(getContext());
        return super.createBaseViewHolder(messageListItemView);
    }

    public MessageListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListBean.DataBean.MsgInfo item) {
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getMsgIcon(), (ImageView) holder.getView(R.id.iv_message_list));
        holder.setText(R.id.tv_message_list_title, item.getMessageTitle()).setText(R.id.tv_message_list_time, formatDate(item.getCreateDate()));
        // Only a read status of exactly "1" hides the count badge; any other value, null included,
        // shows it.
        if (TextUtils.equals("1", item.getReadStatus())) {//已读
            holder.setGone(R.id.tv_message_list_count, true);
        } else {//未读
            holder.setGone(R.id.tv_message_list_count, false);
        }
        TextView viewById = holder.getView(R.id.tv_message_list_content);
        // Non-empty display text takes priority. Otherwise the raw content is rendered as HTML,
        // and when both are empty the text is cleared so a recycled row does not keep its old
        // body.
        if (TextUtils.isEmpty(item.getMessageContentShow())) {
            if (TextUtils.isEmpty(item.getMessageContent())) {
                viewById.setText("");
            } else {
                viewById.setText(Html.fromHtml(item.getMessageContent()));
            }
        } else {
            viewById.setText(item.getMessageContentShow());
        }

    }
}
