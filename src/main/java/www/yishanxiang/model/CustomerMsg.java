package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CustomerMsg as the server sends it; Gson fills the fields by name.
 */
public class CustomerMsg implements Serializable {
}
