/*
 * Pairs a click flag with a list position; the constructor sets both, and the setters can
 * overwrite either.
 */
package com.pridavan.dyzx.event.student;

import java.io.Serializable;

public class EvaluationProposalEvent implements Serializable{
    private boolean isClick;
    /**
     * The -1 initializer never survives, because the only constructor assigns the position
     * argument; any -1 seen comes from the caller.
     */
    private int playerPosition=-1;

    public EvaluationProposalEvent(boolean click, int position) {
        isClick = click;
        playerPosition=position;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }
}
