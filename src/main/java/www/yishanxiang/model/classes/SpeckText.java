/*
 * Carries one server reply's list of result strings, which Gson fills and getResult reads.
 */
package www.yishanxiang.model.classes;

import java.io.Serializable;
import java.util.List;

/**
 * SpeckText as the server sends it; Gson fills the fields by name.
 */
public class SpeckText implements Serializable {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
