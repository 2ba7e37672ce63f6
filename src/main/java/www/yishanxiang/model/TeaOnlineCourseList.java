package www.yishanxiang.model;

import java.io.Serializable;

/**
 * TeaOnlineCourseList as the server sends it; Gson fills the fields by name.
 */
public class TeaOnlineCourseList implements Serializable {
}
