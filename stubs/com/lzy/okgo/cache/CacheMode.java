// Stand-in for OkGo (com.lzy.okgo, not served by Maven Central): only the members this app calls,
// written over okhttp3. The app only turns caching off.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo's CacheMode also has DEFAULT, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST and
     * FIRST_CACHE_THEN_REQUEST.
     */
    NO_CACHE
}
