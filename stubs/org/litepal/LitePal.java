// Stand-in for LitePal (org.litepal, not served by Maven Central): only the members this app calls,
// over the platform's SQLite. Each LitePalSupport subclass is a table named after the class, one
// column per field; the where clauses given here take their values as parameters.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePalSupport.Tables.initialize(context);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalSupport.Tables.findAll(modelClass);
    }

    /**
     * Deletes the rows matching conditions[0] (a where clause with '?' marks) filled with the
     * remaining conditions, or every row when no condition is given. Returns the rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalSupport.Tables.deleteAll(modelClass, conditions);
    }
}
