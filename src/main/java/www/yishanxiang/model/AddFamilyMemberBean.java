package www.yishanxiang.model;

import java.io.Serializable;

/**
 * AddFamilyMemberBean as the server sends it; Gson fills the fields by name.
 */
public class AddFamilyMemberBean implements Serializable {
}
