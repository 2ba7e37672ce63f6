package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Inviter as the server sends it; Gson fills the fields by name.
 */
public class Inviter implements Serializable {
}
