package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ClassesPlanInfo as the server sends it; Gson fills the fields by name.
 */
public class ClassesPlanInfo implements Serializable {
}
