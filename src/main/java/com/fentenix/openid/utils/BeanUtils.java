package com.fentenix.openid.utils;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.lang.reflect.Field;

public class BeanUtils {
	/**
	 * 给对象(含父类)的字段赋值, 私有字段也可
	 */
	public static void setFieldValue(Object object, String fieldName, Object value) {
		for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
			try {
				Field field = clazz.getDeclaredField(fieldName);
				field.setAccessible(true);
				field.set(object, value);
				return;
			} catch (NoSuchFieldException e) {
				// 到父类中找
			} catch (Exception e) {
				Logger.error(e.toString());
				return;
			}
		}
	}
}
