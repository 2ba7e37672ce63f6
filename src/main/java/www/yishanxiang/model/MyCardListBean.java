package www.yishanxiang.model;

import java.io.Serializable;

/**
 * MyCardListBean as the server sends it; Gson fills the fields by name.
 */
public class MyCardListBean implements Serializable {
    public static class ListBean implements Serializable {
        private String imgUrl;
        private String typeName;
        private String describe;
        private String count;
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

        public String getCount() {
            return count;
        }

        public int getType() {
            return type;
        }
    }
}
