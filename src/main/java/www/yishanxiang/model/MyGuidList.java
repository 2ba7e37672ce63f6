package www.yishanxiang.model;

import java.io.Serializable;

/**
 * MyGuidList as the server sends it; Gson fills the fields by name.
 */
public class MyGuidList implements Serializable {
}
