/*
 * Value object for one integer generation, kept in the history file. equals and hashCode compare
 * all five strings, so two queries with the same mode, inputs and result count as one entry.
 */
package cn.valleria.random.model.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 一次整数生成：模式（"位数:" 或 "范围:"）、位数或范围、个数、是否重复、生成的数字。
 * 保存在查询历史文件中，相同的查询视为同一条。
 */
public class IntegerQuery implements Serializable {

	public static final long serialVersionUID = 1L;

	private String content0;
	private String content1;
	private String content2;
	private String content3;
	private String detail;

	public IntegerQuery(String content0, String content1, String content2, String content3, String detail) {
		this.content0 = content0;
		this.content1 = content1;
		this.content2 = content2;
		this.content3 = content3;
		this.detail = detail;
	}

	public String getContent0() {
		return content0;
	}

	public String getContent1() {
		return content1;
	}

	public String getContent2() {
		return content2;
	}

	public String getContent3() {
		return content3;
	}

	public String getDetail() {
		return detail;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		// Arrays.equals compares the arrays element by element and treats two nulls as equal, so
		// fields left null still match.
		return Arrays.equals(fields(), ((IntegerQuery) obj).fields());
	}

	@Override
	public int hashCode() {
		// Built from the same array as equals, which keeps the two methods consistent.
		return Arrays.hashCode(fields());
	}

	private String[] fields() {
		// Returns a new array on each call, in a fixed order; any new field has to be added here
		// for equality to see it.
		return new String[]{content0, content1, content2, content3, detail};
	}
}
