/*
 * Subclasses the JPush common service with no overrides, so it keeps only inherited behaviour.
 */
package com.dalnolix.natasha.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
