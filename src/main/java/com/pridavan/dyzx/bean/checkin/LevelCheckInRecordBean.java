/*
 * Public-field record of one level check-in, in which aiComment derives a display text from the
 * resultContents list.
 */
package com.pridavan.dyzx.bean.checkin;

import java.util.List;

public class LevelCheckInRecordBean {
    public String recordId;
    public String studyExecutionPlanId;
    public String studentName;
    public int isMine;
    public int visibleStatus;
    public String headPortrait;
    public String deliverId;
    public String levelId;
    public String content;
    public String levelName;
    public String levelIndex;
    public List<String> imageUrls;
    public String publishTime;
    public String publishTimeText;
    public int score;
    public String studentId;
    public String planId;
    public String planName;
    public String indexNoName;
    public List<ResultContent> resultContents;

    /**
     * Returns the first non-blank resultContent, trimmed; null entries and blank texts are
     * skipped, and a null or empty list yields "". Example: for entries whose resultContent is
     * null, "  " and " Good ", the loop skips the first two and returns "Good".
     */
    public String aiComment() {
        if (resultContents == null || resultContents.isEmpty()) {
            return "";
        }

        for (ResultContent item : resultContents) {
            if (item != null) {
                String text = item.resultContent;
                if (text != null && text.trim().length() > 0) {
                    return text.trim();
                }
            }
        }

        return "";
    }

    public static class ResultContent {
        public String id;
        public String bizId;
        public String resultContent;
    }
}
