package www.yishanxiang.model;

import java.io.Serializable;

/**
 * QuestionInfo as the server sends it; Gson fills the fields by name.
 */
public class QuestionInfo implements Serializable {
}
