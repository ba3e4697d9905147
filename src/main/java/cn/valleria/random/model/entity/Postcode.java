/*
 * Serializable record of one postcode entry: the postcode, an area id, place names, and province,
 * city and area. Two helpers join the location fields into area and detail address strings.
 */
package cn.valleria.random.model.entity;

import java.io.Serializable;

/**
 * 单条邮编记录
 */
public class Postcode implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized records readable across builds as long as the
     * fields stay compatible.
     */
    public static final long serialVersionUID = 1L;

    private String postcode;//邮编号
    private long areaId;    // 地区ID
    private String places;//区域中地点
    private String province;//省份
    private String city;//地级市
    private String area;//区域


    public Postcode() {
        super();
    }

    public Postcode(String postcode, long areaId, String places, String province, String city, String area) {
        super();
        this.postcode = postcode;
        this.areaId = areaId;
        this.places = places;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Joins province, city and area, leaving out the city when the province ends with 市; e.g.
     * province 北京市 with area 朝阳区 gives 北京市朝阳区.
     */
    public StringBuilder buildAreaAddress() {
        // new StringBuilder(null) throws NullPointerException, so province must be set; a null
        // city or area is appended as the text "null".
        StringBuilder sb = new StringBuilder(this.province);
        if (!this.province.endsWith("市")) {
            sb.append(this.city);
        }
        sb.append(this.area);
        return sb;
    }

    public String buildDetailAddress() {
        // Each call starts from a new builder from buildAreaAddress, so repeated calls do not pile
        // up text.
        return buildAreaAddress().append(this.places).toString();
    }
}
