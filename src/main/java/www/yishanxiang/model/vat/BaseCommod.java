package www.yishanxiang.model.vat;

import java.io.Serializable;

/**
 * BaseCommod as the server sends it; Gson fills the fields by name.
 */
public class BaseCommod implements Serializable {
}
