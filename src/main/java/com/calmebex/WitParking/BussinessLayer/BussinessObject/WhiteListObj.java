package com.calmebex.WitParking.BussinessLayer.BussinessObject;

/**
 * 白名单车辆的类
 */
public class WhiteListObj {
    /**
     * Both fields are null until set; unboxing isView before that throws.
     */
    public Integer isView;//是否可见：停车场是否允许通行付费，不是立即缴费  1:可见，0：不可见
    public String funcCode;//权限点的编码：园区停车场
}
