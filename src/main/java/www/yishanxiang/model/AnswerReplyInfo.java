/*
 * Wraps a list of AnswerReply items under the key answerReplyList.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * AnswerReplyInfo as the server sends it; Gson fills the fields by name.
 */
public class AnswerReplyInfo implements Serializable {
    /**
     * Null when the key is missing.
     */
    private List<AnswerReply> answerReplyList;

    public List<AnswerReply> getAnswerReplyList() {
        return answerReplyList;
    }
}
