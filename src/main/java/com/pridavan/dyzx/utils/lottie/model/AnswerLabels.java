/*
 * Holds the 26 capital letters once, as a private array.
 */
package com.pridavan.dyzx.utils.lottie.model;

/**
 * The labels of a question's answer options, in order: A, B, C …
 */
public class AnswerLabels {
    private static final String[] LABELS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public static String[] getLabels() {
        // Cloned so that a caller changing its array cannot alter the labels other callers
        // receive.
        return LABELS.clone();
    }
}
