/*
 * Serializable holder for a file's real name and two URL strings, save_url and view_url, with
 * plain accessors and a toString that shows all three.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Image implements Serializable {
	private static final long serialVersionUID = 6018947430194732838L;
	private String fileRealName ;
    private String save_url;
    private String view_url;


    public String getFileRealName() {
        return fileRealName;
    }

    public void setFileRealName(String fileRealName) {
        this.fileRealName = fileRealName;
    }

    public String getSave_url() {
        return save_url;
    }

    public void setSave_url(String save_url) {
        this.save_url = save_url;
    }

    public String getView_url() {
        return view_url;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }

    /**
     * Builds a one-line dump with each value in single quotes. For fileRealName a.png, save_url s
     * and view_url v it gives Image{fileRealName='a.png', save_url='s', view_url='v'}, and a field
     * that was never set prints as 'null'.
     */
    @Override
    public String toString() {
        return "Image{" +
                "fileRealName='" + fileRealName + '\'' +
                ", save_url='" + save_url + '\'' +
                ", view_url='" + view_url + '\'' +
                '}';
    }
}
