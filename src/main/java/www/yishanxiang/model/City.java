package www.yishanxiang.model;

import java.io.Serializable;

/**
 * City as the server sends it; Gson fills the fields by name.
 */
public class City implements Serializable {
}
