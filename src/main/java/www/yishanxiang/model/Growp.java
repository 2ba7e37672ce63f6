package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Growp as the server sends it; Gson fills the fields by name.
 */
public class Growp implements Serializable {
}
