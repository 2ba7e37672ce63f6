/*
 * Bundles two lists of Evaluation objects, paperList and examTagList. Both getters return the
 * stored lists themselves, and each list is null until its setter runs.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class EvaluationInfo implements Serializable {
    private static final long serialVersionUID = -275117606533268508L;
    /**
     * 题目的集合
     */
    private List<Evaluation> paperList;
    /**
     * 推荐评测集合
     */
    private List<Evaluation> examTagList;

    public List<Evaluation> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<Evaluation> paperList) {
        this.paperList = paperList;
    }

    public List<Evaluation> getExamTagList() {
        return examTagList;
    }

    public void setExamTagList(List<Evaluation> examTagList) {
        this.examTagList = examTagList;
    }

}
