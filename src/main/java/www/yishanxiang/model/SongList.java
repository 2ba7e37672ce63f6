package www.yishanxiang.model;

import java.io.Serializable;

/**
 * SongList as the server sends it; Gson fills the fields by name.
 */
public class SongList implements Serializable {
}
