package www.yishanxiang.model;

import java.io.Serializable;

/**
 * MallPageRoot as the server sends it; Gson fills the fields by name.
 */
public class MallPageRoot implements Serializable {
}
