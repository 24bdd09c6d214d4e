/*
 * Holds one shared instance that hands out a ReflectionInterface wrapping Class.isAssignableFrom.
 */
package com.taldevia.lang;

public class JavaInterface {

    private static final JavaInterface INSTANCE = new JavaInterface();

    private final ReflectionInterface reflectionInterface = new ReflectionInterface();

    private JavaInterface() {
    }

    public static final JavaInterface getInstance() {
        return INSTANCE;
    }

    public ReflectionInterface getReflectionInterface() {
        return reflectionInterface;
    }

    public static class ReflectionInterface {

        /**
         * True when anotherClass can be assigned to aClass, e.g. (CharSequence, String) gives true
         * and the reverse gives false.
         */
        public boolean isAssignableFrom(Class<?> aClass, Class<?> anotherClass) {
            return aClass.isAssignableFrom(anotherClass);
        }
    }
}
