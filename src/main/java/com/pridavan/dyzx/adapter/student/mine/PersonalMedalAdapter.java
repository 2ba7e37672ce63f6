/*
 * Holds one string per medal and wraps each row in a PersonalMedalItemView built in code, which is
 * why layout id 0 goes to the base class.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.view.student.mine.PersonalMedalItemView;

import www.yishanxiang.R;

public class PersonalMedalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalMedalAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // One view is created per holder, and the base class reuses that holder across rows as
        // they scroll.
        PersonalMedalItemView view = new PersonalMedalItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String data) {
        ImageView iv = holder.getView(R.id.iv_personal_medal);
    }
}
