package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveLessonDetailBean as the server sends it; Gson fills the fields by name.
 */
public class LiveLessonDetailBean implements Serializable {
}
