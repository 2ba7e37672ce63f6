/*
 * Binds StudyClassListBean.ListBean entries into CurriculumCarView course cards that are built in
 * code. A null entry shows Broccoli placeholders over the cover and the learner text. A real entry
 * fills the cover, title, VIP mark, a learner count with the number enlarged and coloured,
 * comma-separated tags in a nested QuestionHelpTypeAdapter, and the price. The mode given to the
 * constructor decides how the top type label above the card is filled.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.question.CurriculumCarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class EvaPropStudyListAdapter extends BaseQuickAdapter<StudyClassListBean.ListBean, BaseViewHolder> {
    /**
     * Keeps every Broccoli placeholder created for null entries; the list only grows in this
     * class.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();
    /**
     * Picks the top-label branch: 2 chooses between professional and expert text from the free
     * flag, while 0, 1 and 3 use the same course-type mapping.
     */
    private int mode;

    public EvaPropStudyListAdapter(int mode) {
        // Layout id 0 is not used, because createBaseViewHolder supplies a CurriculumCarView
        // directly.
        super(0);
        this.mode = mode;
    }

    public void setSelectable(boolean isSelectable){

    }

    public void setEditable(boolean isEditable){

    }
    @Override
    protected void convert(BaseViewHolder helper, StudyClassListBean.ListBean item) {
        CurriculumCarView itemView = (CurriculumCarView) helper.itemView;
        itemView.realPriceTxt.setVisibility(View.VISIBLE);
        // Padding values come from TrackingCodes.dpInPixels for 12, 24, 12 and 0, and are set
        // again on each bind because views are recycled.
        itemView.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(0));

        // Hides the divider on the row whose layout position equals the last data index; e.g. with
        // 5 items only position 4 hides it.
        if (helper.getLayoutPosition() == getDefItemCount() - 1) {
            itemView.lineView.setVisibility(View.INVISIBLE);
        } else {
            itemView.lineView.setVisibility(View.VISIBLE);
        }

        // Null entries stand for loading rows and get placeholder animation in place of content.
        if (item == null) {
            //预览动画
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.image, R.id.textView);
            broccoli.show();
            broccoliList.add(broccoli);
        } else {
            //课程封面图
            GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getListCoverImg(), itemView.image);
            //课程标题
            itemView.curriculumTitle.setText(item.getScheduleNum());
            //会员标记
            if (TextUtils.equals("1", item.getIsVip())) {
                itemView.vipImg.setVisibility(View.VISIBLE);
            } else {
                itemView.vipImg.setVisibility(View.GONE);
            }

            String learned = String.format("%s人已学过", TextHelper.formatWanNumber(item.getStudentNums()));
            SpannableString learnedString = new SpannableString(learned);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
            // The last 4 characters are the fixed suffix 人已学过, so the colour and size spans cover
            // only the count; e.g. "350人已学过" has length 7 and spans 0 to 3, which is "350".
            learnedString.setSpan(colorSpan, 0, learned.length() - 4, 0);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils2.sp2px(getContext(), 16f));
            learnedString.setSpan(sizeSpan, 0, learned.length() - 4, 0);
            itemView.textView.setText(learnedString);

            List<String> labels = null;
            // Tags stay null when the label name is empty; otherwise they are split on commas,
            // e.g. "a,b" gives two tags.
            if (!TextUtils.isEmpty(item.getLabelName())) {
                labels = Arrays.asList(item.getLabelName().split(",").clone());
            }
            // A new tag adapter is made and attached on every bind, so the tags never come from
            // another row.
            BaseQuickAdapter<String, BaseViewHolder> adapter = new QuestionHelpTypeAdapter();
            itemView.recyclerTagView.setAdapter(adapter);
            adapter.setNewInstance(labels);

            //价格显示逻辑
            TextView topTxt = itemView.topTxt;
            // "1" in isFree shows 免费; otherwise the price shows with a ¥ prefix only when it is
            // non-empty.
            if (TextUtils.equals("1",item.getIsFree())) {
                itemView.realPriceTxt.setText("免费");
            } else if (!TextUtils.isEmpty(item.getFirst_training_price())) {
                itemView.realPriceTxt.setText("¥" + item.getFirst_training_price());
            }
            // The label starts hidden, and only the course-type branches for modes 0, 1 and 3 show
            // it again.
            topTxt.setVisibility(View.GONE);
            if (mode == 2) {
                // In mode 2 the text is chosen, but topTxt keeps the GONE set just above.
                if (TextUtils.equals(item.getIsFree(), "1")) {
                    topTxt.setText(getContext().getString(R.string.home_professional_courses));
                } else {
                    topTxt.setText(getContext().getString(R.string.expert_class));
                }
            } else if (mode == 0) {
                if (!TextUtils.isEmpty(item.getCourseType())) {
                    topTxt.setVisibility(View.VISIBLE);
                    // Course types "1", "4" and "5" set their own strings; any other non-empty
                    // type shows the label with whatever text it already holds.
                    switch (item.getCourseType()) {
                        case "1":
                            topTxt.setText(getContext().getString(R.string.study_tab_line_class));
                            break;
                        case "4":
                            topTxt.setText(getContext().getString(R.string.service_class));
                            break;
                        case "5":
                            topTxt.setText(getContext().getString(R.string.home_professional_courses));
                            break;
                        default:

                    }
                }
            } else if (mode == 1) {
                if (!TextUtils.isEmpty(item.getCourseType())) {
                    topTxt.setVisibility(View.VISIBLE);
                    switch (item.getCourseType()) {
                        case "1":
                            topTxt.setText(getContext().getString(R.string.study_tab_line_class));
                            break;
                        case "4":
                            topTxt.setText(getContext().getString(R.string.service_class));
                            break;
                        case "5":
                            topTxt.setText(getContext().getString(R.string.home_professional_courses));
                            break;
                        default:

                    }
                }
            } else if (mode == 3) {
                if (!TextUtils.isEmpty(item.getCourseType())) {
                    topTxt.setVisibility(View.VISIBLE);
                    switch (item.getCourseType()) {
                        case "1":
                            topTxt.setText(getContext().getString(R.string.study_tab_line_class));
                            break;
                        case "4":
                            topTxt.setText(getContext().getString(R.string.service_class));
                            break;
                        case "5":
                            topTxt.setText(getContext().getString(R.string.home_professional_courses));
                            break;
                        default:

                    }
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new CurriculumCarView(getContext()));
    }
}
