package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CommentAll as the server sends it; Gson fills the fields by name.
 */
public class CommentAll implements Serializable {
}
