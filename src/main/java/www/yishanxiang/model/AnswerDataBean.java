package www.yishanxiang.model;

import java.io.Serializable;

/**
 * AnswerDataBean as the server sends it; Gson fills the fields by name.
 */
public class AnswerDataBean implements Serializable {
}
