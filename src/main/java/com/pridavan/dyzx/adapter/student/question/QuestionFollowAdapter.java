/*
 * Multi-type adapter for followed items, where each row's view type is the getType value of the
 * adapter's own data item at that position.
 */
package com.pridavan.dyzx.adapter.student.question;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.pridavan.dyzx.bean.student.QuestionFollowBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuestionFollowAdapter extends BaseProviderMultiAdapter<QuestionFollowBean.SCFollow> {

    private List<QuestionFollowBean.SCFollow> list = new ArrayList<>();

    @Override
    protected int getItemType(@NotNull List<? extends QuestionFollowBean.SCFollow> list, int position) {
        // The type is read from getData() rather than from the list passed in, so the two must
        // hold the same items.
        return getData().get(position).getType();
    }

}
