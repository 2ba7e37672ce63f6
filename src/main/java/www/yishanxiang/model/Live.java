package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Live as the server sends it; Gson fills the fields by name.
 */
public class Live implements Serializable {
}
