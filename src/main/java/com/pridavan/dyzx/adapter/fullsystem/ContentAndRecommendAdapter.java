/*
 * Binds one introduction entry of a second-level sort into a ContentAndRecommendView: a scheme
 * image, an optional two-colour third-sort title, and a nested list of recommendations driven by
 * FullSystemRecommendAdapter. Rows with a third sort show the recommendations in the centred list,
 * with a background chosen by row parity. Other rows use the lower list with its own heading.
 * Tapping a recommendation routes through RouteNavigator to an article page or to one of two
 * course pages, with the bundle chosen by recommend type, course type and chapter id. The share
 * link from setShareLink is read at tap time and sent only to the article route.
 */
package com.pridavan.dyzx.adapter.fullsystem;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.fullsystem.ContentAndRecommendView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * FullSystemDetailsItemAdapter.bindRecommend supplies the items and builds a new instance of this
 * adapter each time a second-level sort is shown.
 */
public class ContentAndRecommendAdapter extends BaseQuickAdapter<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO, BaseViewHolder> {
    /**
     * Starts empty, so the article route gets an empty string rather than null when no link was
     * set.
     */
    private String shareLink = "";

    /**
     * Layout id 0 is passed because createBaseViewHolder builds each row in code rather than
     * inflating a layout resource.
     */
    public ContentAndRecommendAdapter(@Nullable List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContentAndRecommendView view = new ContentAndRecommendView(getContext());
        return super.createBaseViewHolder(view);
    }

    /**
     * Runs on every bind, so the nested adapter and its click listener are rebuilt each time a row
     * comes back into view.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO item) {
        ContentAndRecommendView view = (ContentAndRecommendView) viewHolder.itemView;
        view.imageContent.setVisibility(View.VISIBLE);
        GlideImageUtils.getInstance().loadCenterInside(getContext(), item.getSchemeImg(), view.imageContent);

        // Even adapter positions (0, 2, 4) count as left and odd ones as right; only the
        // third-sort branch uses this, to alternate backgrounds.
        boolean isLeft = viewHolder.getAdapterPosition() % 2 == 0;
        // The copy backs both the nested adapter and the click handler, so the bounds check and
        // lookups below match the displayed list.
        List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO.RecommendInfoDTO> recommendInfoDTOList = new ArrayList<>();
        recommendInfoDTOList.addAll(item.getRecommendInfo());
        BaseQuickAdapter<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO.RecommendInfoDTO, BaseViewHolder> recommendAdapter =
                new FullSystemRecommendAdapter(recommendInfoDTOList);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops taps that ActivityStack judges too close to the previous one, so a double
                // tap does not open two pages.
                if (ActivityStack.isRapidClick())
                    return;
                // Taps whose position is outside the copied list are ignored rather than indexing
                // past its end.
                if (position < 0 || position >= recommendInfoDTOList.size())
                    return;
                LogUtils.log("TAG", "点击item");
                // Recommend type 1 opens the article page keyed by the baike id; any other type is
                // treated as a course.
                if (recommendInfoDTOList.get(position).getRecommendType() == 1) {
                    //跳转到百科文章详情
                    Bundle bundle = new Bundle();
                    bundle.putString("baikeID", recommendInfoDTOList.get(position).getBaiKeId());
                    bundle.putString("shareLink", shareLink);
                    RouteNavigator.navigate(getContext(), "0", "/activity/baikeagearticledetails", bundle, "1");
                } else {
                    Bundle bundle = new Bundle();
                    // Default is the single course page. Course type 1 goes to the list page with
                    // courseType "1". Types other than 1 and 4 stay on the single page with
                    // courseType "5" plus schedule, title and chapter. Type 4 with a chapter id
                    // does the same and overwrites the "4" just stored. Type 4 without a chapter
                    // id goes to the list page with courseType "4".
                    String id = "/activity/coursedetail";
                    if (recommendInfoDTOList.get(position).getCourseType() == 1) {
                        bundle.putString("courseId", recommendInfoDTOList.get(position).getCourseId());
                        bundle.putString("courseType", "1");
                        id = "/activity/coursedetaillist";
                    } else {
                        if (recommendInfoDTOList.get(position).getCourseType() != 4) {
                            bundle.putString("courseType", "5");
                            bundle.putString("scheduleId", recommendInfoDTOList.get(position).getCourseScheduleId());
                            bundle.putString("title", recommendInfoDTOList.get(position).getTitleName());
                            bundle.putString("chapterId", recommendInfoDTOList.get(position).getChapterId());
                        } else {
                            bundle.putString("courseId", recommendInfoDTOList.get(position).getCourseId());
                            bundle.putString("courseType", "4");
                            if (!TextUtils.isEmpty(recommendInfoDTOList.get(position).getChapterId())) {
                                bundle.putString("courseType", "5");
                                bundle.putString("scheduleId", recommendInfoDTOList.get(position).getCourseScheduleId());
                                bundle.putString("title", recommendInfoDTOList.get(position).getTitleName());
                                bundle.putString("chapterId", recommendInfoDTOList.get(position).getChapterId());
                            } else {
                                id = "/activity/coursedetaillist";
                            }
                        }
                    }
                    RouteNavigator.navigate(getContext(), "0", id, bundle, "0");
                }
            }
        });

        // The branch is chosen by the third-sort value, while the shown text comes from the
        // third-sort name, trimmed before its length is measured.
        if (!TextUtils.isEmpty(item.getThirdSort())) {
            String title = item.getThirdSortName().trim();
            SpannableString spannableString = new SpannableString(title);
            // Longer titles get the first colour on all but the last two characters and the second
            // colour on those two; for five characters the spans cover 0–3 and 3–5. Titles of two
            // characters or fewer are drawn wholly in the second colour.
            if (title.length() > 2) {
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#000000"));
                spannableString.setSpan(colorSpan1, 0, title.length() - 2, 0);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#F92C1B"));
                spannableString.setSpan(colorSpan2, title.length() - 2, title.length(), 0);
            } else {
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#F92C1B"));
                spannableString.setSpan(colorSpan1, 0, title.length(), 0);
            }

            view.tvThirdSort.setText(spannableString);

            // With a third sort, only the centred list is visible and gets the adapter; the lower
            // list and its heading are hidden.
            view.layoutContentTitle.setVisibility(View.VISIBLE);
            view.recommendViewCenter.setVisibility(View.VISIBLE);
            view.recommendView.setVisibility(View.GONE);

            view.layoutCommendTitle.setVisibility(View.GONE);
            view.recommendViewCenter.setAdapter(recommendAdapter);

            // Odd positions use the first background, title and arrow set and even positions the
            // second, so neighbouring rows alternate.
            if (!isLeft) {
                view.layoutContent.setBackgroundResource(R.drawable.shape_color_fff4e0_12);
                view.tvThirdSort.setBackgroundResource(R.mipmap.system_growth_third_sort_title_bg_1);
                view.ivRight.setImageResource(R.mipmap.system_growth_third_sort_right_icon_1);
            } else {
                view.layoutContent.setBackgroundResource(R.drawable.shape_color_fff1ef_12);
                view.tvThirdSort.setBackgroundResource(R.mipmap.system_growth_third_sort_title_bg_2);
                view.ivRight.setImageResource(R.mipmap.system_growth_third_sort_right_icon_2);
            }


        } else {
            // Without a third sort, the row gets a fixed background, the title and centred list
            // are hidden, and the lower list with its heading is shown.
            view.layoutContent.setBackgroundResource(R.drawable.shape_color_fff4e8_12);
            view.layoutContentTitle.setVisibility(View.GONE);
            view.recommendViewCenter.setVisibility(View.GONE);
            view.recommendView.setVisibility(View.VISIBLE);

            view.layoutCommendTitle.setVisibility(View.VISIBLE);
            view.layoutCommendTitle.setVisibility(View.VISIBLE);
            view.recommendView.setVisibility(View.VISIBLE);
            view.recommendView.setAdapter(recommendAdapter);

            // The heading is hidden again when there is nothing to recommend.
            if (recommendInfoDTOList.isEmpty()) {
                view.layoutCommendTitle.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Also reaches rows already bound, because their tap listeners read this field only when a tap
     * happens.
     */
    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
