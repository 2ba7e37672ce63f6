/*
 * Card list wrapper holding one list of entries, each with an image, a type name, a description, a
 * count and an int type.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * MyCardListBean as the server sends it; Gson fills the fields by name.
 */
public class MyCardListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested and Serializable, so Gson can create entries without an outer object and the
     * outer list can pass through Java serialization.
     */
    public static class ListBean implements Serializable {
        private String imgUrl;
        private String typeName;
        private String describe;
        /**
         * count and type default to 0 when their keys are missing, so a missing value cannot be
         * told from a real zero.
         */
        private int count;
        private int type;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getDescribe() {
            return describe;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }
    }
}
