/*
 * Holds only the text of one answer, read through getContent.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * AnswerList as the server sends it; Gson fills the fields by name.
 */
public class AnswerList implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
