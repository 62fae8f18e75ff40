/*
 * Returns the first type argument of the object's generic superclass; for example, Foo extends
 * Base<User> gives User.
 */
package com.evdanex.qiyou.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ActualTypeUtil {

  public static Type getActualType(Object entity) {
    return ((ParameterizedType) entity.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
  }
}
