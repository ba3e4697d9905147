/*
 * A simple area record: a numeric code and a name, each with a getter and a setter.
 */
package cn.valleria.random.model.entity;

/**
 * 一条地区记录：行政区划代码与地区名称
 */
public class Area {

    private long areaId;
    private String areaName;

    public Area(long areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
