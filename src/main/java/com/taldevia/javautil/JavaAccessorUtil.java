/*
 * Finds reflective Method objects for property accessors and named methods, searching a class and
 * then its ancestors. Getter and setter lookups build a method name from the field name through
 * PropertyUtil and pass it to findMethod. findMethod tries the exact parameter types, then
 * alternative type lists, then recurses up the type hierarchy, and throws NoSuchMethodException
 * when nothing matches.
 */
package com.taldevia.javautil;

import com.taldevia.javautil.clazz.ClassUtil;
import com.taldevia.lang.JavaInterface;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.property.PropertyUtil;

import java.lang.reflect.Method;
import java.util.List;

public class JavaAccessorUtil {

    public static final Method findFieldGetterMethod(String aFieldName, Class<?> aClass) throws Exception {
        return findFieldGetterMethod(aFieldName, aClass, new Class<?>[0]);
    }

    public static final Method findFieldGetterMethod(String aFieldName, Class<?> aClass, Class<?> aReturnType) throws Exception {
        return findFieldGetterMethod(aFieldName, aClass, new Class<?>[0], aReturnType);
    }

    /**
     * The plain getter name is tried first, and the boolean-style name only if that throws
     * NoSuchMethodException. A second failure reaches the caller.
     */
    public static final Method findFieldGetterMethod(String aFieldName, Class<?> aClass, Class<?>[] aParameterTypes)
            throws Exception {
        try {
            return findMethod(PropertyUtil.buildGetterMethodName(aFieldName), aClass, aParameterTypes);
        } catch (NoSuchMethodException e) {
            return findMethod(PropertyUtil.buildGetterMethodNameForBoolean(aFieldName), aClass, aParameterTypes);
        }
    }

    /**
     * A null aReturnType skips the check. Otherwise the getter passes when its return type and the
     * expected type are assignable in either direction, so a subtype or supertype of the expected
     * type is accepted.
     */
    public static final Method findFieldGetterMethod(String aFieldName, Class<?> aClass, Class<?>[] aParameterTypes, Class<?> aReturnType)
            throws Exception {
        Method aMethod = findFieldGetterMethod(aFieldName, aClass, aParameterTypes);
        if (aReturnType != null && !JavaInterface.getInstance().getReflectionInterface().isAssignableFrom(aMethod.getReturnType(), aReturnType)
                && !JavaInterface.getInstance().getReflectionInterface().isAssignableFrom(aReturnType, aMethod.getReturnType()))
            throw new Exception("Invalid return type(" + aMethod.getReturnType().getName() + ") for method(" + aMethod.getName() + "), expected return type(" + aReturnType.getName() + ")");
        return aMethod;
    }

    public static final Method findFieldSetterMethod(String aFieldName, Class<?> aClass, Class<?>[] aParameterTypes)
            throws Exception {
        return findMethod(PropertyUtil.buildSetterMethodName(aFieldName), aClass, aParameterTypes);
    }

    public static final Method findFieldSetterMethod(String aFieldName, Class<?> aClass, Class<?> aParameterType) throws Exception {
        return findMethod(PropertyUtil.buildSetterMethodName(aFieldName), aClass, new Class<?>[] { aParameterType });
    }

    public static final Method findMethod(String aMethodName, Class<?> aClass) throws Exception {
        return findMethod(aMethodName, aClass, new Class<?>[0]);
    }

    /**
     * getDeclaredMethod sees only methods declared directly on aClass, including non-public ones,
     * so a miss falls through to the ancestor search below.
     */
    public static final Method findMethod(String aMethodName, Class<?> aClass, Class<?>[] aParameterTypes) throws Exception {
        try {
            try {
                return aClass.getDeclaredMethod(aMethodName, aParameterTypes);
            } catch (NoSuchMethodException e1) {
                // With null or empty parameter types there are no alternatives, so the first
                // exception is rethrown at once.
                if (!CollectionUtil.isEmptyOrNull(aParameterTypes)) {
                    List<List<Class<?>>> aParentParameterTypeList = ClassUtil.buildArgumentList(CollectionUtil.asList(aParameterTypes));
                    if (!CollectionUtil.isEmptyOrNull(aParentParameterTypeList)) {
                        // Alternative lists from ClassUtil are tried in their returned order; the
                        // first declared match wins and each miss is skipped.
                        for (List<Class<?>> aParentParameterTypes : aParentParameterTypeList) {
                            try {
                                return aClass.getDeclaredMethod(aMethodName, aParentParameterTypes
                                        .toArray(new Class[aParentParameterTypes.size()]));
                            } catch (NoSuchMethodException e2) {
                                continue;
                            }
                        }
                    }
                }
                throw e1;
            }
        } catch (NoSuchMethodException e) {
            // interfaces are searched through their super-interfaces, classes through their superclass chain
            if (aClass.isInterface()) {
                // Super-interfaces are searched depth-first, each with the full lookup including
                // alternatives; an interface with none rethrows the first miss.
                Class<?>[] anInterfaceList = aClass.getInterfaces();
                if (!CollectionUtil.isEmptyOrNull(anInterfaceList)) {
                    for (Class<?> anInterface : anInterfaceList) {
                        try {
                            return findMethod(aMethodName, anInterface, aParameterTypes);
                        } catch (NoSuchMethodException e2) {
                            continue;
                        }
                    }
                }
                throw e;
            }
            // The walk stops before Object, so for any other class a method declared only on
            // Object, such as toString, is not found.
            if (aClass.getSuperclass() != null && !aClass.getSuperclass().equals(Object.class))
                return findMethod(aMethodName, aClass.getSuperclass(), aParameterTypes);
            throw e;
        }
    }
}
