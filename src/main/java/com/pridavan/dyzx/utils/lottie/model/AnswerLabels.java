package com.pridavan.dyzx.utils.lottie.model;

public class AnswerLabels {
}
