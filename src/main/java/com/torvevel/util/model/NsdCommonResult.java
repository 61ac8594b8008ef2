/*
 * Immutable result that pairs a success flag and message with optional data; the two-argument
 * constructor leaves data null.
 */
package com.torvevel.util.model;

/**
 * 通用返回结果
 * 
 * @Title: NsdCommonResult.java
 * @Package com.torvevel.util.model
 */
public class NsdCommonResult<T> {

	// 是否成功
	private boolean success;

	// 提示信息
	private String msg;

	// 返回数据
	private T data;

	public NsdCommonResult(boolean success, String msg) {
		this(success, msg, null);
	}

	public NsdCommonResult(boolean success, String msg, T data) {
		this.success = success;
		this.msg = msg;
		this.data = data;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
