/*
 * Pairs a section type with that section's list. Both are set once in the constructor and exposed
 * only through getters.
 */
package com.pridavan.dyzx.bean.student.daidong;

/**
 * One section of the accompany-study page: type 0 online courses, 1 live, 2 offline courses, 3
 * questions, 4 circles, and the list of that section, whose element type follows the type.
 */
public class DaidongBean {
    private int type;
    /**
     * Typed as Object, so callers cast it according to type, and a wrong cast throws
     * ClassCastException.
     */
    private Object data;

    public DaidongBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
