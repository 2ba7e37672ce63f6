package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ShareNoteFriedsInfo as the server sends it; Gson fills the fields by name.
 */
public class ShareNoteFriedsInfo implements Serializable {
}
