/*
 * Process-wide holder of one integer app state, which is -1 until setState is called; getInstance
 * creates it lazily without locking.
 */
package com.pridavan.dyzx.base;

/**
 * 应用状态单例类
 */
public class AppState {
    public static AppState instance;

    public int bakState = -1;

    private AppState() {

    }

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /**
     * 当前APP的状态
     */
    public int getState() {
        return bakState;
    }

    /**
     * 设置当前的APP的状态
     */
    public void setState(int state) {
        bakState = state;
    }
}
