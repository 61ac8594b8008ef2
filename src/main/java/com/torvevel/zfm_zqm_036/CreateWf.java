/*
 * JAXB request body of the SI_OA_WorkFlow_OUT operation, written as element CreateWf in
 * urn:torvevel.com:ZFM_ZQM_036, with in0 before in1.
 */
package com.torvevel.zfm_zqm_036;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SI_OA_WorkFlow_OUT的请求：in0为请求XML，in1为流程ID
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "in0", "in1" })
@XmlRootElement(name = "CreateWf", namespace = "urn:torvevel.com:ZFM_ZQM_036")
public class CreateWf {

	// Request XML, sent as one string.
	protected String in0;

	// Workflow ID; as a primitive int it is 0 unless set.
	protected int in1;

	public String getIn0() {
		return in0;
	}

	public void setIn0(String in0) {
		this.in0 = in0;
	}

	public int getIn1() {
		return in1;
	}

	public void setIn1(int in1) {
		this.in1 = in1;
	}
}
