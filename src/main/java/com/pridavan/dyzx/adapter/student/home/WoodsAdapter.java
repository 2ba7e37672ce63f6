/*
 * Binds WoodsBean.Woods items into SCTextView rows that are built in code, not inflated. The
 * displayMode fixed at construction drives both steps. createBaseViewHolder picks how each row
 * view is built, and convert picks which text ids get filled: title and content always, plus year
 * and month in mode 1.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.question.PicAdapter;
import com.pridavan.dyzx.bean.student.home.WoodsBean;
import com.pridavan.dyzx.view.student.question.SCTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class WoodsAdapter extends BaseQuickAdapter<WoodsBean.Woods, BaseViewHolder> {
    //显示模式（根据item布局的不同，目前的模式列表如下：0-默认模式 1-带年月的模式）
    private int displayMode = 0;

    public WoodsAdapter() {
        // A layout id of 0 is fine here because createBaseViewHolder is overridden and never
        // inflates a layout.
        super(0);
    }

    public WoodsAdapter(int displayMode) {
        super(0);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, WoodsBean.Woods item) {
        var itemView = (SCTextView) helper.itemView;
        if (displayMode == 1) {
            // Mode 1 writes to the year and month ids, so the view built for mode 1 in
            // createBaseViewHolder must contain them.
            helper.setText(R.id.tv_sc_top_title, item.getTitle())
                    .setText(R.id.tv_sc_year, item.getYear())
                    .setText(R.id.tv_sc_month, item.getMonth())
                    .setText(R.id.tv_sc_content, item.getContent());
        } else {
            helper.setText(R.id.tv_sc_top_title, item.getTitle())
                    .setText(R.id.tv_sc_content, item.getContent());
        }
        if (item.getType() == 2) {
            var adapter = new PicAdapter();
            var imgStrList = new ArrayList<String>();
            imgStrList.add("");
            imgStrList.add("");
            imgStrList.add("");
            adapter.addData(imgStrList);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        if (displayMode == 1) {
            // The last SCTextView argument is 1 here and 2 otherwise, and it must stay paired with
            // the same displayMode test in convert.
            return super.createBaseViewHolder(new SCTextView(getContext(), 2, 1));
        } else {
            return super.createBaseViewHolder(new SCTextView(getContext(), 2, 2));
        }
    }
}
