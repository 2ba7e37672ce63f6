package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Note as the server sends it; Gson fills the fields by name.
 */
public class Note implements Serializable {
}
