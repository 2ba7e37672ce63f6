/*
 * Binds each homework entry: course and chapter headings, the expandable homework text, an
 * optional AI correction comment, the like count with liker avatars, and two clickable areas. The
 * areas report to an AdapterClickListener set through setClickListener, with type 0 for delete and
 * type 1 for entering the homework. Nothing is reported while no listener is set. The item view is
 * built in code, so layout id 0 goes to the base class.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.MineHomeworkBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.PackUpUnfoidNewTwoTextView;
import com.pridavan.dyzx.view.ThreeHeadView;
import com.pridavan.dyzx.view.student.mine.MineHomeworkItemView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class MineHomeworkAdapter extends BaseQuickAdapter<MineHomeworkBean.ListBean, BaseViewHolder> {
    /**
     * Optional receiver of row clicks; it is read when a click happens, so it can be set or
     * replaced after rows are bound.
     */
    private AdapterClickListener clickListener;

    public MineHomeworkAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MineHomeworkItemView view = new MineHomeworkItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineHomeworkBean.ListBean item) {
        // Course name and schedule number are joined with no separator. The subtitle fills the
        // chapter index into the my_homework_sub format and then appends the chapter name.
        helper.setText(R.id.tv_mine_homework_title, item.getCourseName() + item.getScheduleNum())
                .setText(R.id.tv_mine_homework_sub, String.format(getContext().getString(R.string.my_homework_sub), item.getChapterIndex()) + item.getChapterName());

        PackUpUnfoidNewTwoTextView mContentTv = helper.getView(R.id.tv_mine_homework_content);
        mContentTv.contentTextShowDispose(item.getHomeworkContent());
        TextView mCommentTv = helper.getView(R.id.tv_mine_homework_comment);
        // The comment block is shown only for non-empty AI correction text, and it is hidden
        // otherwise so a recycled row loses any earlier comment.
        if (!TextUtils.isEmpty(item.getAiCorrectContent())) {
            helper.setGone(R.id.ll_mine_homework_comment, false);
            String aiCorrectContent = item.getAiCorrectContent();
            //从第七位到末尾
            String substring = StringUtils.substring(aiCorrectContent, 6);
            // StringUtils.substring drops the first six characters and returns an empty string for
            // shorter text. The rest is shown folded to two lines with blue 展开/收起 toggles and a
            // margin of 16 × 7 = 112.
            new ExpandTextUtils(getContext())
                    .setMaxLine(2)
                    .setFoldStr("收起")
                    .setExpandStr("展开")
                    .setMargin(16 * 7)
                    .setColorStr("#4E9FFF")
                    .show(mCommentTv, substring);
        } else {
            helper.setGone(R.id.ll_mine_homework_comment, true);
        }

        TextView mLikeTv = helper.getView(R.id.tv_mine_homework_like);
        mLikeTv.setText(item.getAgreeNum() + "人觉得很赞");

        LinearLayout mDeleteLl = helper.getView(R.id.ll_mine_homework_delete);
        // Listeners are reattached on every bind. The position is read from the holder when the
        // click happens, not captured at bind time, so it stays current after items move.
        mDeleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO auto-tracking SDK before the adapter's own
                // handling.
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(helper.getLayoutPosition(), null, 0);
                }
            }
        });

        //3个学员头像
        ThreeHeadView threeHeadView = helper.getView(R.id.ll_mine_homework_threehead);
        // Avatars are shown only for a non-null, non-empty list; otherwise the view is hidden,
        // which also clears a recycled row.
        if (item.getAgreeStudentHeadPortraits() != null && item.getAgreeStudentHeadPortraits().size() > 0){
            threeHeadView.setVisibility(View.VISIBLE);
            threeHeadView.addHomeHead(item.getAgreeStudentHeadPortraits());
        }else {
            threeHeadView.setVisibility(View.GONE);
        }

        //进入
        LinearLayout mEnterLl = helper.getView(R.id.ll_mine_homework_enter);
        mEnterLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(helper.getLayoutPosition(), null, 1);
                }
            }
        });
    }


    /**
     * Replaces any earlier listener; passing null silences both clickable areas.
     */
    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
