/*
 * Mutable holder for a join id, plan id, list position and type, built with the default
 * constructor and filled by the setters in any order.
 */
package com.pridavan.dyzx.event.student;

public class JoinPlanEvent {
    private String joinId;
    private String planId;
    /**
     * If never set, position stays 0, which cannot be told apart from the first item.
     */
    private int position;
    /**
     * An event whose setType is never called therefore reports 0.
     */
    private int type=0; //1为加入计划 0为退出

    public String getJoinId() {
        return joinId;
    }

    public String getPlanId() {
        return planId;
    }

    public int getPosition() {
        return position;
    }
    public int getType() {
        return type;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public void setType(int type) {
        this.type = type;
    }

}
