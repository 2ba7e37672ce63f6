// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {
    /** Used when isAsyncParser() is false. */
    UpdateEntity parseJson(String json) throws Exception;

    /** Used when isAsyncParser() is true. */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
