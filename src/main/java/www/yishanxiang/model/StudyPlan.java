package www.yishanxiang.model;

import java.io.Serializable;

/**
 * StudyPlan as the server sends it; Gson fills the fields by name.
 */
public class StudyPlan implements Serializable {
}
