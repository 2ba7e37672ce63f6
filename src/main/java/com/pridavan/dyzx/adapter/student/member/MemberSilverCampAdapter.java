/*
 * Binds each camp row of a RecyclerView: name, subtitle, total and apply texts, a cover image
 * loaded through Glide at screen width minus 60dp, and a nested vertical list of levels drawn by
 * MemberSilverLevelAdapter. The expanded flag lives on the Camp bean, so convert restores it on
 * every rebind and a tap on the head flips it. The apply button passes the camp to the listener
 * set through setApplyListener, if one is set. Both taps are ignored when ActivityStack reports a
 * rapid click. The last row's bottom margin is set to zero, and every other row gets the margin
 * captured from the first bound row.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.member.MemberSilverBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Description:全部白银营列表适配器
 */

public class MemberSilverCampAdapter extends BaseQuickAdapter<MemberSilverBean.Camp, BaseViewHolder> {
    /**
     * Bottom margin of the item layout, read on the first bind. The value -1 means it has not been
     * read yet, and because the test is "< 0", a layout margin of 0 is still recorded.
     */
    private int originalBottomMargin = -1;
    private OnApplyClickListener applyListener;

    public interface OnApplyClickListener {
        void onApply(MemberSilverBean.Camp camp);
    }

    public MemberSilverCampAdapter() {
        super(R.layout.item_member_silver_camp);
    }

    private static String nonNullText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Null views are skipped. When expanded, the level list is shown and the arrow sits at 0
     * degrees. When collapsed, the list is GONE, so it takes no space, and the arrow turns 180
     * degrees.
     */
    private void updateExpandState(View levelContainer, ImageView arrowView, boolean expanded) {
        if (levelContainer != null) {
            levelContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (arrowView != null) {
            arrowView.setRotation(expanded ? 0f : 180f);
        }
    }

    /**
     * Holders are recycled, so the margin is reset on every bind: a holder that was last may later
     * show a middle item and needs the original margin back. With 5 items, position 4 gets 0 and
     * positions 0 to 3 get the captured margin.
     */
    private void updateBottomMargin(BaseViewHolder holder) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (originalBottomMargin < 0) {
            originalBottomMargin = marginLayoutParams.bottomMargin;
        }

        List<MemberSilverBean.Camp> data = getData();
        boolean isLast = data != null && holder.getLayoutPosition() == data.size() - 1;
        marginLayoutParams.bottomMargin = isLast ? 0 : originalBottomMargin;
        itemView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Decodes in ARGB_8888, never upscales (AT_MOST), and keeps only the source data in the disk
     * cache. For a positive width, the height passed is Integer.MIN_VALUE, which equals Glide's
     * SIZE_ORIGINAL, so only the width limits the decoded size.
     */
    private static RequestOptions createImageOptions(int width) {
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        if (width > 0) {
            options.override(width, Integer.MIN_VALUE);
        }
        return options;
    }

    /**
     * The flag is written to the bean before the views change, so a later rebind of this position
     * shows the same state.
     */
    private void toggleExpanded(MemberSilverBean.Camp camp, RecyclerView levelContainer, ImageView arrowView, View clickedView) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        boolean expanded = !camp.isExpanded();
        camp.setExpanded(expanded);
        updateExpandState(levelContainer, arrowView, expanded);
    }

    /**
     * With no listener set, a tap does nothing after the rapid-click check.
     */
    private void onApplyClicked(MemberSilverBean.Camp camp, View clickedView) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        if (applyListener != null) {
            applyListener.onApply(camp);
        }
    }

    public void setApplyListener(OnApplyClickListener applyListener) {
        this.applyListener = applyListener;
    }

    @Override

    protected void convert(BaseViewHolder helper, MemberSilverBean.Camp item) {
        if (item == null) {
            return;
        }

        TextView tvName = helper.getView(R.id.tv_member_silver_camp_name);
        TextView tvSub = helper.getView(R.id.tv_member_silver_camp_sub);
        TextView tvTotal = helper.getView(R.id.tv_member_silver_camp_total);
        TextView tvApply = helper.getView(R.id.tv_member_silver_apply);
        View head = helper.getView(R.id.ll_member_silver_camp_head);
        ImageView arrowView = helper.getView(R.id.iv_member_silver_camp_arrow);
        ImageView iconView = helper.getView(R.id.iv_member_silver_camp_pic);
        RecyclerView levelRecycler = helper.getView(R.id.rv_member_silver_level);

        tvName.setText(nonNullText(item.getName()));
        tvSub.setText(nonNullText(item.getSub()));
        tvTotal.setText(nonNullText(item.getTotalText()));
        // A null or empty apply text falls back to a fixed label.
        tvApply.setText(TextUtils.isEmpty(item.getApplyText()) ? "立即报名" : item.getApplyText());
        if (iconView != null) {
            String picUrl = item.getPicUrl();
            if (TextUtils.isEmpty(picUrl)) {
                iconView.setImageResource(R.mipmap.member_silver_system_card);
            } else {
                // For example, a 1080px screen at density 3 gives 1080 - 180 = 900px. If the
                // result is zero or negative, the full screen width is used instead, with a
                // minimum of 1.
                int screenWidth = ScreenUtils2.getScreenWidth(getContext());
                int targetWidth = screenWidth - ScreenUtils2.dp2px(getContext(), 60.0F);
                if (targetWidth <= 0) {
                    targetWidth = Math.max(1, screenWidth);
                }
                Glide.with(getContext())
                        .load(picUrl)
                        .apply(createImageOptions(targetWidth))
                        .placeholder(R.mipmap.member_silver_system_card)
                        .into(iconView);
            }
        }

        // Restores the state saved on the bean, because the recycled views may still show another
        // camp's expansion.
        updateExpandState(levelRecycler, arrowView, item.isExpanded());

        // The listener is replaced on every bind and captures this item and these views, so a
        // recycled head always toggles the camp it currently shows.
        head.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            toggleExpanded(item, levelRecycler, arrowView, v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$convert$0$GIO0");
        });

        // A fresh adapter and layout manager are created on each bind. The levels are copied into
        // a new list, so the nested adapter does not hold the bean's list, and a null list becomes
        // an empty one.
        MemberSilverLevelAdapter levelAdapter = new MemberSilverLevelAdapter();
        levelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        levelRecycler.setAdapter(levelAdapter);
        List<MemberSilverBean.Camp.Level> levels = item.getLevels();
        levelAdapter.setNewInstance(levels == null ? new ArrayList<>() : new ArrayList<>(levels));
        levelAdapter.setOnItemClickListener((adapter, baseView, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            MemberSilverBean.Camp.Level level = levelAdapter.getItem(position);
        });
        tvApply.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onApplyClicked(item, v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$convert$2$GIO1");
        });
        // Runs after binding, so the last-row check uses the adapter's current data size.
        updateBottomMargin(helper);
    }
}
