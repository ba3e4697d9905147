/*
 * Serializable holder for one color record. It keeps a tab code, minimum and maximum strings for
 * the red, green and blue channels and for a hex value, plus a generated hex result and a color
 * name. All of these are read and written through plain getters and setters.
 */
package cn.valleria.random.model.entity;

import java.io.Serializable;

public class ColorData implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	public static final long serialVersionUID = 1L;
	
	private String number;
	/**
	 * A boxed Integer, so it is null until set, e.g. after the no-arg constructor.
	 */
	private Integer tabCode;//颜色id
	/**
	 * Channel bounds are kept as strings, so any numeric use needs parsing first.
	 */
	private String redmin;//红最小值
	private String redmax;//红最大值
	private String gremin;//绿最小值
	private String gremax;//绿最大值
	private String blumin;//蓝最小值
	private String blumax;//蓝最大值
	private String hexmin;//颜色16进制最小值
	private String hexmax;//颜色16进制最大值
	private String generesult; //颜色十六进制 
	private String genefontresult; //颜色名称

	/**
	 * Leaves every field null; values are filled in later through the setters.
	 */
	public ColorData() {
		super();
	}

	/**
	 * Arguments follow the field order, minimum before maximum for each channel; since ten of them
	 * are Strings, swapped arguments still compile.
	 */
	public ColorData(Integer tabCode, String redmin, String redmax, String gremin, String gremax, String blumin, String blumax, String hexmin, String hexmax, String generesult, String genefontresult) {
		super();
		this.tabCode = tabCode;
		this.redmin = redmin;
		this.redmax = redmax;
		this.gremin = gremin;
		this.gremax = gremax;
		this.blumin = blumin;
		this.blumax = blumax;
		this.hexmin = hexmin;
		this.hexmax = hexmax;
		this.generesult = generesult;
		this.genefontresult = genefontresult;
	}

	public Integer getTabCode() {
		return tabCode;
	}

	public void setTabCode(Integer tabCode) {
		this.tabCode = tabCode;
	}

	public String getRedmin() {
		return redmin;
	}

	public void setRedmin(String redmin) {
		this.redmin = redmin;
	}

	public String getRedmax() {
		return redmax;
	}

	public void setRedmax(String redmax) {
		this.redmax = redmax;
	}

	public String getGremin() {
		return gremin;
	}

	public void setGremin(String gremin) {
		this.gremin = gremin;
	}

	public String getGremax() {
		return gremax;
	}

	public void setGremax(String gremax) {
		this.gremax = gremax;
	}

	public String getBlumin() {
		return blumin;
	}

	public void setBlumin(String blumin) {
		this.blumin = blumin;
	}

	public String getBlumax() {
		return blumax;
	}

	public void setBlumax(String blumax) {
		this.blumax = blumax;
	}

	public String getHexmin() {
		return hexmin;
	}

	public void setHexmin(String hexmin) {
		this.hexmin = hexmin;
	}

	public String getHexmax() {
		return hexmax;
	}

	public void setHexmax(String hexmax) {
		this.hexmax = hexmax;
	}

	public String getGeneresult() {
		return generesult;
	}

	public void setGeneresult(String generesult) {
		this.generesult = generesult;
	}

	public String getGenefontresult() {
		return genefontresult;
	}

	public void setGenefontresult(String genefontresult) {
		this.genefontresult = genefontresult;
	}
	
}
