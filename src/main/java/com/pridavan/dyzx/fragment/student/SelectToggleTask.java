/*
 * Flips the isSelected flag of one entry in CustomStudyListFragment's classList, then refreshes
 * the selected-count label and redraws the adapter handed in.
 */
package com.pridavan.dyzx.fragment.student;

import com.chad.library.adapter.base.BaseQuickAdapter;

class SelectToggleTask implements Runnable {
    final CustomStudyListFragment f;
    final int p;
    final BaseQuickAdapter adapter;

    SelectToggleTask(CustomStudyListFragment fragment, int position, BaseQuickAdapter baseQuickAdapter) {
        f = fragment;
        p = position;
        adapter = baseQuickAdapter;
    }


    @Override
    public void run() {
        // Only "0" becomes "1"; any other value, including "1", becomes "0".
        if (f.classList.get(p).getIsSelected().equals("0")) {
            f.classList.get(p).setIsSelected("1");
        } else {
            f.classList.get(p).setIsSelected("0");
        }
        // Shows selected over total, e.g. 3 of 10 entries selected gives "3/10".
        f.studyListView.stageMsgNmbTv
                .setText(f.countSelected() + "/" + f.classList.size());

        adapter.notifyDataSetChanged();
    }

}
