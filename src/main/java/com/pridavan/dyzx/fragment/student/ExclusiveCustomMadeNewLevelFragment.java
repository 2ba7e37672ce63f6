package com.pridavan.dyzx.fragment.student;

/**
 * The level-based version of the 专属定制 page; StudentMainActivity restores it as an
 * ExclusiveCustomMadeFragment after recreation.
 */
public class ExclusiveCustomMadeNewLevelFragment extends ExclusiveCustomMadeFragment {
}
