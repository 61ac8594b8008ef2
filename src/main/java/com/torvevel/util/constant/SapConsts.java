/*
 * Holds SAP and OA settings in static fields so any code can read them without injection. Spring
 * fills the configured ones by calling the @Value setters when it creates this component, so
 * before that SAP_PWD and OA_CREATE_WORKFLOW read null and OA_WORKFLOW_ID reads 0.
 */
package com.torvevel.util.constant;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * sap常量
 * 
 * @Title: SapConsts.java
 * @Package com.torvevel.util.constant
 */
@Component
public class SapConsts {

	public static String OA_CREATE_WORKFLOW;

	@Value("${oa.createWorkflow:''}")
	public void setOaCreateWorkflow(String createWorkflow) {
		SapConsts.OA_CREATE_WORKFLOW = createWorkflow;
	}

	public static String getOaCreateWorkflow() {
		return OA_CREATE_WORKFLOW;
	}

	public static String SAP_ACCOUNT = "saprfc";
	public static String SAP_PWD;

	/**
	 * With no sap.password property, the empty default sets SAP_PWD to an empty string.
	 */
	@Value("${sap.password:}")
	public void setSapPwd(String sapPwd) {
		SapConsts.SAP_PWD = sapPwd;
	}

	public static String RETURN_STATUS_ERROR = "E";
	public static String RETURN_STATUS_SUCCESS = "S";

	// OA流程ID
	public static int OA_WORKFLOW_ID;
	/**
	 * Defaults to 0 when oa.workflowId is absent.
	 */
	@Value("${oa.workflowId:0}")
	public void setOaWorkflowId(int workflowId) {
		SapConsts.OA_WORKFLOW_ID = workflowId;
	}
}
