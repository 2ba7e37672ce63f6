package www.yishanxiang.model;

import java.io.Serializable;

/**
 * FindDetailRoot as the server sends it; Gson fills the fields by name.
 */
public class FindDetailRoot implements Serializable {
}
