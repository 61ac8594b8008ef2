/*
 * Shared string constants: a dictionary text suffix, DTH and DETAIL keys, the Bearer token prefix
 * and its Authorization header name, login token key names, and oss, obs and url labels; only the
 * text suffix is non-final and can be reassigned.
 */
package com.torvevel.util.constant;

/**
 * 一般常量
 * 
 * @Title: NsdConstant.java
 * @Package com.torvevel.util.constant
 */
public class NsdConstant {
	
	// 后缀，文字
	public static String DICT_TEXT_SUFFIX = "Text";

	// 系统，DTH
	public static final String DICT_DTH ="DTH";

	// 附加配置，DETAIL
	public static final String DICT_DETAIL="DETAIL";

	// 前缀
	public static final String TOKEN_PREFIX = "Bearer ";

	// 放进请求头中的属性
	public static final String TOKEN_HEADER_PREFIX = "Authorization";

	public static final String LOGIN_USER_KEY = "sub";

	// 存放用户登陆信息的指定前缀
	public static final String LOGIN_TOKEN_KEY = "login_tokens:";
	
	public static final String OSS_STRING = "oss";

	public static final String OBS_STRING = "obs";
	
	public static final String URL_STRING = "url";

	public static final String SPECIAL_STRING = "#Z#";
}
