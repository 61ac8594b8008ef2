/*
 * Starts an OA workflow through a SOAP service and turns the reply into a result object.
 * callOaWorkflow has createWorkflowRequest build a WorkflowRequestInfo XML string from the title,
 * the applicant account and the main and detail field lists. Text values pass through
 * escapeXmlText before they enter that XML. The string is then sent with the workflow ID and SAP
 * credentials read from SapConsts, and the reply XML is parsed. The flag, msg and requestId
 * elements of the reply decide between a failure with a message and a success carrying the request
 * ID.
 */
package com.torvevel.util.manager.impl;

import com.torvevel.util.constant.SapConsts;
import com.torvevel.util.manager.OaWorkflowManager;
import com.torvevel.util.model.NsdCommonResult;
import com.torvevel.util.vo.OaWorkflowDetailParam;
import com.torvevel.util.vo.OaWorkflowParam;
import com.torvevel.zfm_zqm_036.CreateWf;
import com.torvevel.zfm_zqm_036.CreateWfResponse;
import com.torvevel.zfm_zqm_036.SIOAWorkFlowOUT;
import com.torvevel.zfm_zqm_036.SIOAWorkFlowOUTService;
import com.sun.xml.ws.developer.JAXWSProperties;

import java.io.StringReader;
import java.util.List;

import javax.xml.ws.BindingProvider;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * OA流程操作
 */
@Service("oaWorkflowManager")
public class OaWorkflowManagerImpl implements OaWorkflowManager {
    private static final Logger log = LoggerFactory.getLogger(OaWorkflowManagerImpl.class);

    /**
     * Seven placeholders per field: tranferType goes raw inside the fieldName start tag, then the
     * escaped fieldName, then fieldType raw between fieldName and fieldValue, then the escaped
     * value and the isView, isEdit and isMand flags.
     */
    private String FIELD_FORMAT = "<weaver.workflow.webservices.WorkflowRequestTableField><fieldName %s>%s</fieldName>%s<fieldValue>%s</fieldValue><isView>%s</isView><isEdit>%s</isEdit><isMand>%s</isMand></weaver.workflow.webservices.WorkflowRequestTableField>";

    /**
     * 转义XML文本内容
     *
     * @param value 原始值
     * @return 转义后的字符串
     */
    private static String escapeXmlText(Object value) {
	// String.valueOf accepts any object, so a null value becomes the text "null". For example,
	// "A&B<1" comes out as "A&amp;B&lt;1".
	String text = String.valueOf(value);
	StringBuilder sb = new StringBuilder(text.length());
	for (int i = 0; i < text.length(); i++) {
	    char c = text.charAt(i);
	    switch (c) {
	    case '&': sb.append("&amp;"); break;
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '"': sb.append("&quot;"); break;
	    case '\'': sb.append("&apos;"); break;
	    default: sb.append(c);
	    }
	}
	return sb.toString();
    }

    /**
     * 创建Oa流程Request
     *
     * @param requestName 流程标题
     * @param workflowId 流程ID
     * @param creatorId 创建人
     * @param requestParam 主表字段
     * @param requestDetailParam 明细表字段
     * @return 请求XML字符串
     */
    private String createWorkflowRequest(String requestName, int workflowId, String creatorId,
	    List<OaWorkflowParam> requestParam,
	    List<List<OaWorkflowDetailParam>> requestDetailParam) {
	StringBuilder requestStr = new StringBuilder();
	requestStr.append("<WorkflowRequestInfo>");
	// 流程标题
	requestStr.append(String.format("<requestName>%s</requestName>", escapeXmlText(requestName)));
	requestStr.append("<requestLevel>0</requestLevel>");
	requestStr.append("<workflowBaseInfo>");
	requestStr.append(String.format("<workflowId>%s</workflowId>", workflowId));
	requestStr.append("</workflowBaseInfo>");
	// The account number is escaped and sent under a fixed tranferType attribute.
	requestStr.append(String.format("<creatorId tranferType=\"hrm_CodeToId\">%s</creatorId>", escapeXmlText(creatorId)));
	requestStr.append("<canView>false</canView>");
	requestStr.append("<canEdit>false</canEdit>");
	requestStr.append("<mustInputRemark>false</mustInputRemark>");
	requestStr.append("<needAffirmance>false</needAffirmance>");
	// 主欄位
	requestStr.append("<workflowMainTableInfo>");
	requestStr.append("<requestRecords>");
	requestStr.append("<weaver.workflow.webservices.WorkflowRequestTableRecord>");
	// The main table holds exactly one record, with order 0, containing every entry of
	// requestParam; a null requestParam throws NullPointerException at forEach.
	requestStr.append("<recordOrder>0</recordOrder>");
	requestStr.append("<workflowRequestTableFields>");

	requestParam.forEach(t -> requestStr.append(String.format(FIELD_FORMAT, t.getTranferType(), escapeXmlText(t.getFieldName()),
		t.getFieldType(), escapeXmlText(t.getFieldValue()), escapeXmlText(t.getIsView()),
		escapeXmlText(t.getIsEdit()), escapeXmlText(t.getIsMand()))));

	requestStr.append("</workflowRequestTableFields>");
	requestStr.append("</weaver.workflow.webservices.WorkflowRequestTableRecord>");
	requestStr.append("</requestRecords>");
	requestStr.append("</workflowMainTableInfo>");

	// 明细字段
	if (requestDetailParam != null && requestDetailParam.size() > 0) {
	    requestStr.append("<workflowDetailTableInfos>");

	    // Each outer entry becomes one detail table, and each inner entry becomes one record in
	    // it, numbered by its index j. A table with three entries yields recordOrder 0, 1 and 2.
	    for (int i = 0; i < requestDetailParam.size(); i++) {
		requestStr.append("<weaver.workflow.webservices.WorkflowDetailTableInfo>");
		requestStr.append("<workflowRequestTableRecords>");
		List<OaWorkflowDetailParam> detailParam = requestDetailParam.get(i);
		for (int j = 0; j < detailParam.size(); j++) {
		    requestStr.append("<weaver.workflow.webservices.WorkflowRequestTableRecord>");
		    requestStr.append("<recordOrder>" + j + "</recordOrder>");
		    requestStr.append("<workflowRequestTableFields>");
		    OaWorkflowDetailParam detail = detailParam.get(j);
		    List<OaWorkflowParam> detailParams = detail.getDetailParams();

		    detailParams.forEach(t -> requestStr
			    .append(String.format(FIELD_FORMAT, t.getTranferType(), escapeXmlText(t.getFieldName()),
				    t.getFieldType(), escapeXmlText(t.getFieldValue()), escapeXmlText(t.getIsView()),
				    escapeXmlText(t.getIsEdit()), escapeXmlText(t.getIsMand()))));
		    requestStr.append("</workflowRequestTableFields>");
		    requestStr.append("</weaver.workflow.webservices.WorkflowRequestTableRecord>");
		}
		requestStr.append("</workflowRequestTableRecords>");
		requestStr.append("</weaver.workflow.webservices.WorkflowDetailTableInfo>");
	    }

	    requestStr.append("</workflowDetailTableInfos>");
	}

	requestStr.append("</WorkflowRequestInfo>");

	return requestStr.toString();
    }

    @Override
    public NsdCommonResult<String> callOaWorkflow(String oaWorkflowTitle, String accountNo,
	    List<OaWorkflowParam> params, List<List<OaWorkflowDetailParam>> requestDetailParam) throws Exception {
	// 实例化wsdl连接
	SIOAWorkFlowOUTService service = new SIOAWorkFlowOUTService();
	SIOAWorkFlowOUT out = service.getHTTPPort();
	BindingProvider bp = ((BindingProvider) out);
	// Both timeouts are 180000 ms, three minutes, under the names that the jaxws-rt runtime reads.
	bp.getRequestContext().put(JAXWSProperties.CONNECT_TIMEOUT, 180000);
	bp.getRequestContext().put(JAXWSProperties.REQUEST_TIMEOUT, 180000);
	// The fixed SAP account and the password injected into SapConsts go to the endpoint through
	// the standard BindingProvider username and password properties.
	bp.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, SapConsts.SAP_ACCOUNT);
	bp.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, SapConsts.SAP_PWD);
	CreateWf createWf = new CreateWf();
	// The same OA_WORKFLOW_ID is written into workflowBaseInfo and also passed as the second
	// operation argument.
	String createWfString = createWorkflowRequest(oaWorkflowTitle, SapConsts.OA_WORKFLOW_ID, accountNo, params,
		requestDetailParam);
	log.info("开启OA流程的参数：" + createWfString);
	createWf.setIn0(createWfString);
	createWf.setIn1(SapConsts.OA_WORKFLOW_ID);
	CreateWfResponse res = out.siOAWorkFlowOUT(createWf);
	log.info("调用OA开启流程返回结果：" + res.getOut());

	// 解析返回结果，不加载外部实体
	SAXReader reader = new SAXReader();
	reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	// The root of the reply must have flag, msg and requestId children; if any is missing,
	// element() returns null and getText throws NullPointerException.
	Document doc = reader.read(new StringReader(res.getOut()));
	Element ele = doc.getRootElement();
	Element flagEle = ele.element("flag");
	String flagStr = flagEle.getText();
	Element msgEle = ele.element("msg");
	String msgStr = msgEle.getText();
	Element requestIdEle = ele.element("requestId");
	String requestIdStr = requestIdEle.getText();
	// Only flag "0" counts as failure; any other flag value is reported as success carrying
	// requestId. With flag 0, requestId -9 and an empty msg, a default message replaces the empty
	// one. With flag 1 and requestId 12345, the result is success with 12345.
	if ("0".equals(flagStr)) {
	    if ("-9".equals(requestIdStr)) {
		return new NsdCommonResult<>(false, StringUtils.isEmpty(msgStr) ? "OA返回发生未知错误。可能有特殊符号。" : msgStr);
	    } else {
		return new NsdCommonResult<>(false, msgStr);
	    }
	} else {
	    return new NsdCommonResult<>(true, "开启OA流程成功", requestIdStr);
	}
    }
}
