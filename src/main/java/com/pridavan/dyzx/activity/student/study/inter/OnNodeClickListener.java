package com.pridavan.dyzx.activity.student.study.inter;

import com.pridavan.dyzx.activity.student.study.model.LessonNode;

/**
 * Called by StudyPathView with the index and node of a tapped node.
 */
public interface OnNodeClickListener {
    void onNodeClick(int index, LessonNode node);
}
