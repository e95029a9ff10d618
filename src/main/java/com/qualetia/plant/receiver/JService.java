package com.qualetia.plant.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 继承Jpush Service集成方式
 */
public class JService extends JCommonService {

}
