/*
 * Result of an evaluation as the server returns it: identifiers, display text, an image, and a
 * nested list of RecommendCourse entries that Gson fills element by element.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * EvaluationResult as the server sends it; Gson fills the fields by name.
 */
public class EvaluationResult implements Serializable {
    private String examNo;
    private String shareTag;
    private String title;
    private String imgUrl;
    private String answerDescribe;
    /**
     * If this object goes through Java serialization, every RecommendCourse in the list is
     * serialized too, so that type must also be Serializable or a NotSerializableException
     * follows; a missing JSON key leaves the list null, not empty.
     */
    private List<RecommendCourse> recommendExamCourseList;

    public String getExamNo() {
        return examNo;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAnswerDescribe() {
        return answerDescribe;
    }

    public List<RecommendCourse> getRecommendExamCourseList() {
        return recommendExamCourseList;
    }
}
