package www.yishanxiang.model;

import java.io.Serializable;

/**
 * VipStatusBean as the server sends it; Gson fills the fields by name.
 */
public class VipStatusBean implements Serializable {
}
