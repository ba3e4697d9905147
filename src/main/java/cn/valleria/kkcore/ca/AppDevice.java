/*
 * Device record sent to the server and updated from its answer: the app fills in identity,
 * version, channel and hardware fields through setters, while userId and serverTime are set from
 * the reply and read back. Most fields have a setter but no getter.
 */
package cn.valleria.kkcore.ca;

import java.util.Date;

/**
 * 上报的设备信息；服务器在应答中返回 userId 和 serverTime
 */
public class AppDevice {
    private String appBundleId;
    private String platform;
    /**
     * An int flag rather than a boolean; it stays 0 unless set.
     */
    private int jailbreakFlag;
    private String appVersionName;
    /**
     * Kept as a string, while apiVersionCode below is an int.
     */
    private String appVersionCode;
    private String channelId;
    private String manufacturer;
    private String phoneModel;
    private String osVersion;
    private String operatorName;
    private String deviceId;
    /**
     * Null until a server answer has been applied.
     */
    private String userId;
    private int apiVersionCode;
    /**
     * The server's clock time; null until an answer sets it.
     */
    private Date serverTime;

    public void setAppBundleId(String appBundleId) {
        this.appBundleId = appBundleId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setJailbreakFlag(int jailbreakFlag) {
        this.jailbreakFlag = jailbreakFlag;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiVersionCode(int apiVersionCode) {
        this.apiVersionCode = apiVersionCode;
    }

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }
}
