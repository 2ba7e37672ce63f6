package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LearnPlan as the server sends it; Gson fills the fields by name.
 */
public class LearnPlan implements Serializable {
}
