package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Admodel as the server sends it; Gson fills the fields by name.
 */
public class Admodel implements Serializable {
}
