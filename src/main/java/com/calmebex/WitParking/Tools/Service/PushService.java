package com.calmebex.WitParking.Tools.Service;

import cn.jpush.android.service.JCommonService;

/**
 *
 * 极光保活
 */
public class PushService extends JCommonService {
}
