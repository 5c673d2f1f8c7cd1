/*
 * Event carrying an action string and untyped data, which BaseFragment receives on the main
 * thread.
 */
package com.norneria.devtool.model;

public class EventBusMessage {
    public String action;

    public Object data;
}
