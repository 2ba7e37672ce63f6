package www.yishanxiang.model;

import java.io.Serializable;

/**
 * RegisterResult as the server sends it; Gson fills the fields by name.
 */
public class RegisterResult implements Serializable {
}
