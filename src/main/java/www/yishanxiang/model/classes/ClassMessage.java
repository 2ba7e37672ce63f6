package www.yishanxiang.model.classes;

import java.io.Serializable;

/**
 * ClassMessage as the server sends it; Gson fills the fields by name.
 */
public class ClassMessage implements Serializable {
}
