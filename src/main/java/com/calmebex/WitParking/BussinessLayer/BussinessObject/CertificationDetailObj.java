/*
 * Describes one certification entry for a plate and vehicle number, with approval, creation and
 * update details kept as strings that start empty.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;
import java.util.ArrayList;

public class CertificationDetailObj implements Serializable {
    public Integer approvalStatus = 0;
    public String approvalTime = "";
    public String approvalUser = "";
    public String createTime = "";
    public String createUser = "";
    public String fileUuid = "";
    public String fileUrl = "";
    public String licensePlate = "";
    public String phone = "";
    public String relationUuid = "";
    public String remark = "";
    public String tenantUuid = "";
    public String updateTime = "";
    public String updateUser = "";
    public String uuid = "";
    public String vehicleIdentificationNumber = "";
    /**
     * Holds nested objects of this same type, so one detail can carry a list of records shaped
     * like itself; the list starts empty.
     */
    public ArrayList<CertificationDetailObj> recordVOList = new ArrayList<>();
    public String applyTime = "";
    public String certificationUuid = "";
    public String approvalOpinion = "";
}
