/*
 * Maps scores 1 to 5 to fixed label texts, and lookups by score go through valueOfScore.
 */
package com.pridavan.dyzx.bean.checkin;

public enum CheckInScoreEnum {
    BAD(1, "不符合期待"),
    NORMAL(2, "还可以"),
    GAIN(3, "很有收获"),
    HELPFUL(4, "很有帮助"),
    GREAT(5, "超赞必推");

    private final int score;
    private final String text;

    CheckInScoreEnum(int s, String t) {
        score = s;
        text = t;
    }

    /**
     * Linear scan over values(); any score outside 1..5, such as 0 or 6, falls back to GREAT
     * instead of returning null.
     */
    public static CheckInScoreEnum valueOfScore(int score) {
        for (CheckInScoreEnum e : values()) {
            if (e.score == score) return e;
        }
        return GREAT;
    }

    public int getScore() {
        return score;
    }

    public String getText() {
        return text;
    }

    public static String getText(int score) {
        return valueOfScore(score).getText();
    }
}
