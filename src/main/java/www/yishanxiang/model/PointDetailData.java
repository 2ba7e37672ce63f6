/*
 * Read-only record of one points entry: an int sourceType, the point amount as text, a type name
 * and a creation time. Because point is a String, it must be parsed before it is summed.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PointDetailData as the server sends it; Gson fills the fields by name.
 */
public class PointDetailData implements Serializable {
    private int sourceType;
    private String point;
    private String typeName;
    private String createTime;

    public int getSourceType() {
        return sourceType;
    }

    public String getPoint() {
        return point;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
