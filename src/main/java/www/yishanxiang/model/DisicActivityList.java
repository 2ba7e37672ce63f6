package www.yishanxiang.model;

import java.io.Serializable;

/**
 * DisicActivityList as the server sends it; Gson fills the fields by name.
 */
public class DisicActivityList implements Serializable {
}
