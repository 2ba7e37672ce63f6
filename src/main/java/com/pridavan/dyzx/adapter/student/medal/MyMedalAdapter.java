/*
 * Builds the medal list screen. Each adapter row is one medal type with a title, and under it the
 * medals of that type are laid out three per row. Each medal cell shows an icon, a name and a
 * progress bar set to the medal level. All rows share one flat subList supplied through
 * setSubList, and bindTypeItem filters it by the row's type value on every bind. Cell clicks are
 * debounced and forwarded with the medal bean to the listener from setClickListener; while
 * loading, each row shows one placeholder cell instead.
 */
package com.pridavan.dyzx.adapter.student.medal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.medal.MyMedalBean;
import com.pridavan.dyzx.interfaces.IMedalAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.medal.MyMedalItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 我的勋章 适配器
 */
public class MyMedalAdapter extends BaseQuickAdapter<MyMedalBean.DataBean.MyMedalTypeListBean, BaseViewHolder> {
    private IMedalAdapterClickListener clickListener;
    private boolean loading = false;
    private List<Broccoli> titlePlaceholders = new ArrayList<>();
    private List<Broccoli> subPlaceholders = new ArrayList<>();
    private List<MyMedalBean.DataBean.MyMedalSubListBean> subList;// 子数据

    private MyMedalItemView itemView;

    public MyMedalAdapter(@Nullable List<MyMedalBean.DataBean.MyMedalTypeListBean> data) {
        // The layout id 0 goes unused, because createBaseViewHolder builds MyMedalItemView in
        // code.
        super(0, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        itemView = new MyMedalItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMedalBean.DataBean.MyMedalTypeListBean item) {
        if (item == null) {
            return;
        }
        MyMedalItemView itemView = (MyMedalItemView) helper.itemView;
        // A loading row gets a placeholder over its title and a single fake medal cell, built the
        // same way as real cells, which carries placeholders over its icon and grade views.
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.my_medal_item_title_tv);
            broccoli.show();
            titlePlaceholders.add(broccoli);
            //1,子item
            LinearLayout llRowList = helper.getView(R.id.my_medal_item_row_list_llay);
            // Clears cells left from an earlier bind of this recycled view before the placeholder
            // cell is added.
            llRowList.removeAllViews();
            LinearLayout llItem = ((MyMedalItemView) helper.itemView).createMedalLlay(llRowList);
            LinearLayout llcontent = ((MyMedalItemView) helper.itemView).createSubLlay();
            llItem.addView(llcontent, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            Broccoli subBroccoli = new Broccoli();
            subBroccoli.addPlaceholders(llcontent, R.id.my_medal_item_icon_iv, R.id.my_medal_item_grade_tv);
            subBroccoli.show();
            subPlaceholders.add(subBroccoli);
            return;
        } else {
            // The first bind after loading ends clears the placeholders collected from all rows,
            // both the title ones and the cell ones.
            if (titlePlaceholders != null) {
                for (Broccoli broccoli : titlePlaceholders) {
                    broccoli.clearAllPlaceholders();
                }
                titlePlaceholders.clear();
            }
            if (subPlaceholders != null) {
                for (Broccoli broccoli : subPlaceholders) {
                    broccoli.clearAllPlaceholders();
                }
                subPlaceholders.clear();
            }
        }


        bindTypeItem(helper, item);

    }

    public void bindTypeItem(BaseViewHolder helper, MyMedalBean.DataBean.MyMedalTypeListBean bean) {
        if (bean == null) {
            return;
        }

        //1,标题
        TextView tvTtile = helper.getView(R.id.my_medal_item_title_tv);
        tvTtile.setText(bean.getTypeName());

        //1,子item
        LinearLayout llRowList = helper.getView(R.id.my_medal_item_row_list_llay);
        // Recycled rows still hold the cells of the type they showed before, so those cells are
        // removed before rebuilding.
        llRowList.removeAllViews();

        // filterSubListByType returns null when no subList is set, and an empty list when no medal
        // matches. In both cases the row shows only its title.
        List<MyMedalBean.DataBean.MyMedalSubListBean> medalSubList = filterSubListByType(bean.getTypeValue());
        if (medalSubList != null && (medalSubList.size() > 0)) {
            //2,勋章
            addMedalSubItems(llRowList, helper, medalSubList);

        }
    }

    private void addMedalSubItems(LinearLayout llRowList, BaseViewHolder helper, List<MyMedalBean.DataBean.MyMedalSubListBean> medalSubList) {
        if (medalSubList == null || (medalSubList.size() <= 0)) {
            return;
        }
        LinearLayout llItem = null;

        // Each iteration builds a fresh cell. createSubLlay must return a layout whose children 0,
        // 1 and 2 are the ImageView, TextView and ProgressBar cast below.
        for (int pos = 0; pos < medalSubList.size(); pos++) {
            LinearLayout llcontent = ((MyMedalItemView) helper.itemView).createSubLlay();
            ImageView ivIcon = (ImageView) llcontent.getChildAt(0);
            TextView tvName = (TextView) llcontent.getChildAt(1);
            ProgressBar pbLevel = (ProgressBar) llcontent.getChildAt(2);
            MyMedalBean.DataBean.MyMedalSubListBean subItem = medalSubList.get(pos);
            // Only level-0 medals get an icon here. It is chosen from the eight listed names, with
            // a generic zero-level icon for any other name; at higher levels the icon stays as
            // createSubLlay left it. The name must be non-null at level 0, since equals is called
            // on it.
            if (subItem.getMedalLevel() == 0) {
                if (subItem.getMedalName().equals("百科全书")) {
                    ivIcon.setImageResource(R.mipmap.bkqs_icon);
                } else if (subItem.getMedalName().equals("断事如神")) {
                    ivIcon.setImageResource(R.mipmap.dsrs_icon);
                } else if (subItem.getMedalName().equals("持续学习")) {
                    ivIcon.setImageResource(R.mipmap.cxxx_icon);
                } else if (subItem.getMedalName().equals("传播大使")) {
                    ivIcon.setImageResource(R.mipmap.cbds_icon);
                } else if (subItem.getMedalName().equals("善学者")) {
                    ivIcon.setImageResource(R.mipmap.sxz_icon);
                } else if (subItem.getMedalName().equals("华丽蜕变")) {
                    ivIcon.setImageResource(R.mipmap.hltb_icon);
                } else if (subItem.getMedalName().equals("十万个为什么")) {
                    ivIcon.setImageResource(R.mipmap.swgwsm_icon);
                } else if (subItem.getMedalName().equals("助人为乐")) {
                    ivIcon.setImageResource(R.mipmap.zrwl_icon);
                } else {
                    ivIcon.setImageResource(R.mipmap.medal_zero_level_icon);
                }
            }
            tvName.setText(subItem.getMedalName());

            // The bar's progress is the raw medal level, so its scale depends on the bar's max.
            pbLevel.setProgress(subItem.getMedalLevel());
            llcontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click to the GrowingIO auto-tracking SDK before the app's own
                    // handling runs.
                    ViewClickInjector.viewOnClick(this, v);
                    // A rapid repeat click, as judged by ActivityStack.isRapidClick, is dropped
                    // before the listener sees it.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (clickListener != null) {
                        // subItem is captured per iteration, so each cell reports its own medal
                        // bean.
                        clickListener.onAdapterClick(v, subItem);
                    }
                }
            });

            // Every third cell starts a new row from createMedalLlay, and positions 1 and 2 of
            // each group reuse that row; llItem is set before use because pos 0 always takes this
            // branch. Example: 7 medals start rows at pos 0, 3 and 6, which hold 3, 3 and 1 cells.
            // All three branches add the cell with the same 13-unit side margins.
            if (pos % 3 == 0) {
                //行主布局
                llItem = ((MyMedalItemView) helper.itemView).createMedalLlay(llRowList);
                llItem.addView(llcontent, LayoutParamsUtils.linearLayoutParamsWithMargins(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        13, 0, 13, 0));
            } else if (pos % 3 == 1) {
                llItem.addView(llcontent, LayoutParamsUtils.linearLayoutParamsWithMargins(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        13, 0, 13, 0));
            } else if (pos % 3 == 2) {
                llItem.addView(llcontent, LayoutParamsUtils.linearLayoutParamsWithMargins(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        13, 0, 13, 0));
            }
        }
    }

    /**
     * 筛选类型勋章
     */
    private List<MyMedalBean.DataBean.MyMedalSubListBean> filterSubListByType(String medalType) {
        // Matching keeps subList's order. medalType must be non-null when subList has entries,
        // since equals is called on it; beans whose type is null never match.
        List<MyMedalBean.DataBean.MyMedalSubListBean> filterList = new ArrayList<>();
        if (subList == null || subList.size() <= 0) {
            return null;
        }
        for (MyMedalBean.DataBean.MyMedalSubListBean item : subList) {
            if (medalType.equals(item.getMedalType())) {
                filterList.add(item);
            }
        }
        return filterList;
    }

    /**
     * Only stores the flag; rows switch between placeholders and content on their next bind.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The list reference is read on each bind, so it should be set before rows are bound. Rows
     * bound earlier show no medals until they are bound again.
     */
    public void setSubList(List<MyMedalBean.DataBean.MyMedalSubListBean> subList) {
        this.subList = subList;
    }

    public void setClickListener(IMedalAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
