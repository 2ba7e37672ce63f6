/*
 * Adds no members to User beyond a fixed serialVersionUID.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class NoteFriendsLinkList extends User implements Serializable {
    private static final long serialVersionUID = -391651221090049003L;
}
