/*
 * Pairs the text of a question with the answers given to it, each one an AnswerList.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * AdviceAnswerHistoryList as the server sends it; Gson fills the fields by name.
 */
public class AdviceAnswerHistoryList implements Serializable {
    private String questionContent;
    /**
     * Null when the server sends no list, so callers check for null before iterating.
     */
    private List<AnswerList> answerList;

    public String getQuestionContent() {
        return questionContent;
    }

    public List<AnswerList> getAnswerList() {
        return answerList;
    }
}
