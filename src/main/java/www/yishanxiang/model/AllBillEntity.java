package www.yishanxiang.model;

import java.io.Serializable;

/**
 * AllBillEntity as the server sends it; Gson fills the fields by name.
 */
public class AllBillEntity implements Serializable {
}
