package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveListDataBean as the server sends it; Gson fills the fields by name.
 */
public class LiveListDataBean implements Serializable {
}
