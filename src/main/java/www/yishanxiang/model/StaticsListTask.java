package www.yishanxiang.model;

import java.io.Serializable;

/**
 * StaticsListTask as the server sends it; Gson fills the fields by name.
 */
public class StaticsListTask implements Serializable {
}
