/*
 * Pairs an int rows value with a list of TaskList items. rows is stored separately and is not tied
 * to the list's size.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * StaticsListTask as the server sends it; Gson fills the fields by name.
 */
public class StaticsListTask implements Serializable {

    private int rows;
    private List<TaskList> taskList;

    public int getRows() {
        return rows;
    }

    public List<TaskList> getTaskList() {
        return taskList;
    }
}
