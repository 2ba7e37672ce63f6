/*
 * Wraps either a section title or one question so a sectioned list adapter can show both. Which
 * one an item is depends only on whether title is null.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.chad.library.adapter.base.entity.SectionEntity;

public class EvalMapDetailSectionEntity implements SectionEntity {

    public String title;
    public EvalMapDetailResult.EvalMapDetailData.QuestionDTO questionBean;

    @Override
    public int getItemType() {
        // Header items report type 1 and all others type 2, so the adapter's item layouts must be
        // registered under those two numbers.
        if (isHeader()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public boolean isHeader() {
        // A non-null title makes a header, even an empty one. The question constructor and the
        // no-arg constructor leave title null, so they build non-header items, and the no-arg one
        // has a null questionBean as well.
        return title != null;
    }

    public EvalMapDetailSectionEntity() {
    }

    public EvalMapDetailSectionEntity(String title) {
        this.title = title;
    }

    public EvalMapDetailSectionEntity(EvalMapDetailResult.EvalMapDetailData.QuestionDTO questionBean) {
        this.questionBean = questionBean;
    }

}
