/*
 * Lists live-room questions, each with an avatar, a nickname, a time, collapsible question text
 * that starts with a label icon, and a delete action. convert builds the views in a
 * LiveAskItemView created in code. The delete text is shown only on the current user's own
 * questions, and its click is passed on, together with the question's details, to a
 * PassAdapterClickListener set from outside.
 */
package com.pridavan.dyzx.adapter.student.live;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.LiveAskBean;
import com.pridavan.dyzx.interfaces.PassAdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.live.LiveAskItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class LiveAskAdapter extends BaseQuickAdapter<LiveAskBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Read when a click happens, not when a row is bound, so it can be set after the list is
     * shown; while it is null, taps on delete do nothing.
     */
    private PassAdapterClickListener clickListener;
    public LiveAskAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, LiveAskBean.DataBean.RowsBean rowsBean) {
        if(rowsBean==null){
            return;
        }
        LiveAskItemView item = (LiveAskItemView) baseViewHolder.itemView;
        item.timeText.setText(rowsBean.getUpdateTime());
        if (rowsBean.getBaseStudent() != null) {
            item.nameText.setText(rowsBean.getBaseStudent().getNickName());
            GlideImageUtils.getInstance().loadPeopleImage(getContext(), rowsBean.getBaseStudent().getHeadPortrait(), item.headImage);
        } else {
            item.nameText.setText("");
        }
        // The four leading spaces give room for the icon span: the first two carry the image and
        // the other two act as a gap before the text.
        SpannableString content = new SpannableString("    " + rowsBean.getQuestionContent());
        ImageSpan labelImg1 = new ImageSpan(getContext(), R.mipmap.home_wenda_icon);
        // SPAN_INCLUSIVE_EXCLUSIVE covers characters 0 and 1, which the ImageSpan draws as the 问答
        // icon.
        content.setSpan(labelImg1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Caps the collapsed text at five lines before the content is passed to
        // PackUpUnfoidNewTextView.
        item.contentText.setMaxLine(5);
        item.contentText.contentTextShowDispose(content);
        // When the text view reports focus, the same spannable is applied again, so the icon and
        // text come back unchanged.
        item.contentText.setiTextOnClickListener(new PackUpUnfoidNewTextView.ITextOnClickListener() {
            @Override
            public void textOnFocus(View v) {
                item.contentText.contentTextShowDispose(content);
            }
        });
        // Compares the question's student id with the cached user's id; a matching id shows
        // delete, and a null or different id hides it.
        if(TextUtils.equals(rowsBean.getStudentId(), CacheStore.getUserInfo().getUserId())){
            item.deleteText.setVisibility(View.VISIBLE);
        }else{
            item.deleteText.setVisibility(View.GONE);
        }

        item.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    // Passes the displayed question text, the question id and the author's id
                    // along with the tapped view.
                    clickListener.onAdapterClick(v,item.contentText.contentTv.getText().toString(),rowsBean.getId(),rowsBean.getStudentId());
                }
            }
        });
    }

    public void setClickListener(PassAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new LiveAskItemView(getContext()));
    }
}
