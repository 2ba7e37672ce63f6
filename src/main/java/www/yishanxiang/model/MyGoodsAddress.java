/*
 * Pairs a rows count with a list of PostAddress entries. Both are plain properties, and the list
 * is null until setPostAddress is called.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class MyGoodsAddress implements Serializable {
    private static final long serialVersionUID = 6831857949882097397L;

    private int rows;

    private List<PostAddress> postAddress;

    public void setPostAddress(List<PostAddress> postAddress) {
        this.postAddress = postAddress;
    }

    public List<PostAddress> getPostAddress() {
        return postAddress;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

}
