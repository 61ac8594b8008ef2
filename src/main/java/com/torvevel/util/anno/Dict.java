package com.torvevel.util.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 使用注解封装的自定义导出字典
 * 
 * @Title: Dict.java
 * @Package com.torvevel.util.anno
 */
@Target(value={ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Dict {
	
	// 字典code，用来指定字典对象
	public String dicCode() default "";
	
	// 字典类型
	public String type();
	
	// 系统别名，必填
	public String dicSysAlias();
	
	// 字典名称，同样是指定字典对象使用
	public String dictName() default "";
}
