/*
 * Serializable pair of ints, a paper number and an exam record number, with plain accessors; both
 * read 0 until set, since int fields default to zero.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class HomeQsSingleTopicResult implements Serializable {
    private int paperNo;
    private int examRecNo;

    public int getPaperNo() {
        return paperNo;
    }

    public void setPaperNo(int paperNo) {
        this.paperNo = paperNo;
    }

    public int getExamRecNo() {
        return examRecNo;
    }

    public void setExamRecNo(int examRecNo) {
        this.examRecNo = examRecNo;
    }
}
