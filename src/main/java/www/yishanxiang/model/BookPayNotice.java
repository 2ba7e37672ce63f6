/*
 * Holds a named text document: documentName and its content, two Strings that stay null until set
 * through their setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class BookPayNotice implements Serializable {

    private static final long serialVersionUID = -677941709343267406L;
    private String documentName;
    private String content;

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

}
