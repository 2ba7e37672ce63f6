/*
 * Renders expert consultation records in a BaseQuickAdapter, using ExpertsConsultItemView rows
 * built in code. A null item stands for a loading row: convert covers the row's child views with
 * Broccoli skeleton placeholders and keeps each Broccoli in broccoliList, and the first real item
 * bound then strips placeholders from every saved instance and empties the list. For real items,
 * convert fills in the content, avatar, up to three knowledge tags and the teacher name. It then
 * maps the string codes for consult way, withdraw status, answer status and questionnaire state
 * onto icons, button texts and backgrounds, and highlightRange styles part of the hint text.
 */
package com.pridavan.dyzx.adapter.student.expert;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.student.expert.ExpertsConsultItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyExpertConsultAdapter extends BaseQuickAdapter<MyExpertsConsultBean.DataBean.RowsBean, BaseViewHolder> {


    //用来保存骨架屏布局
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public MyExpertConsultAdapter() {
        // Layout id 0 is passed because createBaseViewHolder is overridden to build the row in
        // code, so no layout resource is inflated on that path.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        ExpertsConsultItemView itemView = new ExpertsConsultItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyExpertsConsultBean.DataBean.RowsBean item) {
        ExpertsConsultItemView expertsConsultItemView = (ExpertsConsultItemView) helper.itemView;
        // A null item marks a row that is still loading, shown as skeleton blocks over the listed
        // child views.
        if (item == null) {
            Broccoli mBroccoli = new Broccoli();
            int[] ids = {R.id.tv_content, R.id.tv_expert_consult_name, R.id.name_title, R.id.iv_avatar, R.id.my_experts_item_tag_tv3, R.id.my_experts_item_tag_tv2, R.id.my_experts_item_tag_tv, R.id.item_linear, R.id.item_btn0, R.id.item_btn1};
            mBroccoli.addPlaceholders(expertsConsultItemView, ids);
            mBroccoli.show();
            broccoliList.add(mBroccoli);
        } else {

            // Placeholders are removed from every stored instance, not just this row's, and the
            // list is cleared so the next null item starts a fresh set.
            if (broccoliList != null) {
                for (Broccoli mBroccoli : broccoliList) {
                    mBroccoli.removeAllPlaceholders();
                }
                broccoliList.clear();

            }


            // Three leading spaces make room for the icon: the ImageSpan over index 0 to 1
            // replaces the first space and leaves two spaces before the text, so "abc" shows as
            // icon, space, space, "abc".
            SpannableString content = new SpannableString("   " + item.getConsultContent());
            ImageSpan imageSpan = new ImageSpan(getContext(), R.mipmap.ask_small_icon);
            content.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content, content);

            CircleImageView circleImageView = helper.getView(R.id.iv_avatar);
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getPersonalPortrait(), circleImageView, R.mipmap.lecturer);
            TextView tv1 = helper.getView(R.id.tag1);
            TextView tv2 = helper.getView(R.id.tag2);
            TextView tv3 = helper.getView(R.id.tag3);
            // All three tag views are hidden first, so a count below three, including zero or a
            // null list, leaves the unused ones hidden on recycled rows.
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            if (item.getKnowledgeGraphNames() != null) {
                if (item.getKnowledgeGraphNames().size() == 1) {
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    tv1.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(0), 5));
                } else if (item.getKnowledgeGraphNames().size() == 2) {
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(0), 5));
                    tv2.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(1), 5));
                } else if (item.getKnowledgeGraphNames().size() == 2) {
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv1.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(0), 5));
                    tv2.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(1), 5));
                    tv3.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(2), 5));
                } else if (item.getKnowledgeGraphNames().size() > 2) {
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv1.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(0), 5));
                    tv2.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(1), 5));
                    tv3.setText(TextHelper.truncate(item.getKnowledgeGraphNames().get(2), 5));
                }
            }


            LinearLayout linear = helper.getView(R.id.item_linear);
            TextView btn0 = helper.getView(R.id.item_btn0);
            TextView btn1 = helper.getView(R.id.item_btn1);

            View spaceview = helper.getView(R.id.space_view);
            ImageView ivAnswerd = helper.getView(R.id.iv_answered);
            LinearLayout ll_status = helper.getView(R.id.ll_status);
            TextView status = helper.getView(R.id.status);

            // Consult way "1" and "2" pick the label text and left icon; any other value leaves
            // the status view with its previous text and icon.
            if (TextUtils.equals("1", item.getConsultWay())) {
                status.setText("电话咨询");
                status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_phone_zx,0,0,0);
            } else if (TextUtils.equals("2", item.getConsultWay())) {
                status.setText("直播咨询");
                status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_live_zx,0,0,0);
            }

            ImageView ivWithdraw = helper.getView(R.id.iv_withdraw);
            TextView seektv = helper.getView(R.id.tv_seektv);
            // The hint text and live section start hidden, and only the answer code "1" branch
            // below can show them again.
            seektv.setVisibility(View.GONE);
            LinearLayout linearLayout = helper.getView(R.id.live_linear);
            View view = helper.getView(R.id.live_view);
            linearLayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

            // The withdraw status string is mapped to a byte first; an unrecognised value leaves
            // -1, which matches no case, so the withdraw icon keeps its previous visibility. A
            // null status throws NullPointerException at the string switch.
            String statuss = item.getWithdrawStatus();
            byte withdrawType = -1;
            switch (statuss) {
                case "0":
                    withdrawType = 0;
                    break;

                case "1":
                    withdrawType = 1;
                    break;

                case "2":
                    withdrawType = 2;
                    break;
            }
            // "0" hides the icon, while "1" and "2" show it with one of two withdraw images.
            switch (withdrawType) {
                case 0:
                    ivWithdraw.setVisibility(View.GONE);
                    break;

                case 1:
                    ivWithdraw.setVisibility(View.VISIBLE);
                    ivWithdraw.setImageResource(R.mipmap.ic_is_withdraw);
                    break;

                case 2:
                    ivWithdraw.setVisibility(View.VISIBLE);
                    ivWithdraw.setImageResource(R.mipmap.ic_on_withdraw);
                    break;
            }

            helper.setText(R.id.name_title, item.getTeacherName());

            // Answer codes "1", "2" and "3" map to 0, 1 and 2; any other code skips every branch,
            // so the status row, buttons and answered icon keep their values from the previous
            // bind. A null code throws at the switch.
            String status1 = item.getAnswerStatus();
            byte answerType = -1;
            switch (status1) {
                case "1":
                    answerType = 0;
                    break;

                case "2":
                    answerType = 1;
                    break;

                case "3":
                    answerType = 2;
                    break;
            }
            switch (answerType) {
                // Answer code "1" shows only the questionnaire button, with no second button or
                // spacer, and a consult way of "2" also reveals the live section.
                case 0:
                    ll_status.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    spaceview.setVisibility(View.GONE);
                    btn1.setVisibility(View.GONE);
                    ivAnswerd.setVisibility(View.GONE);
                    if (TextUtils.equals("2", item.getConsultWay())) {
                        linearLayout.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }


                    // Questionnaire state "0" uses white text on the solid red background and also
                    // shows the hint, while "1" and "2" both use red text on the light background
                    // and differ only in the button text.
                    if (TextUtils.equals("0", item.getIsQuestionnaire())) {
                        btn0.setTextColor(getContext().getResources().getColor(R.color.white));
                        linear.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                        btn0.setText("填写问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_questionnaire, 0, 0, 0);
                        seektv.setVisibility(View.VISIBLE);

                        // Range 4 to 8 covers the four characters inside the quotation marks,
                        // which sit at indexes 3 and 8, so only the quoted questionnaire name is
                        // red and bold.
                        highlightRange("请填写“咨询问卷”，如实填写后预约才算成功哦~", seektv, 4, 8);
                    } else if (TextUtils.equals("1", item.getIsQuestionnaire())) {

                        btn0.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                        linear.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                        btn0.setText("查看问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                    } else if (TextUtils.equals("2", item.getIsQuestionnaire())) {

                        btn0.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                        linear.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                        btn0.setText("编辑问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                    }
                    break;

                // Answer code "2" adds the spacer and the second button in the filled red style;
                // the questionnaire button follows the same three states as above but never shows
                // the hint text.
                case 1:
                    ll_status.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    spaceview.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.VISIBLE);
                    ivAnswerd.setVisibility(View.GONE);
                    btn1.setText("评价");
                    btn1.setTextColor(this.getContext().getResources().getColor(R.color.white));
                    btn1.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);

                    if (TextUtils.equals("0", item.getIsQuestionnaire())) {
                        btn0.setTextColor(getContext().getResources().getColor(R.color.white));
                        linear.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                        btn0.setText("填写问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_questionnaire, 0, 0, 0);
                    } else if (TextUtils.equals("1", item.getIsQuestionnaire())) {

                        btn0.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                        linear.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                        btn0.setText("查看问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                    } else if (TextUtils.equals("2", item.getIsQuestionnaire())) {

                        btn0.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                        linear.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                        btn0.setText("编辑问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                    }
                    break;

                // Answer code "3" has the same layout as code "2", but the second button uses red
                // text on an outlined background.
                case 2:
                    ll_status.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    spaceview.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.VISIBLE);
                    ivAnswerd.setVisibility(View.GONE);
                    btn1.setText("查看评价");
                    btn1.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                    btn1.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);

                    if (TextUtils.equals("0", item.getIsQuestionnaire())) {
                        btn0.setTextColor(getContext().getResources().getColor(R.color.white));
                        linear.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                        btn0.setText("填写问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_questionnaire, 0, 0, 0);
                    } else if (TextUtils.equals("1", item.getIsQuestionnaire())) {

                        btn0.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                        linear.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                        btn0.setText("查看问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                    } else if (TextUtils.equals("2", item.getIsQuestionnaire())) {

                        btn0.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                        linear.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                        btn0.setText("编辑问卷");
                        btn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                    }
                    break;
            }
        }

    }


    /**
     * Applies the colour #EB4035 and bold to characters from start inclusive to end exclusive,
     * then sets the whole text; start and end must lie within the text's length or setSpan throws.
     */
    private void highlightRange(String text, TextView tv, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        //start为需要高亮的字体的开始，end是需要高亮字体的结束
        spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }



}
