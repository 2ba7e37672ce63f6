/*
 * Holds a bookList whose elements are untyped Objects.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * MallPageRoot as the server sends it; Gson fills the fields by name.
 */
public class MallPageRoot implements Serializable {
    /**
     * With Object elements, Gson yields generic maps, lists, Strings, Doubles and Booleans, so
     * callers must cast.
     */
    private List<Object> bookList;

    public List<Object> getBookList() {
        return bookList;
    }
}
