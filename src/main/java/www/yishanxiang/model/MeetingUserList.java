package www.yishanxiang.model;

import java.io.Serializable;

/**
 * MeetingUserList as the server sends it; Gson fills the fields by name.
 */
public class MeetingUserList implements Serializable {
}
