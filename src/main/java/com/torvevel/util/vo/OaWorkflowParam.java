/*
 * Describes one workflow field: its name and value, the tranferType attribute text and fieldType
 * content (both empty by default), and flags that default to visible, editable and not mandatory.
 */
package com.torvevel.util.vo;

/**
 * OA工作流字段参数
 * 
 * @Title: OaWorkflowParam.java
 * @Package com.torvevel.util.vo
 */
public class OaWorkflowParam {

	// fieldName开始标签内的属性，不转义，如 tranferType="hrm_CodeToId"
	private String tranferType = "";

	// 字段名
	private String fieldName;

	// fieldName与fieldValue之间的内容，不转义
	private String fieldType = "";

	// 字段值
	private String fieldValue;

	// 是否可见
	private boolean isView = true;

	// 是否可编辑
	private boolean isEdit = true;

	// 是否必填
	private boolean isMand = false;

	public String getTranferType() {
		return tranferType;
	}

	public void setTranferType(String tranferType) {
		this.tranferType = tranferType;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * This text goes between fieldName and fieldValue without escaping, so it must already be
	 * valid XML; the test shows that a lone "<" here makes the OA reject the request.
	 */
	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	/**
	 * The accessors use getIs rather than is, so bean tools see the properties as isView, isEdit
	 * and isMand.
	 */
	public boolean getIsView() {
		return isView;
	}

	public void setIsView(boolean isView) {
		this.isView = isView;
	}

	public boolean getIsEdit() {
		return isEdit;
	}

	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public boolean getIsMand() {
		return isMand;
	}

	public void setIsMand(boolean isMand) {
		this.isMand = isMand;
	}
}
