/*
 * Pairs a message list with a separate rows count; neither setter touches the other field, so rows
 * need not equal the list size.
 */
package www.yishanxiang.model.classes;

import java.io.Serializable;
import java.util.List;

public class ClassMessageAll implements Serializable{

    private List<ClassMessage> messageList;
    private int rows;

    public List<ClassMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ClassMessage> messageList) {
        this.messageList = messageList;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
