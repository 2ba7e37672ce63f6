package com.pridavan.dyzx.view.student.circularProgress;

public class CircularProgressView extends www.yishanxiang.ui.component.CircularProgressView {
}
