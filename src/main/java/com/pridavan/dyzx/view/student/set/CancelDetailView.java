package com.pridavan.dyzx.view.student.set;

public class CancelDetailView {
}
