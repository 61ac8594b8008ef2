/*
 * One row of a detail table, held as the list of that row's fields; the list is stored as given
 * and is null until set.
 */
package com.torvevel.util.vo;

import java.util.List;

/**
 * OA工作流明细表的一行
 * 
 * @Title: OaWorkflowDetailParam.java
 * @Package com.torvevel.util.vo
 */
public class OaWorkflowDetailParam {

	// 该行的字段
	private List<OaWorkflowParam> detailParams;

	public List<OaWorkflowParam> getDetailParams() {
		return detailParams;
	}

	public void setDetailParams(List<OaWorkflowParam> detailParams) {
		this.detailParams = detailParams;
	}
}
