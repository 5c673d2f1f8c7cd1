/*
 * Callback for one request: onRender receives the typed result and onError the failure.
 */
package com.norneria.devtool.http;

public interface RequestListener<T> {
    void onRender(T data);

    void onError(Throwable error);
}
