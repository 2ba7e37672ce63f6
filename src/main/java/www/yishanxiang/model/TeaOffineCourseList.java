package www.yishanxiang.model;

import java.io.Serializable;

/**
 * TeaOffineCourseList as the server sends it; Gson fills the fields by name.
 */
public class TeaOffineCourseList implements Serializable {
}
