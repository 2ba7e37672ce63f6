/*
 * Binds each course row of a list to a code-built item view, choosing the tag, cover, title, time
 * and address lines, and the bottom buttons from the row's learnStatus, courseType and related
 * string flags. convert drives each bind: it either covers the row with Broccoli placeholders and
 * stops, or clears every stored placeholder and fills the row. It hands the bottom views to
 * bindButtons, the apply text to bindApplyClick, and the two bottom layouts to bindItemClicks.
 * Every click goes to one shared IMineCourseAdapterClickListener with the position, the clicked
 * view, the item and the adapter's own viewType. The listener tells the actions apart by the view.
 */
package com.pridavan.dyzx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.interfaces.IMineCourseAdapterClickListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.course.MineCourseNewItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * Holds no row data of its own. Row state comes from the BaseQuickAdapter item list, and the
 * fields below are shared by every row.
 */
public class MineCourseNewListAdapter extends BaseQuickAdapter<MineCourseListBean.DataListBean.RowsBean, BaseViewHolder> {
    /**
     * May be null. Every click handler checks it before forwarding, so a null listener turns all
     * clicks into no-ops.
     */
    private IMineCourseAdapterClickListener clickListener;
    /**
     * Read on every convert call. While true, rows show placeholder shapes instead of data; it is
     * changed through setShowPlaceholders.
     */
    private boolean showPlaceholders = false;
    /**
     * Passed unchanged as the last argument of every onAdapterClick call. It is separate from the
     * RecyclerView view type that createBaseViewHolder receives and ignores.
     */
    private int viewType = 1;

    /**
     * Collects one Broccoli per row bound in placeholder mode. The first data bind removes them
     * all and empties the list.
     */
    private List<Broccoli> placeholders = new ArrayList<>();


    public MineCourseNewListAdapter(IMineCourseAdapterClickListener listener, int type) {
        // Layout id 0 is passed because createBaseViewHolder builds the row view in code and never
        // inflates a layout.
        super(0);
        this.clickListener = listener;
        this.viewType = type;
    }

    /**
     * Item点击事件
     */
    private void bindItemClicks(final int position, final MineCourseListBean.DataListBean.RowsBean courseDetail, Object... params) {
        // params is null only when a caller passes an explicit null array. convert always passes
        // two views.
        if (params == null) {
            return;
        }

        // The order is fixed by the caller: index 0 is the left button layout and index 1 is the
        // right one. Swapping them in convert would swap nothing visible, but a non-RelativeLayout
        // would throw ClassCastException.
        RelativeLayout taskRlay = (RelativeLayout) params[0];
        RelativeLayout diktatRlay = (RelativeLayout) params[1];

        if (taskRlay == null || diktatRlay == null) {
            return;
        }

        // Both layouts send the same position and item captured at bind time. The listener
        // distinguishes left from right only by the view argument v.
        taskRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the click autotrack injector record the click before the app's own handling
                // runs.
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(position, v, courseDetail, viewType);
                }
            }
        });

        diktatRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(position, v, courseDetail, viewType);
                }
            }
        });
    }


    /**
     * 申请助教会务
     *
     * @param position
     * @param courseDetail
     * @param applyLasv
     */
    private void bindApplyClick(final int position, final MineCourseListBean.DataListBean.RowsBean courseDetail,
                                TextView applyLasv) {
        // Passes an empty time, so the future-time check in setApplyStatus is skipped and the view
        // is never hidden from here.
        setApplyStatus(applyLasv, courseDetail.getCourseType(), courseDetail.getConferenceApplyStatus(), "");
        applyLasv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    // Only the "-1" status, which is the state labelled as still applicable,
                    // forwards the click. Rows showing "1", "2" or "10" keep their label but
                    // ignore taps.
                    if (courseDetail.getConferenceApplyStatus().equals("-1")) {
                        clickListener.onAdapterClick(position, v, courseDetail, viewType);
                    }

                }
            }
        });
    }

    /**
     * 按钮事件
     */
    private void bindButtons(Context context, final MineCourseListBean.DataListBean.RowsBean courseDetail, Object... params) {
        if (params == null) {
            return;
        }
        // The cast order must match the argument order in convert: bottom bar, left layout, right
        // layout, left text, divider, right text, then the small left text.
        LinearLayout bottomLlay = (LinearLayout) params[0];
        RelativeLayout leftRlay = (RelativeLayout) params[1];
        RelativeLayout rightRlay = (RelativeLayout) params[2];
        TextView leftTv = (TextView) params[3];
        View lineTv = (View) params[4];
        TextView rightTv = (TextView) params[5];
        TextView leftBtnTv = (TextView) params[6];


        // Rows are recycled, so the surplus text is hidden and any certificate icon is cleared
        // first. In this method only showSurplusNumber shows the former, and only the certificate
        // branch sets the latter.
        leftBtnTv.setVisibility(View.GONE);
        leftTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        //已定金，未补尾款的部分，显示
        if (TextUtils.equals("1", courseDetail.getIsDepositFee()) && TextUtils.equals("2", courseDetail.getPayStatus())) {
            bottomLlay.setVisibility(View.VISIBLE);
            leftRlay.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.GONE);
            rightRlay.setVisibility(View.GONE);
            leftTv.setText("您已支付定金，请尽快补缴尾款");
            leftTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            leftRlay.setBackgroundResource(R.drawable.shape_round_eeeeee_45);

            return;
        }

        // For learnStatus "1" the left button is shown. With scheduleFlag "1" it is red with white
        // text and the remaining-seat text; otherwise it is grey with grey text and no seat count.
        if (courseDetail.getLearnStatus().equals("1")) {
            bottomLlay.setVisibility(View.VISIBLE);
            leftRlay.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.GONE);
            rightRlay.setVisibility(View.GONE);

            if ("1".equals(courseDetail.getScheduleFlag())) {
                leftTv.setText(R.string.mine_course_on_line_overdue_text);
                leftTv.setTextColor(ContextCompat.getColor(context, R.color.white));

                // “线下课程：签到”
                if ("1".equals(courseDetail.getCourseType())) {
                    // The right sign-in button joins the left one only for courseType "1" with
                    // signInOnSite "1". Other courseType "1" rows keep just the left button.
                    if ("1".equals(courseDetail.getSignInOnSite())) {
                        lineTv.setVisibility(View.GONE);
                        rightRlay.setVisibility(View.VISIBLE);

                        rightTv.setText(R.string.mine_course_the_sign_in_text);
                        rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                        rightRlay.setBackgroundResource(R.drawable.shape_round_eb9735_45);
                    }
                }

                leftRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);

                showSurplusNumber(leftBtnTv, courseDetail);

            } else {
                leftRlay.setVisibility(View.VISIBLE);
                lineTv.setVisibility(View.GONE);
                rightRlay.setVisibility(View.GONE);

                leftTv.setText(R.string.mine_course_expect_text);
                leftTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                leftRlay.setBackgroundResource(R.drawable.shape_round_eeeeee_45);
            }
        } else if (courseDetail.getLearnStatus().equals("2")) {
            // For learnStatus "2", types "1", "2", "3" and "6" get a sign-in button. Only type "1"
            // with flag "1" adds the red left button beside it and moves sign-in to the orange
            // right button.
            if ("1".equals(courseDetail.getCourseType()) || "2".equals(courseDetail.getCourseType()) ||
                    "3".equals(courseDetail.getCourseType()) || "6".equals(courseDetail.getCourseType())) {
                bottomLlay.setVisibility(View.VISIBLE);
                //“调课+签到”的情况
                if ("1".equals(courseDetail.getFlag()) && "1".equals(courseDetail.getCourseType())) {
                    leftRlay.setVisibility(View.VISIBLE);
                    lineTv.setVisibility(View.GONE);
                    rightRlay.setVisibility(View.VISIBLE);
                    leftTv.setText(R.string.mine_course_course_change_the_date_text);
                    leftTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightTv.setText(R.string.mine_course_the_sign_in_text);
                    rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightRlay.setBackgroundResource(R.drawable.shape_round_eb9735_45);
                    leftRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);

                } else {
                    leftRlay.setVisibility(View.VISIBLE);
                    lineTv.setVisibility(View.GONE);
                    rightRlay.setVisibility(View.GONE);
                    leftTv.setText(R.string.mine_course_the_sign_in_text);
                    leftTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    leftRlay.setBackgroundResource(R.drawable.shape_round_eb9735_45);
                }
            } else if ("5".equals(courseDetail.getCourseType()) || "4".equals(courseDetail.getCourseType())) {
                bottomLlay.setVisibility(View.VISIBLE);
                // Types "4" and "5" get a single red left button. The two-button layout needs all
                // three of flag "1", courseType "4" and bizType "0", so type "5" never gets it.
                if ("1".equals(courseDetail.getFlag()) && "4".equals(courseDetail.getCourseType()) && "0".equals(courseDetail.getBizType())) {
                    leftRlay.setVisibility(View.VISIBLE);
                    lineTv.setVisibility(View.GONE);
                    rightRlay.setVisibility(View.VISIBLE);
                    leftTv.setText(R.string.mine_course_course_change_the_date_text);
                    leftTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightTv.setText(R.string.mine_course_on_line_atonce_text);
                    rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightRlay.setBackgroundResource(R.drawable.shape_round_eb9735_45);
                    leftRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);

                } else {
                    leftRlay.setVisibility(View.VISIBLE);
                    lineTv.setVisibility(View.GONE);
                    rightRlay.setVisibility(View.GONE);
                    leftTv.setText(R.string.mine_course_on_line_atonce_text);
                    leftTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    leftRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                }
            } else {
                bottomLlay.setVisibility(View.GONE);
            }

        } else if (courseDetail.getLearnStatus().equals("3")) {
            // For learnStatus "3", type "5" shows only the right button. Types "4" and "1" may
            // show the certificate button, and type "4" also shows the right button. A type "1"
            // row with isHaveCert not "1" therefore keeps a visible bottom bar with all its
            // buttons hidden.
            if ("4".equals(courseDetail.getCourseType()) || "5".equals(courseDetail.getCourseType()) || "1".equals(courseDetail.getCourseType())) {
                bottomLlay.setVisibility(View.VISIBLE);

                leftRlay.setVisibility(View.GONE);
                lineTv.setVisibility(View.GONE);
                rightRlay.setVisibility(View.GONE);

                if (!"4".equals(courseDetail.getCourseType()) && !"1".equals(courseDetail.getCourseType()) ) {
                    rightRlay.setVisibility(View.VISIBLE);
                    rightTv.setText(R.string.mine_course_on_line_goon_text);
                    rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                } else {

                    if ("1".equals(courseDetail.getIsHaveCert())) {
                        leftRlay.setVisibility(View.VISIBLE);
                        leftTv.setText("查看证书");
                        leftTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
                        // Padding comes from TrackingCodes.dpValues at key 16, and the certificate
                        // icon is placed at the start edge. The reset at the top of this method
                        // removes both for the next row using this view.
                        leftTv.setCompoundDrawablePadding(TrackingCodes.dpValues.get(16).intValue());
                        leftTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mine_course_certificate, 0, 0, 0);
                        leftRlay.setBackgroundResource(R.drawable.shape_round_box_eb4035_45);
                    }
                    if ("4".equals(courseDetail.getCourseType())) {
                        rightRlay.setVisibility(View.VISIBLE);
                        rightTv.setText(R.string.mine_course_on_line_goon_text);
                        rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                        rightRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                    }
                }

            } else {
                bottomLlay.setVisibility(View.GONE);
            }
        } else {
            // Any other learnStatus, such as "4", shows a single right button only for types "4"
            // and "5" and hides the bar for the rest.
            if ("4".equals(courseDetail.getCourseType()) || "5".equals(courseDetail.getCourseType())) {
                bottomLlay.setVisibility(View.VISIBLE);
                leftRlay.setVisibility(View.GONE);
                lineTv.setVisibility(View.GONE);
                rightRlay.setVisibility(View.VISIBLE);
                rightTv.setText(R.string.mine_course_on_line_goon_text);
                rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                rightRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);

            } else {
                bottomLlay.setVisibility(View.GONE);
            }
        }


        //定制化陪跑的课单
        if (courseDetail.getCourseType().equals("8")) {
            bottomLlay.setVisibility(View.VISIBLE);
            leftRlay.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.GONE);
            rightRlay.setVisibility(View.GONE);
            leftTv.setText(R.string.mine_course_on_line_atonce_text);
            leftTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            leftRlay.setBackgroundResource(R.drawable.shape_round_eb4035_45);
        }

    }

    /**
     * 剩余名额的处理
     *
     * @param leftBtnTv
     * @param courseDetail
     */
    private void showSurplusNumber(TextView leftBtnTv, MineCourseListBean.DataListBean.RowsBean courseDetail) {
        // The text is made visible before the value is checked. A value such as "-3" is clamped
        // and shown as 剩余名额0, and a non-integer string makes Integer.parseInt throw
        // NumberFormatException.
        leftBtnTv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(courseDetail.getSurplusNumber())) {
            int surplusNumber = Integer.parseInt(courseDetail.getSurplusNumber());
            leftBtnTv.setText("剩余名额" + (surplusNumber >= 0 ? surplusNumber : 0));
        }
    }

    /**
     * 给文字设置左边的Drawable
     */
    private void setTextWithIcon(Context context, TextView textView, int iconId, String textContent) {
        // With iconId 0 only the text changes. Any start drawable already on the view is left in
        // place.
        if (iconId == 0) {
            textView.setText(textContent);
        } else {
            textView.setText(textContent);
            // Icon spacing is read from TrackingCodes.dpValues at key 5.
            textView.setCompoundDrawablePadding(TrackingCodes.dpValues.get(5).intValue());
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
        }
    }

    /**
     * 课程标题的显示
     */
    private void setCourseTitle(TextView textView, MineCourseListBean.DataListBean.RowsBean dataListBean) {
        String mCourseTitle = "";
        // When isDefinition is "1", customTheme wins unless it is exactly "". For example,
        // customTheme "" with activitySubject "Reading" gives "Reading".
        if (dataListBean.getIsDefinition().equals("1")) {
            mCourseTitle = dataListBean.getCustomTheme().equals("") ? dataListBean.getActivitySubject() : dataListBean.getCustomTheme();
        } else {
            mCourseTitle = dataListBean.getCourseName();
            // Otherwise the course name is used, followed by a space and the
            // TextHelper.toStationName result when classArea is non-empty.
            if (!TextUtils.isEmpty(dataListBean.getClassArea()))
                mCourseTitle += (" " + TextHelper.toStationName(dataListBean.getClassArea()));
        }

        textView.setText(mCourseTitle);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a fresh MineCourseNewItemView, whatever viewType is requested, which
        // is why the constructor passes layout id 0.
        return super.createBaseViewHolder(new MineCourseNewItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCourseListBean.DataListBean.RowsBean item) {
        // A null item leaves the recycled view exactly as it was last bound.
        if (item == null) return;
        MineCourseNewItemView itemView = (MineCourseNewItemView)holder.itemView;

        LinearLayout bottomLlay = holder.getView(R.id.mine_course_bottom_llay);
        TextView teachingTv = holder.getView(R.id.tv_study_offline_class_teaching);


        // In placeholder mode the bottom bar is hidden and the listed views are covered with
        // placeholder shapes. The Broccoli is stored so a later data bind can remove it, and the
        // return skips all data binding and click wiring.
        if (showPlaceholders) {
            bottomLlay.setVisibility(View.GONE);
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{
                    R.id.mine_course_hint_tv,
                    R.id.mine_course_title_tv,
                    R.id.mine_course_img_iv,
                    R.id.mine_course_course_type_tv,
                    R.id.mine_course_get_time_tv,
                    R.id.mine_course_address_tv,
                    R.id.course_issue_course_btn_tv
            });
            broccoli.show();
            placeholders.add(broccoli);

            return;
        } else {
            // The first data bind after placeholder mode removes placeholders from every row that
            // collected one, not just this holder, and then empties the list.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
        }

        RelativeLayout taskRlay = holder.getView(R.id.mine_course_course_left_rlay);
        RelativeLayout diktatRlay = holder.getView(R.id.mine_course_right_rlay);

        TextView mineCourseCourseLeftBtn = holder.getView(R.id.mine_course_course_left_tv);
        TextView mineCourseleftBtn = holder.getView(R.id.mine_course_left_btn_cm_tv);

        TextView mineCourseCourseRightBtn = holder.getView(R.id.mine_course_right_tv);

        View mineCourseLineTv = holder.getView(R.id.mine_course_line_tv);


        TextView rightBtn = holder.getView(R.id.course_issue_course_btn_tv);

        // Both views are reset for the recycled row. bindButtons may hide the bar again, and the
        // apply section below decides whether teachingTv is shown.
        bottomLlay.setVisibility(View.VISIBLE);
        teachingTv.setVisibility(View.GONE);

        // The argument order is the contract read by index inside bindButtons.
        bindButtons(getContext(), item,
                bottomLlay,
                taskRlay,
                diktatRlay,
                mineCourseCourseLeftBtn,
                mineCourseLineTv,
                mineCourseCourseRightBtn,
                mineCourseleftBtn
        );

        TextView bottomHintText = holder.getView(R.id.mine_course_hint_tv);
        // The hint view stays hidden on every branch below. Only its text and colour are updated
        // for learnStatus "2", "3" and "4".
        bottomHintText.setVisibility(View.GONE);

        if (item.getLearnStatus().equals("2")) {
            bottomHintText.setVisibility(View.GONE);
            bottomHintText.setTextColor(getContext().getResources().getColor(R.color.color_ff9A08));
            bottomHintText.setText("期待您的参课");
        } else if (item.getLearnStatus().equals("3")) {
            bottomHintText.setVisibility(View.GONE);
            if ("1".equals(item.getCourseType())) {
                bottomHintText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                bottomHintText.setText("期待你的下次报名");
            } else if ("4".equals(item.getCourseType()) || "5".equals(item.getCourseType())) {
                bottomHintText.setTextColor(getContext().getResources().getColor(R.color.color_9cad62));
                bottomHintText.setText("期待你的继续学习");
            } else {
                bottomHintText.setVisibility(View.GONE);
                bottomHintText.setText("");
            }
        } else if (item.getLearnStatus().equals("4")) {
            bottomHintText.setVisibility(View.GONE);
            bottomHintText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            bottomHintText.setText("退课中");
        }

        if (item.getLearnStatus().equals("2")) {
            bottomHintText.setVisibility(View.GONE);
        }
        TextView title = holder.getView(R.id.mine_course_title_tv);
        // Type "5" titles show only the schedule number, and other types append it to the course
        // name. For types "2", "3" and "6", setCourseTitle later replaces this title.
        if ("5".equals(item.getCourseType())) {
            title.setText(item.getScheduleNum());
        } else {
            title.setText(item.getCourseName() + item.getScheduleNum());
        }


        RoundedImagView roundedImagView = holder.getView(R.id.mine_course_img_iv);


        // Each courseType sets the tag text and background. Types "1", "4", "5" and "8" load the
        // cover image with Glide, using colour f5f5f5 as the error fallback, while "2", "3" and
        // "6" use bundled icons.
        if ("1".equals(item.getCourseType())) {
            rightBtn.setText("线下课");
            rightBtn.setBackgroundResource(R.drawable.shape_round_color_f92c1b22);
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getDetailCoverImg(), roundedImagView,
                    R.color.color_f5f5f5);
        } else if ("2".equals(item.getCourseType())) {
            rightBtn.setText("公开课");
            roundedImagView.setImageResource(R.mipmap.gkk_book_icon);
            rightBtn.setBackgroundResource(R.drawable.shape_round_color_gkkf92c1b22);
            setCourseTitle(title, item);
        } else if ("3".equals(item.getCourseType())) {
            rightBtn.setText("传爱公益课");
            roundedImagView.setImageResource(R.mipmap.cak_book_icon);
            rightBtn.setBackgroundResource(R.drawable.shape_round_color_cakf92c1b22);
            setCourseTitle(title, item);
        } else if ("4".equals(item.getCourseType())) {
            rightBtn.setText("研修课");
            rightBtn.setBackgroundResource(R.drawable.shape_round_color_pxyf92c1b22);
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getDetailCoverImg(), roundedImagView,
                    R.color.color_f5f5f5);
            // bizType "1" replaces the type "4" tag text but keeps its background and cover.
            if ("1".equals(item.getBizType())) {
                rightBtn.setText("卓越父母成长营");
            }
        } else if ("5".equals(item.getCourseType())) {
            rightBtn.setText("专业课");
            rightBtn.setBackgroundResource(R.drawable.shape_round_color_zykf92c1b22);
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getDetailCoverImg(), roundedImagView,
                    R.color.color_f5f5f5);
        } else if ("6".equals(item.getCourseType())) {
            // 根据 courseSecondType 显示标签和图标
            rightBtn.setBackgroundResource(R.drawable.shape_round_color_dsh92c1b22);
            setCourseTitle(title, item);
            // The tag text and icon come from courseSecondType. Values outside "1", "2", "4", "5",
            // "6" and "8" set neither here.
            if ("1".equals(item.getCourseSecondType())) {
                rightBtn.setText("读书会");
                roundedImagView.setImageResource(R.mipmap.dsh_book_icon);
            } else if ("2".equals(item.getCourseSecondType())) {
                rightBtn.setText("嘉年华");
                roundedImagView.setImageResource(R.mipmap.jnh_book_icon);
            } else if ("4".equals(item.getCourseSecondType())) {
                rightBtn.setText("汇报课");
                roundedImagView.setImageResource(R.mipmap.hbk_book_icon);
            } else if ("5".equals(item.getCourseSecondType())) {
                rightBtn.setText("卓越父母课会员课");
                roundedImagView.setImageResource(R.mipmap.yxfm_book_icon);
            } else if ("6".equals(item.getCourseSecondType())) {
                rightBtn.setText("P团卓越陪学营");
                roundedImagView.setImageResource(R.mipmap.ptzy_book_icon);
            } else if ("8".equals(item.getCourseSecondType())) {
                rightBtn.setText("赋能课");
                roundedImagView.setImageResource(R.mipmap.fnk_book_icon);
            }
        } else if ("8".equals(item.getCourseType())) {
            rightBtn.setText("定制化陪跑");
            rightBtn.setBackgroundResource(R.drawable.shape_round_color_cd15e9);
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getDetailCoverImg(), roundedImagView,
                    R.color.color_f5f5f5);
       }

        TextView courseTypeTv = holder.getView(R.id.mine_course_course_type_tv);
        // The course-type line is blanked for every row.
        courseTypeTv.setText("");

        TextView timeTv = holder.getView(R.id.mine_course_get_time_tv);
        TextView addressTv = holder.getView(R.id.mine_course_address_tv);
        // The address line starts hidden and is shown only by the sign-in branches below. The time
        // line starts visible.
        addressTv.setVisibility(View.GONE);
        timeTv.setVisibility(View.VISIBLE);
        // The time line's label, source field and icon depend on learnStatus and courseType. For
        // example, learnStatus "2" with type "1" shows the sign-in time and the class address,
        // while type "4" shows gainDate.
        if (item.getLearnStatus().equals("1")) {
            String getTime = "资产获得时间：" + item.getGainDate();
            setTextWithIcon(getContext(), timeTv, R.drawable.specia_coure_icon, getTime);
        } else if (item.getLearnStatus().equals("2")) {
            if ("4".equals(item.getCourseType()) || "5".equals(item.getCourseType())) {
                String getTime = "资产获得时间：" + item.getGainDate();
                setTextWithIcon(getContext(), timeTv, R.drawable.specia_coure_icon, getTime);
            } else {
                String signTime = "签到时间：" + item.getSignTime();
                setTextWithIcon(getContext(), timeTv, R.mipmap.mine_course_time, signTime);
                addressTv.setVisibility(View.VISIBLE);
                String classAddress = "签到地点：" + item.getClassAddress();
                setTextWithIcon(getContext(), addressTv, R.mipmap.mine_course_dz, classAddress);
            }
        } else if (item.getLearnStatus().equals("3")) {
            if ("4".equals(item.getCourseType()) || "5".equals(item.getCourseType()) || "2".equals(item.getCourseType())
                    || "3".equals(item.getCourseType()) || "6".equals(item.getCourseType())) {
                String getTime = "参课时间：" + item.getGainDate();
                setTextWithIcon(getContext(), timeTv, R.drawable.specia_coure_icon, getTime);
            } else {
                // This branch shows gainDate under the sign-in label, and it covers type "1" and
                // any type not listed in the condition above.
                String getTime = "签到时间：" + item.getGainDate();
                setTextWithIcon(getContext(), timeTv, R.mipmap.mine_course_time, getTime);
                addressTv.setVisibility(View.VISIBLE);
                String classAddress = "签到地点：" + item.getClassAddress();
                setTextWithIcon(getContext(), addressTv, R.mipmap.mine_course_dz, classAddress);
            }
        } else if (item.getLearnStatus().equals("4")) {
            String getTime = "退课时间：" + item.getDropCourseTime();
            // The drop time is shown with no icon, so setTextWithIcon only sets the text.
            setTextWithIcon(getContext(), timeTv, 0, getTime);
        }

        // The apply text is hidden by default and can appear only for learnStatus "2".
        // bindApplyClick then sets its label and click behaviour.
        teachingTv.setVisibility(View.GONE);
        if (item.getLearnStatus().equals("2")) {
            // Type "1" needs scheduleStatus "1" to offer the apply action.
            if ("1".equals(item.getCourseType()) && "1".equals(item.getScheduleStatus())) {
                teachingTv.setVisibility(View.VISIBLE);
                bindApplyClick(holder.getLayoutPosition(), item, teachingTv);
            } else if ("2".equals(item.getCourseType()) || "3".equals(item.getCourseType())
                    || "6".equals(item.getCourseType())) {

                // Type "6" with courseSecondType "1" is excluded, while types "2", "3" and other
                // type "6" rows show it.
                if ("6".equals(item.getCourseType())&&"1".equals(item.getCourseSecondType())) {
                    teachingTv.setVisibility(View.GONE);
                } else {
                    teachingTv.setVisibility(View.VISIBLE);
                    bindApplyClick(holder.getLayoutPosition(), item, teachingTv);
                }

            } else {
                teachingTv.setVisibility(View.GONE);
            }
        }

        // 定制化陪跑的课单显示
        if (item.getCourseType().equals("8")) {
            // Like the override in bindButtons, courseType "8" replaces whatever time line the
            // learnStatus branches produced and hides the address line.
            addressTv.setVisibility(View.GONE);

            String getTime = "参课时间：" + item.getGainDate();
            setTextWithIcon(getContext(), timeTv, R.drawable.specia_coure_icon, getTime);
        }



        // The position is read once here and captured by the two bottom-button listeners.
        bindItemClicks(holder.getLayoutPosition(), item,
                taskRlay,
                diktatRlay
        );

        // Unlike the bottom buttons, the cover image listener reads getLayoutPosition when the
        // click happens.
        roundedImagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), view, item, viewType);
                }
            }
        });
    }

    /**
     * 申请助教会务状态
     *
     * @param view
     * @param courseType
     * @param conferenceApplyStatus
     * @param conferenceAssistantTime
     */
    public void setApplyStatus(TextView view, String courseType, String conferenceApplyStatus, String conferenceAssistantTime) {
        // A null view makes the call a no-op.
        if (view == null) {
            return;
        }
        // This is the default applicable label. It stays when the status is empty or is not one of
        // "1", "2" or "10".
        String status = "申请助教会务";

        boolean isApply = true;
        if (!TextUtils.isEmpty(conferenceApplyStatus)) {
            // Mapping: "1" gives 已录入, "2" gives 已申请 and "10" gives 审批中, each styled as not
            // applicable. "-1" and any unlisted value such as "3" keep the applicable style and
            // label.
            switch (conferenceApplyStatus) {
                case "-1":
                    isApply = true;
                    break;
                case "1":
                    isApply = false;
                    status = "已录入";
                    break;
                case "2":
                    isApply = false;
                    status = "已申请";
                    break;
                case "10":
                    isApply = false;
                    status = "审批中";
                    break;
            }
        }

        // The applicable state uses a red outline with red text, and the other states use a grey
        // fill with black text.
        if (isApply) {
            view.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        } else {
            // 已录入/ 已申请/ 审批中
            view.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        view.setText(status);

        // A non-empty time is checked by DateUtils2.isFutureTime. If it is not in the future the
        // view is hidden. Nothing here makes it visible again.
        if (!TextUtils.isEmpty(conferenceAssistantTime)) {
            boolean flog = DateUtils2.isFutureTime(conferenceAssistantTime);
            if (!flog) {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only changes the flag. Rows already bound keep their current look until convert runs for
     * them again.
     */
    public void setShowPlaceholders(boolean showPlaceholders) {
        this.showPlaceholders = showPlaceholders;
    }
}
