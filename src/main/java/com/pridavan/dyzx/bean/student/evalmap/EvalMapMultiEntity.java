/*
 * Turns one EvalMapItem into a list item type by reading its isCompleteEvaluation string. The view
 * type is one of the three constants below, and unknown or missing values fall back to
 * Need_Testing.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EvalMapMultiEntity implements MultiItemEntity {
    public static final int Testing = 1;//已测试
    public static final int Need_Testing = 2;//未测试
    public static final int CheckReport = 3;//查看报告

    /**
     * Must be set before getItemType runs, because that method reads it without a null check.
     */
    private EvalMapResult.EvalMapItem evalMapItem;

    public EvalMapResult.EvalMapItem getEvalMapItem() {
        return evalMapItem;
    }

    @Override
    public int getItemType() {
        String isCompleteEvaluation = evalMapItem.getIsCompleteEvaluation();//是否测试完成(0 未完成,1 已完成,2 未测试)

        // A missing value counts as not tested.
        if (isCompleteEvaluation == null) {
            return Need_Testing;
        }

        int localState;
        // Text that is not an integer, such as "abc", is logged and treated as not tested.
        try {
            localState = Integer.parseInt(isCompleteEvaluation);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            localState = Need_Testing;
        }

        // 0 gives Testing (1), 1 gives CheckReport (3), and 2 or any other number, such as 5,
        // gives Need_Testing (2).
        switch (localState) {
            case 0:
                return Testing;
            case 1:
                return CheckReport;
            case 2:
                return Need_Testing;
        }
        return Need_Testing;
    }

    public void setEvalMapItem(EvalMapResult.EvalMapItem evalMapItem) {
        this.evalMapItem = evalMapItem;
    }
}
