/*
 * Binds special-class direction beans into cells sized so three fit across the screen. A cell's
 * look is chosen by its adapter position modulo 3, cycling through three styles, not by anything
 * in the bean. The bean supplies the name, tag text, purchased flag and selection. Null items show
 * Broccoli skeletons, which the first real bind clears all at once. Purchased items are drawn
 * grey, disabled and unselected, and return early before the normal styling.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.SpecialClassDirectionBean;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 专项班方向列表
 */
public class SpecialClassDirectionAdapter extends BaseQuickAdapter<SpecialClassDirectionBean, BaseViewHolder> {

    /**
     * Skeletons from every row, cleared together by clearPlaceholders.
     */
    private final List<Broccoli> placeholders = new ArrayList<>();

    public SpecialClassDirectionAdapter() {
        super(R.layout.item_special_direction);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialClassDirectionBean item) {
        // 计算每个子项宽度：(屏幕宽度 - 左右边距 - 间距) / 3
        int screenWidth = ScreenUtils2.getScreenWidth(getContext());
        // Suppose the screen is 1080 px wide and the two dp values come to 96 and 78 px. Then the
        // total is 174, and itemWidth = (1080 − 174) / 3 = 302.
        int horizontalPadding = ScreenUtils2.dp2px(getContext(), 32f);
        int itemSpacing = ScreenUtils2.dp2px(getContext(), 26f);
        int totalSpacing = horizontalPadding + itemSpacing;
        // Integer division drops any remainder, so the three cells may fall a pixel or two short
        // of the available width.
        int itemWidth = (screenWidth - totalSpacing) / 3;

        // 设置子项宽度
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Sizing runs before the null check, so skeleton cells already have the final cell width.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = itemWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        helper.itemView.setLayoutParams(layoutParams);

        // A null item is a loading cell: it gets a placeholder over its cover, name and tag.
        if (item == null) {
            // 骨架屏
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders((ViewGroup) helper.itemView, R.id.iv_cover, R.id.tv_name, R.id.tv_tag);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }

        // Removes skeletons from every row, not just this one.
        clearPlaceholders();

        // 根据 position 确定类型：0=学霸, 1=躺平, 2=天赋
        int position = helper.getAdapterPosition();
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
        // position; clamping to 0 falls back to the first style.
        if (position < 0) position = 0;
        // For example, position 4 gives 1 ("tangping"), position 5 gives 2 ("tianfu"), and
        // position 6 gives 0 ("xueba").
        int index = position % 3; // 循环使用类型
        String type;
        switch (index) {
            case 1:
                type = "tangping"; // 躺平
                break;
            case 2:
                type = "tianfu"; // 天赋
                break;
            case 0:
            default:
                type = "xueba"; // 学霸
                break;
        }

        // 封面图
        ImageView coverImg = helper.getView(R.id.iv_cover);
        // 名称
        TextView tvName = helper.getView(R.id.tv_name);
        // 标签
        LinearLayout llTag = helper.getView(R.id.ll_tag);
        TextView tvTag = helper.getView(R.id.tv_tag);
        ImageView ivTagIcon = helper.getView(R.id.iv_tag_icon);

        // 已购买状态
        if (item.isHasSelectedInitial()) {
            // 灰色显示
            coverImg.setImageResource(getGrayIconResId(type));
            // ARGB grey shared by the name and the "已购买" tag.
            tvName.setTextColor(0xFF999999);
            tvName.setText(item.getName());

            // 显示"已购买"标签
            llTag.setVisibility(View.VISIBLE);
            llTag.setBackgroundResource(R.drawable.bg_tag_bought);
            tvTag.setTextColor(0xFF999999);
            tvTag.setText("已购买");
            ivTagIcon.setVisibility(View.GONE);

            // 不可点击
            helper.itemView.setEnabled(false);
            helper.itemView.setSelected(false);
            // 隐藏勾选图标
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
            // Returning here skips the normal icon, colour, tag and selection code below.
            return;
        }
        // Re-enabled on every bind, since a recycled view may last have shown a purchased cell.
        helper.itemView.setEnabled(true);

        // 封面图
        coverImg.setImageResource(getIconResId(type));

        // 名称（选中则高亮）
        tvName.setTextColor(item.isSelected() ? 0xFFF92C1B : 0xFF000000);
        // Selected cells get a red name and others black, so selection shows even without the
        // check icon.
        tvName.setText(item.getName());

        // 标签
        String tagName = item.getTagName();
        // INVISIBLE rather than GONE keeps the tag's height, so names line up in cells with and
        // without tags.
        if (TextUtils.isEmpty(tagName)) {
            // 隐藏标签占位，但保留空间
            llTag.setVisibility(View.INVISIBLE);
        } else {
            llTag.setVisibility(View.VISIBLE);

            // 根据类型设置标签样式
            int bgResId;
            int textColor;
            // Uses the same index as the icon, so a cell's tag colours always match its icon
            // style.
            switch (index) {
                case 1: // 躺平
                    bgResId = R.drawable.bg_tag_tangping;
                    textColor = 0xFFFFC500;
                    break;
                case 2: // 天赋
                    bgResId = R.drawable.bg_tag_tianfu;
                    textColor = 0xFF8600FA;
                    break;
                case 0: // 学霸
                default:
                    bgResId = R.drawable.bg_tag_xueba;
                    textColor = 0xFFF96B1B;
                    break;
            }

            llTag.setBackgroundResource(bgResId);
            tvTag.setTextColor(textColor);
            tvTag.setText(tagName);

            // The fire icon is loaded but left GONE, so only the tag text is visible.
            ivTagIcon.setImageResource(R.mipmap.hot_fire_icon);
            ivTagIcon.setVisibility(View.GONE);
        }

        // 选中状态
        helper.itemView.setSelected(item.isSelected());
        // 选中显示勾选图标，未选中隐藏
        helper.getView(R.id.iv_check).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据类型返回对应图标资源
     */
    private int getIconResId(String type) {
        // Any string other than the two named ones falls back to the study_whiz icon.
        switch (type) {
            case "tangping":
                return R.mipmap.lying_flat_icon;
            case "tianfu":
                return R.mipmap.talent_enlighten_icon;
            case "xueba":
            default:
                return R.mipmap.study_whiz_icon;
        }
    }

    /**
     * 根据类型返回对应灰色图标资源
     */
    private int getGrayIconResId(String type) {
        // Grey counterparts of getIconResId, with the same fallback.
        switch (type) {
            case "tangping":
                return R.mipmap.lying_flat_icon_gray;
            case "tianfu":
                return R.mipmap.talent_enlighten_icon_gray;
            case "xueba":
            default:
                return R.mipmap.study_whiz_icon_gray;
        }
    }

    /**
     * Clears every stored Broccoli and empties the list; an empty list makes this a no-op.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
        placeholders.clear();
    }
}
