package com.calmebex.WitParking.BussinessLayer.BussinessObject;

/**
 * 人车信息VO
 */
public class OpenCarOwnerInfoVO {
	/** 人车账号 */
    public String openid;

    /** 服务商编号 */
    public String mchid;

    /** 车场商户号 */
    public String subMchid;

    /** 车牌号 */
    public String plateNumber;

    /** 车牌颜色 */
    public String plateColor;

    /** 场景值 */
    public String tradeScene; //付款场景
    /**
     * 	付款场景

		【离场扫码付款】 = 1

		【月租车续费】 = 2

		【保证金扣款】 = 3

		【保证金退款】 = 4

		【禁停车补缴费用】 = 5
     */
}
