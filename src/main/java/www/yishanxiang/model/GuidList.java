package www.yishanxiang.model;

import java.io.Serializable;

/**
 * GuidList as the server sends it; Gson fills the fields by name.
 */
public class GuidList implements Serializable {
}
