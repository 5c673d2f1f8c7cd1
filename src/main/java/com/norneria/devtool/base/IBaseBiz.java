/*
 * Empty marker interface that bounds the business-object type a presenter can attach.
 */
package com.norneria.devtool.base;

public interface IBaseBiz {
}
