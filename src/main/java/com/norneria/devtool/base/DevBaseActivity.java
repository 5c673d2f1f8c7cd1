/*
 * Empty subclass, so activities extending it get CheckPermissionsActivity's behaviour unchanged.
 */
package com.norneria.devtool.base;

import com.norneria.devtool.activity.CheckPermissionsActivity;

public class DevBaseActivity extends CheckPermissionsActivity
{
}
