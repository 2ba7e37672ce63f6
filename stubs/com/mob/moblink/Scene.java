// Stand-in for MobLink (com.mob.moblink, not served by Maven Central): only the members this app calls.
package com.mob.moblink;

import java.util.HashMap;

/**
 * A link scene to restore: the in-app path and its parameters.
 */
public class Scene {

    public String path;
    public HashMap<String, Object> params = new HashMap<>();

    public HashMap<String, Object> getParams() {
        return params;
    }
}
