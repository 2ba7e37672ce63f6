/*
 * A serializable holder of six values: an id, a type string, a title, a content string and two
 * counts, each reached through plain accessors. The fields are declared between the methods, which
 * Java allows and which has no effect on behavior.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class MatchConsultant implements Serializable {
    private int askRedNo;//问答编号
    private String luceneType;//检索类型

    public int getAskRedNo() {
        return askRedNo;
    }

    public void setAskRedNo(int askRedNo) {
        this.askRedNo = askRedNo;
    }

    public String getLuceneType() {
        return luceneType;
    }

    public void setLuceneType(String luceneType) {
        this.luceneType = luceneType;
    }

    //    title -问题标题
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //    highlighterLuceneContent -问题高亮
    private String highLighterLuceneContent;

    //    answerNum -回答数量
    private int answerNum;

    private int likeNum;//点赞数

    /**
     * Returns the content string as stored, with no processing in this class.
     */
    public String getHighLighterLuceneContent() {
        return highLighterLuceneContent;
    }

    public void setHighLighterLuceneContent(String highLighterLuceneContent) {
        this.highLighterLuceneContent = highLighterLuceneContent;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * The answer and like counts default to 0 until set, and nothing here keeps them non-negative.
     */
    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }
}
