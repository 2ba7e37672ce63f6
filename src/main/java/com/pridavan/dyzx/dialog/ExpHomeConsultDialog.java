package com.pridavan.dyzx.dialog;

public class ExpHomeConsultDialog {
}
