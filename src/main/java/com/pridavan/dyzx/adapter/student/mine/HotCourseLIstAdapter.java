/*
 * Binds hot-course list rows into HotCourseListItemView rows that are built in code, not inflated
 * from a layout. A null item draws a Broccoli skeleton over the row's fields and stores it in a
 * list shared by all rows, and the next real item bound removes every stored skeleton at once. For
 * a real item, convert fills the cover, title, teacher-and-count summary, tag chips, price text
 * and course-type badge. Each optional view is reset before the code decides whether to show it,
 * so recycled rows carry nothing over.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.HotListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.mine.HotCourseListItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class HotCourseLIstAdapter extends BaseQuickAdapter<HotListBean.ListBean, BaseViewHolder> {
    /**
     * Skeletons created for null items across all rows; they are removed as a group, not per row,
     * when real data is bound.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    /**
     * Layout id 0 is never inflated because createBaseViewHolder below builds the row view in
     * code.
     */
    public HotCourseLIstAdapter() {
        super(0);
    }

    /**
     * Maps a rights-type code to its free-for-members label; null, empty, "1" or any unknown code
     * falls back to the generic label, e.g. "3" gives the 卓培计划 label and "7" gives the default.
     */
    private String getRightsTypeLabel(String type) {
        if (TextUtils.isEmpty(type)) {
            return "会员免费";
        }

        switch (type) {
            case "2":
                return "卓越父母课免费";
            case "3":
                return "卓培计划免费";
            case "4":
                return "卓越家族免费";
            case "5":
                return "中关免费";
            default:
                return "会员免费";
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HotListBean.ListBean item) {
        HotCourseListItemView view = (HotCourseListItemView) holder.itemView;
        // A null entry stands for a row that is still loading, so only the skeleton is drawn and
        // no field is read.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.tv_collect_item_title, R.id.iv_collect_item_img, R.id.tv_study_list_tag_one, R.id.tv_study_list_tag_two, R.id.tv_study_list_tag_three, R.id.tv_collect_item_introduce, R.id.learn_state, R.id.tv_collect_item_learned);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            if (placeholders != null) {
                // Removing every stored skeleton, not just this row's, assumes real data replaces
                // all loading rows in one update.
                for (Broccoli item2 : placeholders) {
                    item2.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(), view.imgView.imageView, R.color.color_f5f5f5);
            String itemName = item.getCourseName();
            CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
            instance.setContext(getContext());
            instance.setIconTitleChecked(view.titleTv, item.getIsCourseAiConfig(), itemName, item.getCourseType());

            String teachername = item.getTeacherNames();
            if (!TextUtils.isEmpty(item.getTeacherNames())) {
                try {
                    // Only the first name in a comma-separated teacher list is shown, e.g.
                    // "Li,Wang" gives "Li"; if splitting throws, the full string is kept.
                    String[] split = StringUtils.split(item.getTeacherNames(), ",");
                    if (split != null && split.length > 0) {
                        teachername = split[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Builds text such as "Li | 12讲  300人学过"; service courses (type "4") count in 期
                // instead of 讲.
                StringBuilder si = new StringBuilder()
                        .append(teachername)
                        .append(" | ")
                        .append(item.getChapterCounts())
                        .append(item.getCourseType().equals("4") ? "期  " : "讲  ")
                        .append(item.getStudentNums())
                        .append("人学过");
                // Type "1" rows show the teacher name alone and discard the counts built above.
                if (TextUtils.equals("1", item.getCourseType())) {
                    //  老师名称
                    si = new StringBuilder().append(teachername);
                }
                view.learnedTv.setText(si);

            } else {
                view.learnedTv.setText("");
            }

            BaseLabelView labelView = holder.getView(R.id.llay_collect_item_tag);
            List<String> otherString = null;
            if (!TextUtils.isEmpty(item.getLabelName())) {
                otherString = new ArrayList<>(Arrays.asList(item.getLabelName().split(",")));
            }
            List<String> copyList = new ArrayList<>();
            // Service courses not in status 3 keep at most their first two labels, so "a,b,c"
            // becomes [a, b]; other types keep every label.
            if (TextUtils.equals("4", item.getCourseType())) {
                if (item.getCourseStatus() != 3) {
                    if (otherString != null && otherString.size() > 2) {
                        copyList.add(otherString.get(0));
                        copyList.add(otherString.get(1));
                        otherString.clear();
                        otherString.addAll(copyList);
                    }
                }
            }
            if (otherString != null && otherString.size() > 0) {
                labelView.setVisibility(View.VISIBLE);
                labelView.createTag(otherString, R.color.color_79889F, 10, R.drawable.shape_round_f6f8fa_2);
            } else {
                labelView.setVisibility(View.GONE);
            }
            // Both views are hidden first because rows are recycled, then shown only for service
            // courses in status 1 or 2, with text such as 共计5期.
            view.appCourseNmbTv.setVisibility(View.GONE);
            view.hotApplyingIv.setVisibility(View.GONE);
            if (TextUtils.equals("4", item.getCourseType())) {
                if (item.getCourseStatus() == 1 || item.getCourseStatus() == 2) {
                    view.appCourseNmbTv.setVisibility(View.VISIBLE);
                    view.hotApplyingIv.setVisibility(View.VISIBLE);
                    view.appCourseNmbTv.setText("共计" + item.getHotClassNumber() + "期");
                }
            }

            holder.setGone(R.id.iv_image_class_vip, true);

            TextView learnState = holder.getView(R.id.learn_state);

            // A missing or unparsable price leaves 0.0, which hides the original-price text in the
            // member-free branch below.
            double courePrice = 0.0;
            String priceLabel;
            try {
                courePrice = Double.parseDouble(item.getCoursePrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Member-free courses show the rights label as the main price, plus the price in
            // noPriceTv when it is above zero; other courses show 免费 or the formatted price.
            if (TextUtils.equals("1", item.getIsFreeMembership())) {
                if (courePrice > 0) {
                    view.noPriceTv.setVisibility(View.VISIBLE);
                    view.noPriceTv.setText("¥" + CommonUtils.formatCount(item.getCoursePrice()));
                } else {
                    view.noPriceTv.setVisibility(View.GONE);
                }
                priceLabel = getRightsTypeLabel(item.getRightsType());
            } else {
                view.noPriceTv.setVisibility(View.GONE);
                if (TextUtils.equals("1", item.getIsFree()))
                    priceLabel = "免费";
                else
                    priceLabel = "¥" + CommonUtils.formatCount(item.getCoursePrice());
            }
            view.realPriceTxt.setVisibility(View.VISIBLE);
            view.realPriceTxt.setText(priceLabel);

            learnState.setVisibility(View.GONE);
            // Service courses replace all price text with the learning-state view, overriding
            // whatever the price logic set above.
            if (TextUtils.equals("4", item.getCourseType())) {
                learnState.setVisibility(View.VISIBLE);
                view.realPriceTxt.setVisibility(View.GONE);
                view.noPriceTv.setVisibility(View.GONE);

            }
            // This overrides the unconditional hide a few lines above, so the VIP badge follows
            // isVip.
            if (TextUtils.equals("1", item.getIsVip())) {
                holder.getView(R.id.iv_image_class_vip).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_image_class_vip).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getCourseType())) {
                view.imgView.textView.setVisibility(View.VISIBLE);
                String s = item.getCourseType();
                // 65535 is the largest char value and matches no case, so unknown types hide the
                // label.
                char typeIndex = 65535;

                // The hash of a one-character string is its char code, so 49, 52 and 53 select
                // "1", "4" and "5"; the equals check rules out other strings that share the hash.
                switch (s.hashCode()) {
                    case 49:
                        if (s.equals("1")) {
                            typeIndex = 0;
                        }
                        break;
                    case 52:
                        if (s.equals("4")) {
                            typeIndex = 1;
                        }
                        break;
                    case 53:
                        if (s.equals("5")) {
                            typeIndex = 2;
                        }
                        break;
                }

                // Types 1, 4 and 5 each set their own string resource as the badge text; any other
                // non-empty type hides the badge.
                switch (typeIndex) {
                    case 0:
                        view.imgView.textView.setText(getContext().getString(R.string.study_tab_line_class));
                        break;
                    case 1:
                        view.imgView.textView.setText(getContext().getString(R.string.service_class));
                        break;
                    case 2:
                        view.imgView.textView.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                    default:
                        view.imgView.textView.setVisibility(View.GONE);
                        break;
                }
            } else {
                view.imgView.textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The viewType argument is ignored; every row gets a freshly built HotCourseListItemView.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new HotCourseListItemView(getContext()));
    }


    /**
     * Strips every skeleton but leaves the list filled, unlike convert, so the same Broccoli
     * objects are processed again at the next real bind.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            Broccoli broccoli = placeholders.get(i);
            broccoli.removeAllPlaceholders();
        }
    }
}
