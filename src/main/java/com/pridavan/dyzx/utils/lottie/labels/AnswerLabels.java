/*
 * Forwards to the model package's AnswerLabels, so both classes return the same letters, each time
 * in a new array.
 */
package com.pridavan.dyzx.utils.lottie.labels;

/**
 * The labels of a question's answer options, in order: A, B, C … (the model package's).
 */
public class AnswerLabels {

    public static String[] getOptionLabels() {
        return com.pridavan.dyzx.utils.lottie.model.AnswerLabels.getLabels();
    }
}
