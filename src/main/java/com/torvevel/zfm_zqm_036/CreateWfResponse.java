/*
 * JAXB body of the SI_OA_WorkFlow_OUT reply, read from element CreateWfResponse in
 * urn:torvevel.com:ZFM_ZQM_036.
 */
package com.torvevel.zfm_zqm_036;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SI_OA_WorkFlow_OUT的返回：out为OA返回的XML
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "CreateWfResponse", namespace = "urn:torvevel.com:ZFM_ZQM_036")
public class CreateWfResponse {

	// XML answer returned as one string; null if the reply carried no out element.
	protected String out;

	public String getOut() {
		return out;
	}

	public void setOut(String out) {
		this.out = out;
	}
}
