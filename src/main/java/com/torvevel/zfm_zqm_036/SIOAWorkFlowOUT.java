/*
 * SOAP port type with the bare parameter style, so the CreateWf element is the entire request body
 * and CreateWfResponse the entire reply, with no operation wrapper around them.
 */
package com.torvevel.zfm_zqm_036;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * OA工作流服务的端口类型（SAP中间件 SI_OA_WorkFlow_OUT）
 */
@WebService(name = "SI_OA_WorkFlow_OUT", targetNamespace = "urn:torvevel.com:ZFM_ZQM_036")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SIOAWorkFlowOUT {

	/**
	 * The WSDL operation SI_OA_WorkFlow_OUT is mapped to the Java method siOAWorkFlowOUT.
	 */
	@WebMethod(operationName = "SI_OA_WorkFlow_OUT")
	@WebResult(name = "CreateWfResponse", targetNamespace = "urn:torvevel.com:ZFM_ZQM_036", partName = "CreateWfResponse")
	public CreateWfResponse siOAWorkFlowOUT(
			@WebParam(name = "CreateWf", targetNamespace = "urn:torvevel.com:ZFM_ZQM_036", partName = "CreateWf") CreateWf createWf);
}
