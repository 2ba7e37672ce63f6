package com.pridavan.dyzx.utils.lottie.labels;

public class AnswerLabels {
}
