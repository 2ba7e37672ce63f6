package www.yishanxiang.model;

import java.io.Serializable;

/**
 * MyMessage as the server sends it; Gson fills the fields by name.
 */
public class MyMessage implements Serializable {
}
