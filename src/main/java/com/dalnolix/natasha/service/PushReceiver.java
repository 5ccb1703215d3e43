/*
 * Subclasses the JPush message receiver with no overrides, so it keeps only inherited behaviour.
 */
package com.dalnolix.natasha.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushReceiver extends JPushMessageReceiver {
}
