/*
 * One message with a sender name, a head image and content. Unlike most models here, every field
 * has a setter, so code can build one as well as parse it.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ClassLiveMess as the server sends it; Gson fills the fields by name.
 */
public class ClassLiveMess implements Serializable {
    private String headImg;
    private String name;
    private String content;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
