/*
 * JAX-WS client service whose WSDL URL comes from SapConsts.getOaCreateWorkflow; getHTTPPort turns
 * it into a typed SIOAWorkFlowOUT proxy for the HTTP_Port endpoint.
 */
package com.torvevel.zfm_zqm_036;

import com.torvevel.util.constant.SapConsts;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

/**
 * OA工作流服务，WSDL地址取自配置 oa.createWorkflow
 */
@WebServiceClient(name = "SI_OA_WorkFlow_OUTService", targetNamespace = "urn:torvevel.com:ZFM_ZQM_036")
public class SIOAWorkFlowOUTService extends Service {

	/**
	 * The service QName must match the one in the WSDL, which JAX-WS reads while the object is
	 * being built, so the URL must be reachable at that point.
	 */
	public SIOAWorkFlowOUTService() {
		super(wsdlLocation(), new QName("urn:torvevel.com:ZFM_ZQM_036", "SI_OA_WorkFlow_OUTService"));
	}

	/**
	 * A malformed setting becomes an unchecked WebServiceException that names the value.
	 */
	private static URL wsdlLocation() {
		try {
			return new URL(SapConsts.getOaCreateWorkflow());
		} catch (MalformedURLException e) {
			throw new WebServiceException("oa.createWorkflow is no WSDL URL: " + SapConsts.getOaCreateWorkflow(), e);
		}
	}

	@WebEndpoint(name = "HTTP_Port")
	public SIOAWorkFlowOUT getHTTPPort() {
		return super.getPort(new QName("urn:torvevel.com:ZFM_ZQM_036", "HTTP_Port"), SIOAWorkFlowOUT.class);
	}
}
