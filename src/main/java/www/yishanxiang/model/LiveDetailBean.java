package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveDetailBean as the server sends it; Gson fills the fields by name.
 */
public class LiveDetailBean implements Serializable {
}
