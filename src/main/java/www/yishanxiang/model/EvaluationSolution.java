package www.yishanxiang.model;

import java.io.Serializable;

/**
 * EvaluationSolution as the server sends it; Gson fills the fields by name.
 */
public class EvaluationSolution implements Serializable {
}
