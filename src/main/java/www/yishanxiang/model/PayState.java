package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PayState as the server sends it; Gson fills the fields by name.
 */
public class PayState implements Serializable {
}
