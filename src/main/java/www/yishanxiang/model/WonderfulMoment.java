package www.yishanxiang.model;

import java.io.Serializable;

/**
 * WonderfulMoment as the server sends it; Gson fills the fields by name.
 */
public class WonderfulMoment implements Serializable {
}
