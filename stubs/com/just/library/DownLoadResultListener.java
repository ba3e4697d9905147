/*
 * Stubs: part of the AgentWeb replacement (see AgentWeb).
 */
package com.just.library;

public interface DownLoadResultListener {
    void success(String path);

    void error(String path, String url, String errorMsg, Throwable extraMsg);
}
