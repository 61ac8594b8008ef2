import com.torvevel.util.manager.OaWorkflowManager;
import com.torvevel.util.model.NsdCommonResult;
import com.torvevel.util.vo.OaWorkflowDetailParam;
import com.torvevel.util.vo.OaWorkflowParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * A host application's part: a Spring context over com.torvevel.util, settings from system properties
 * (-Doa.createWorkflow=WSDL URL -Doa.workflowId=ID), then one callOaWorkflow.
 * Arguments: title account [name=value | name=value,name=value ...]; name=value is a main-table field,
 * name=value,name=value one row of the (single) detail table.
 */
public class CreateWorkflowExample {

	public static void main(String[] args) throws Exception {
		List<OaWorkflowParam> params = new ArrayList<>();
		List<OaWorkflowDetailParam> rows = new ArrayList<>();
		for (int i = 2; i < args.length; i++) {
			List<OaWorkflowParam> fields = new ArrayList<>();
			for (String pair : args[i].split(",")) {
				OaWorkflowParam field = new OaWorkflowParam();
				field.setFieldName(pair.substring(0, pair.indexOf('=')));
				field.setFieldValue(pair.substring(pair.indexOf('=') + 1));
				fields.add(field);
			}
			if (args[i].contains(",")) {
				OaWorkflowDetailParam row = new OaWorkflowDetailParam();
				row.setDetailParams(fields);
				rows.add(row);
			} else {
				params.addAll(fields);
			}
		}
		List<List<OaWorkflowDetailParam>> details = new ArrayList<>();
		if (!rows.isEmpty()) {
			details.add(rows);
		}
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.torvevel.util")) {
			NsdCommonResult<String> result = context.getBean(OaWorkflowManager.class).callOaWorkflow(args[0], args[1], params, details);
			System.out.println("success=" + result.isSuccess() + " msg=" + result.getMsg() + " data=" + result.getData());
		}
	}
}
