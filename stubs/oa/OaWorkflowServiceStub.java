package oa;

import com.torvevel.zfm_zqm_036.CreateWf;
import com.torvevel.zfm_zqm_036.CreateWfResponse;
import com.torvevel.zfm_zqm_036.SIOAWorkFlowOUT;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.commons.lang.StringUtils;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Stand-in for the OA workflow service behind the SAP middleware (SI_OA_WorkFlow_OUT), which can't
 * be had here. It checks each request and creates it under a new requestId, kept in memory.
 */
@WebService(endpointInterface = "com.torvevel.zfm_zqm_036.SIOAWorkFlowOUT", targetNamespace = "urn:torvevel.com:ZFM_ZQM_036",
		serviceName = "SI_OA_WorkFlow_OUTService", portName = "HTTP_Port")
public class OaWorkflowServiceStub implements SIOAWorkFlowOUT {

	private final AtomicInteger lastRequestId = new AtomicInteger();

	// 已创建的请求XML，按requestId保存
	public final Map<String, String> requests = new ConcurrentHashMap<>();

	// 最近一次调用的Authorization请求头
	public volatile List<String> lastAuthorization;

	@Resource
	private WebServiceContext context;

	public static void main(String[] args) {
		String url = args.length > 0 ? args[0] : "http://localhost:8090/oa/SI_OA_WorkFlow_OUT";
		Endpoint.publish(url, new OaWorkflowServiceStub());
		System.out.println("OA workflow stand-in: " + url + "?wsdl");
	}

	@Override
	@SuppressWarnings("unchecked")
	public CreateWfResponse siOAWorkFlowOUT(CreateWf createWf) {
		lastAuthorization = ((Map<String, List<String>>) context.getMessageContext().get(MessageContext.HTTP_REQUEST_HEADERS)).get("Authorization");
		CreateWfResponse res = new CreateWfResponse();
		res.setOut(createRequest(createWf.getIn0(), createWf.getIn1()));
		return res;
	}

	private String createRequest(String requestXml, int workflowId) {
		Element info;
		try {
			info = DocumentHelper.parseText(requestXml).getRootElement();
		} catch (DocumentException e) {
			return answer("0", "", "-9");
		}
		int xmlWorkflowId = Integer.parseInt(info.element("workflowBaseInfo").elementTextTrim("workflowId"));
		if (xmlWorkflowId != workflowId || workflowId <= 0) {
			return answer("0", "workflowId " + xmlWorkflowId + " (in1 " + workflowId + ") is not a valid workflow", "-1");
		}
		String creator = info.elementTextTrim("creatorId");
		String title = info.elementTextTrim("requestName");
		if (StringUtils.isEmpty(creator) || StringUtils.isEmpty(title)) {
			return answer("0", StringUtils.isEmpty(creator) ? "creatorId is empty" : "requestName is empty", "-2");
		}
		String requestId = String.valueOf(lastRequestId.incrementAndGet());
		requests.put(requestId, requestXml);
		int mainFields = info.element("workflowMainTableInfo").element("requestRecords").element("weaver.workflow.webservices.WorkflowRequestTableRecord")
				.element("workflowRequestTableFields").elements().size();
		List<Integer> detailRows = new ArrayList<>();
		Element details = info.element("workflowDetailTableInfos");
		if (details != null) {
			details.elements().forEach(t -> detailRows.add(t.element("workflowRequestTableRecords").elements().size()));
		}
		System.out.println("created request " + requestId + ": \"" + title + "\" by " + creator + ", workflow " + workflowId + ", "
				+ mainFields + " main fields, detail rows " + detailRows);
		return answer("1", "", requestId);
	}

	private static String answer(String flag, String msg, String requestId) {
		Element root = DocumentHelper.createElement("result");
		root.addElement("flag").setText(flag);
		root.addElement("msg").setText(msg);
		root.addElement("requestId").setText(requestId);
		return root.asXML();
	}
}
