package www.yishanxiang.model;

import java.io.Serializable;

/**
 * NewPersonPageList as the server sends it; Gson fills the fields by name.
 */
public class NewPersonPageList implements Serializable {
}
