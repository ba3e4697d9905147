/*
 * Record of one plate prefix: ids, names and pinyin for a city and for its province. It is
 * Serializable, so a whole record can be passed or stored, and every field is a plain value set in
 * the constructor and changeable through a setter.
 */
package cn.valleria.random.model.entity;

import java.io.Serializable;

/**
 * 一条车牌记录：城市的车牌代码（如 "粤B"）和它所在的省份
 */
public class CarNumber implements Serializable {

    /**
     * A fixed serial version, so stored or passed records stay readable as long as the fields
     * remain compatible.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Numeric ids of the city and of its province.
     */
    private long cityId;
    private long provinceId;
    /**
     * The plate prefix itself, such as "粤B".
     */
    private String cityCode;
    private String provinceName;
    private String provinceShortName;
    private String cityName;
    private String provincePinyin;
    private String cityPinyin;
    private String shortPinyin;

    /**
     * The arguments follow the field order; all seven strings share one type, so two swapped
     * string arguments still compile, and the order must be kept by hand.
     */
    public CarNumber(long cityId, long provinceId, String cityCode, String provinceName,
                     String provinceShortName, String cityName, String provincePinyin,
                     String cityPinyin, String shortPinyin) {
        this.cityId = cityId;
        this.provinceId = provinceId;
        this.cityCode = cityCode;
        this.provinceName = provinceName;
        this.provinceShortName = provinceShortName;
        this.cityName = cityName;
        this.provincePinyin = provincePinyin;
        this.cityPinyin = cityPinyin;
        this.shortPinyin = shortPinyin;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceShortName() {
        return provinceShortName;
    }

    public void setProvinceShortName(String provinceShortName) {
        this.provinceShortName = provinceShortName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvincePinyin() {
        return provincePinyin;
    }

    public void setProvincePinyin(String provincePinyin) {
        this.provincePinyin = provincePinyin;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }
}
