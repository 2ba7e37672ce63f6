package www.yishanxiang.model;

import java.io.Serializable;

/**
 * UserFollowList as the server sends it; Gson fills the fields by name.
 */
public class UserFollowList implements Serializable {
}
