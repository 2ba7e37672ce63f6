/*
 * Binds a list of posts into PassLoveListItem cells, with a skeleton mode for null rows and a
 * picture area that is hidden, a single sized image, or a nine-cell grid. A null item covers the
 * text views with Broccoli placeholders and records each Broccoli in a list; clearPlaceholders
 * later removes every recorded placeholder. yearMonthMode is fixed at construction, passed to the
 * item view, and switches the time display between split year and month/day views and the plain
 * time text. Tapping the single image opens the library's preview screen with the collected image
 * list.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.PassLoveListBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.student.home.PassLoveListItem;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class PassLoveListAdapter extends BaseQuickAdapter<PassLoveListBean.DataDTO.RowsDTO, BaseViewHolder> {


    /**
     * Also shapes the item view itself, because it is passed to the PassLoveListItem constructor.
     */
    private boolean yearMonthMode;
    /**
     * Every Broccoli created for a null row; this class only ever adds to the list, so each
     * clearPlaceholders call goes over all of them again.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();

    public PassLoveListAdapter(boolean yearMonthMode) {
        super(0);
        this.yearMonthMode = yearMonthMode;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new PassLoveListItem(getContext(), yearMonthMode));
    }

    @Override
    protected void convert(BaseViewHolder helper, final PassLoveListBean.DataDTO.RowsDTO item) {
        PassLoveListItem itemView = (PassLoveListItem) helper.itemView;
        // A null row is a loading skeleton: placeholders cover the six text views instead of
        // filling them.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{
                    R.id.tv_pass_love_list_title, R.id.tv_pass_love_list_time, R.id.tv_pass_love_list_content,
                    R.id.tv_pass_love_list_share, R.id.tv_pass_love_list_comment, R.id.tv_pass_love_list_like});
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            if (yearMonthMode) {
                // Expects the time as three dash-separated parts; for example, "A-B-C" shows "A"
                // as the year and "B/C" as month/day.
                String[] split = item.getTime().split("-");
                helper.setText(R.id.tv_sc_year, split[0]);
                helper.setText(R.id.tv_sc_month, split[1] + "/" + split[2]);
                // The plain time view is hidden in this mode because the year and month/day views
                // already show the time.
                helper.getView(R.id.tv_pass_love_list_time)
                        .setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_pass_love_list_time)
                        .setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_pass_love_list_title, item.getTitle())
                    .setText(R.id.tv_pass_love_list_time, item.getTime())
                    .setText(R.id.tv_pass_love_list_comment, item.getCommentNum())
                    .setText(R.id.tv_pass_love_list_like, item.getThumbUpNum());
            TextView textView = helper.getView(R.id.tv_pass_love_list_content);
            // The description and the appended label each get their own color from the two
            // setForegroundColor calls.
            SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(getContext(), item.getDesc());
            builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_565656));
            builder.setText("全文");
            builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.study_class_homework_full));
            textView.setText(builder.build());
            TextView tvPassLoveListLike = helper.getView(R.id.tv_pass_love_list_like);
            // Only status "1" shows the selected star; any other value, null included, shows the
            // unselected one.
            if (TextUtils.equals(item.getThumbUpStatus(), "1")) {
                tvPassLoveListLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.sc_star_sel, 0, 0, 0);
            } else {
                tvPassLoveListLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.sc_star_unsel, 0, 0, 0);
            }

            NineGridView ngvPassLoveList = helper.getView(R.id.ngv_pass_love_list);
            ImageView image_circle_single_pic = helper.getView(R.id.image_circle_single_pic);
            final ArrayList<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
            // Each url fills both thumbnail and big image. A list longer than nine is cut to its
            // first nine urls.
            if (item.getImgUrlList() != null) {
                if (item.getImgUrlList().size() > 9) {
                    for (int i = 0; i < 9; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(item.getImgUrlList().get(i));
                        info.setBigImageUrl(item.getImgUrlList().get(i));
                        imageInfos.add(info);
                    }
                } else {
                    for (String imgs : item.getImgUrlList()) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(imgs);
                        info.setBigImageUrl(imgs);
                        imageInfos.add(info);
                    }
                }
            }

            // Chooses the picture layout from the url count: none hides both views, exactly one
            // uses the standalone ImageView, and two or more use the grid.
            if (item.getImgUrlList() == null || item.getImgUrlList().size() == 0) {
                ngvPassLoveList.setVisibility(View.GONE);
                image_circle_single_pic.setVisibility(View.GONE);
            } else if (item.getImgUrlList().size() == 1) {
                ngvPassLoveList.setVisibility(View.GONE);
                image_circle_single_pic.setVisibility(View.VISIBLE);
                String imgurl = imageInfos.get(0).getThumbnailUrl();
                if (imgurl.contains("width=") && imgurl.contains("&height")) {
                    // size the single picture from the width/height given in its url
                    String w = imgurl.substring(imgurl.indexOf("width=") + 6, imgurl.indexOf("&height"));
                    // Height is everything after "&height=", so it parses as a number only when
                    // height is the url's last parameter.
                    String h = imgurl.substring(imgurl.indexOf("&height=") + 8);
                    int width = CommonUtils.parseIntFloor(w, 0);
                    int height = CommonUtils.parseIntFloor(h, 0);
                    // isp, half the screen width, caps the longer side, and defaultSize is the
                    // minimum for either side; on a 1080px-wide screen, isp is 540 and defaultSize
                    // is (540 - 38) / 3 = 167.
                    int isp = ScreenUtils2.getScreenWidth(getContext()) / 2;
                    int defaultSize = (isp - 38) / 3;

                    int diyWidth = 0;
                    int diyHeight = 0;
                    // The longer side becomes isp and the other is scaled by the aspect ratio in
                    // integer math, so 800x400 on a 1080px screen gives 540 by 270. A side below
                    // defaultSize is raised to it, so 1000x100 gives 540 by 167 instead of 540 by
                    // 54.
                    if (width > height) {
                        diyWidth = isp;
                        diyHeight = height * isp / width;
                    } else if (width == height) {
                        diyWidth = isp;
                        diyHeight = isp;
                    } else {
                        diyHeight = isp;
                        diyWidth = width * isp / height;
                    }
                    if (diyHeight < defaultSize) {
                        diyHeight = defaultSize;
                    }
                    if (diyWidth < defaultSize) {
                        diyWidth = defaultSize;
                    }
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(diyWidth, diyHeight);
                    linearParams.topMargin = TrackingCodes.dpInPixels.get(6);
                    image_circle_single_pic.setLayoutParams(linearParams);
                } else {
                    // Without size values in the url, the picture is a square half the screen
                    // width on each side.
                    int w = ScreenUtils2.getScreenWidth(getContext()) / 2;
                    int h = w;
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(w, h);
                    linearParams.topMargin = TrackingCodes.dpInPixels.get(6);
                    image_circle_single_pic.setLayoutParams(linearParams);
                }
                GlideImageUtils.getInstance().loadDrawable(getContext(), imageInfos.get(0).getThumbnailUrl(), image_circle_single_pic);
                image_circle_single_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        // A second tap arriving too soon is ignored, so the preview does not open
                        // twice.
                        if (ActivityStack.isRapidClick()) return;
                        // The cached saveQzImg string is forwarded to the preview under the same
                        // key.
                        String qzImg = CacheStore.getStringValue("saveQzImg");
                        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("saveQzImg", qzImg);
                        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfos);
                        // The preview opens on the first, and here only, image.
                        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(0, 0);
                    }
                });
            } else {
                ngvPassLoveList.setVisibility(View.VISIBLE);
                image_circle_single_pic.setVisibility(View.GONE);
                // The grid is shown only when CacheStore.isAgreed() returns true; otherwise it
                // stays hidden even with two or more images.
                if (!CacheStore.isAgreed()) {
                    ngvPassLoveList.setVisibility(View.GONE);
                } else {
                    ngvPassLoveList.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfos, CacheStore.getStringValue("saveQzImg")));
                }

            }
        }
    }

    /**
     * Call after real rows replace the null skeleton rows so the placeholder overlays are removed.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

}
