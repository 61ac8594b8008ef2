/*
 * Publishes OaWorkflowServiceStub on a free local port, sets the oa.createWorkflow, oa.workflowId
 * and sap.password properties, builds the Spring context over com.torvevel.util and calls
 * callOaWorkflow. Each test checks either the XML stored under the returned requestId or the
 * failure message. The endpoint, context and manager are created once and shared by all tests.
 */
package com.torvevel.util.manager.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvevel.util.manager.OaWorkflowManager;
import com.torvevel.util.model.NsdCommonResult;
import com.torvevel.util.vo.OaWorkflowDetailParam;
import com.torvevel.util.vo.OaWorkflowParam;

import java.io.StringReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import oa.OaWorkflowServiceStub;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class OaWorkflowManagerImplTest {

	/**
	 * Shared with the endpoint, so tests can read its requests and lastAuthorization.
	 */
	private static final OaWorkflowServiceStub stub = new OaWorkflowServiceStub();
	private static Endpoint endpoint;
	private static AnnotationConfigApplicationContext context;
	private static OaWorkflowManager manager;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the OS choose a free port; the socket is closed again so that
		// Endpoint.publish can bind to it.
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String url = "http://localhost:" + port + "/oa/SI_OA_WorkFlow_OUT";
		endpoint = Endpoint.publish(url, stub);
		// A JAX-WS endpoint serves its WSDL at its address plus ?wsdl.
		System.setProperty("oa.createWorkflow", url + "?wsdl");
		System.setProperty("oa.workflowId", "42");
		System.setProperty("sap.password", "pw42");
		// Built only after the properties are set, because the settings are read from them.
		context = new AnnotationConfigApplicationContext("com.torvevel.util");
		manager = context.getBean(OaWorkflowManager.class);
	}

	@AfterAll
	static void stop() {
		context.close();
		endpoint.stop();
	}

	private static OaWorkflowParam field(String name, String value) {
		OaWorkflowParam field = new OaWorkflowParam();
		field.setFieldName(name);
		field.setFieldValue(value);
		return field;
	}

	/**
	 * Each row holds one field named item, so it adds one fieldValue.
	 */
	private static OaWorkflowDetailParam row(String value) {
		OaWorkflowDetailParam row = new OaWorkflowDetailParam();
		row.setDetailParams(Collections.singletonList(field("item", value)));
		return row;
	}

	/**
	 * getElementsByTagName searches the whole tree in document order.
	 */
	private static List<String> texts(Document doc, String tag) {
		NodeList nodes = doc.getElementsByTagName(tag);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++) {
			texts.add(nodes.item(i).getTextContent());
		}
		return texts;
	}

	@Test
	void createsWorkflowWithMainFieldsAndDetailTables() throws Exception {
		// Holds all five XML special characters; getting it back unchanged shows that the value
		// was escaped.
		String special = "a & b < c > d \" e ' f";
		NsdCommonResult<String> result = manager.callOaWorkflow("Purchase", "E1001",
				Arrays.asList(field("reason", special), field("amount", "12")),
				Arrays.asList(Arrays.asList(row("pen"), row("ink")), Arrays.asList(row("pad"))));

		assertTrue(result.isSuccess(), result.getMsg());
		// The requestId returned is the key under which the stub stored the request XML.
		String kept = stub.requests.get(result.getData());
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(kept)));
		// The stand-in creates a request only when in1 equals this workflowId.
		assertEquals(Arrays.asList("42"), texts(doc, "workflowId"));
		assertEquals(Arrays.asList("E1001"), texts(doc, "creatorId"));
		assertEquals(Arrays.asList(special, "12", "pen", "ink", "pad"), texts(doc, "fieldValue"));
		// The main table's record, then the detail tables' records 0, 1 and 0.
		assertEquals(Arrays.asList("0", "0", "1", "0"), texts(doc, "recordOrder"));
		// The password comes from the sap.password setting.
		assertEquals(Arrays.asList("Basic " + Base64.getEncoder().encodeToString("saprfc:pw42".getBytes("UTF-8"))), stub.lastAuthorization);
	}

	@Test
	void returnsTheRefusalOfTheOa() throws Exception {
		// An empty creator fails the stub's creatorId check; the manager passes the stub's message
		// through and accepts null details.
		NsdCommonResult<String> result = manager.callOaWorkflow("Purchase", "", Arrays.asList(field("amount", "12")), null);

		assertFalse(result.isSuccess());
		assertEquals("creatorId is empty", result.getMsg());
	}

	@Test
	void givesAFixedMessageForAnUnknownOaError() throws Exception {
		OaWorkflowParam broken = field("amount", "12");
		// The unescaped "<" makes the request XML unparseable, and the stub then answers with an
		// empty msg.
		broken.setFieldType("<");
		NsdCommonResult<String> result = manager.callOaWorkflow("Purchase", "E1001", Arrays.asList(broken), null);

		assertFalse(result.isSuccess());
		assertEquals("OA返回发生未知错误。可能有特殊符号。", result.getMsg());
	}
}
