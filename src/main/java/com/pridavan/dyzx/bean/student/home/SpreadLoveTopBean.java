/*
 * Holds three int ids per tab, fixed at construction and only read afterwards.
 */
package com.pridavan.dyzx.bean.student.home;

/**
 * A tab of the spread-love page: the string id of its name, the view id it gets and the drawable id
 * of its icon.
 */
public class SpreadLoveTopBean {
    private int name;
    private int id;
    private int icon;

    /**
     * The argument order is name, id, icon. Swapping two of the ints still compiles but shows the
     * wrong string, view or icon.
     */
    public SpreadLoveTopBean(int name, int id, int icon) {
        this.name = name;
        this.id = id;
        this.icon = icon;
    }

    public int getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }
}
