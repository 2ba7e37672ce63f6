package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OtherPagerNews as the server sends it; Gson fills the fields by name.
 */
public class OtherPagerNews implements Serializable {
}
