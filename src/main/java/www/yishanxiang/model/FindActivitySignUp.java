package www.yishanxiang.model;

import java.io.Serializable;

/**
 * FindActivitySignUp as the server sends it; Gson fills the fields by name.
 */
public class FindActivitySignUp implements Serializable {
}
