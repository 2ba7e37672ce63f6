/*
 * Describes one answer option of an evaluation question: its text, its int and string identifiers,
 * its position and its question number, all through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class EvaluationChoice implements Serializable {

    private static final long serialVersionUID = -2078633399147466412L;
    private String selectOption;
    /**
     * optionExNo is a String while selectOptionNo is an int, and the two are stored independently.
     */
    private String optionExNo;//用户所选编码

    private int position;// 选项位置

    private int selectOptionNo;//属性选项编码

    /**
     * Shares its name with Evaluation.questionNo, but no code here links an option to a question
     * object.
     */
    private int questionNo;//问题
    public int getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelectOptionNo() {
        return selectOptionNo;
    }

    public void setSelectOptionNo(int selectOptionNo) {
        this.selectOptionNo = selectOptionNo;
    }

    public String getOptionExNo() {
        return optionExNo;
    }

    public void setOptionExNo(String optionExNo) {
        this.optionExNo = optionExNo;
    }

    public String getSelectOption() {
        return selectOption;
    }

    public void setSelectOption(String selectOption) {
        this.selectOption = selectOption;
    }


}
