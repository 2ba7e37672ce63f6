package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OtherPagerVideo as the server sends it; Gson fills the fields by name.
 */
public class OtherPagerVideo implements Serializable {
}
