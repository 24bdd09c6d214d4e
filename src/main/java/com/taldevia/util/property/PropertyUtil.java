/*
 * Builds JavaBeans accessor names by joining a prefix with the field name capitalised, e.g. "name"
 * becomes "getName" or "setName".
 */
package com.taldevia.util.property;

public class PropertyUtil {

    public static final String buildGetterMethodName(String aFieldName) {
        return buildMethodName("get", aFieldName);
    }

    public static final String buildGetterMethodNameForBoolean(String aFieldName) {
        return buildMethodName("is", aFieldName);
    }

    public static final String buildSetterMethodName(String aFieldName) {
        return buildMethodName("set", aFieldName);
    }

    /**
     * An empty field name makes substring(0, 1) throw.
     */
    private static final String buildMethodName(String aPrefix, String aFieldName) {
        // Upper-cases the first letter and keeps the rest as it is.
        return aPrefix + aFieldName.substring(0, 1).toUpperCase() + aFieldName.substring(1);
    }
}
