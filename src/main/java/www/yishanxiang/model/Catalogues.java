package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Catalogues as the server sends it; Gson fills the fields by name.
 */
public class Catalogues implements Serializable {
}
