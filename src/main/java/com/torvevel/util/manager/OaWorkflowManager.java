package com.torvevel.util.manager;

import com.torvevel.util.model.NsdCommonResult;
import com.torvevel.util.vo.OaWorkflowDetailParam;
import com.torvevel.util.vo.OaWorkflowParam;

import java.util.List;

/**
 * OA流程操作
 */
public interface OaWorkflowManager {
	
	/**
	 * 创建OA工作流
	 * 调用OA工作流接口
	 *
	 * @param oaWorkflowTitle OA工作流标题
	 * @param accountNo 申请人账号
	 * @param params OA层级工作流参数
	 * @param requestDetailParam OA明细层级工作流参数（二维，第一维是第几个明细层级，第二维是层级下参数）
	 * @return NsdCommonResult<String>
	 */
	public NsdCommonResult<String> callOaWorkflow(String oaWorkflowTitle, String accountNo,
			List<OaWorkflowParam> params, List<List<OaWorkflowDetailParam>> requestDetailParam) throws Exception;
}
