package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Guide as the server sends it; Gson fills the fields by name.
 */
public class Guide implements Serializable {
}
