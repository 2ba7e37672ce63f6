/*
 * Serializable wrapper pairing one Comment with a list of Comments and a rows count. rows is set
 * on its own and never derived from the list, so it may differ from answerList.size(). Both
 * objects are stored by reference.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class CommentInfo implements Serializable {
    private static final long serialVersionUID = -4446741878765404863L;
    private List<Comment> answerList;
    private int rows;
    private Comment commentsDetail;

    public Comment getCommentsDetail() {
        return commentsDetail;
    }

    public void setCommentsDetail(Comment commentsDetail) {
        this.commentsDetail = commentsDetail;
    }

    public List<Comment> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<Comment> answerList) {
        this.answerList = answerList;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
