/*
 * Expands a list of parameter types into every list of types a matching method could declare.
 * buildParentTypes orders one type's candidates from the type itself to Object, addInterfaces
 * walks interface hierarchies into that same set, and buildArgumentList takes their cross product,
 * so the first combination holds the exact types and the last holds only Object.
 */
package com.taldevia.javautil.clazz;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClassUtil {

    /**
     * Gives every combination of the parent types of each parameter type, the first parameter
     * varying slowest, so that nearer types come before Object.
     */
    public static final List<List<Class<?>>> buildArgumentList(List<Class<?>> aParameterTypes) {
        List<List<Class<?>>> anArgumentList = new ArrayList<List<Class<?>>>();
        // The single empty seed lets each parameter extend every earlier combination; with no
        // parameters the result is just that one empty list.
        anArgumentList.add(new ArrayList<Class<?>>());
        for (Class<?> aParameterType : aParameterTypes) {
            Set<Class<?>> aParentTypes = buildParentTypes(aParameterType);
            List<List<Class<?>>> aNextArgumentList = new ArrayList<List<Class<?>>>();
            for (List<Class<?>> anArguments : anArgumentList) {
                for (Class<?> aParentType : aParentTypes) {
                    List<Class<?>> aNextArguments = new ArrayList<Class<?>>(anArguments);
                    aNextArguments.add(aParentType);
                    aNextArgumentList.add(aNextArguments);
                }
            }
            // Sizes multiply: parent sets of 3 and 4 types give 12 lists.
            anArgumentList = aNextArgumentList;
        }
        return anArgumentList;
    }

    private static final Set<Class<?>> buildParentTypes(Class<?> aType) {
        // The type, its superclasses before Object, their interfaces with the ones those
        // extend, then Object; a primitive type stands alone.
        Set<Class<?>> aParentTypes = new LinkedHashSet<Class<?>>();
        aParentTypes.add(aType);
        if (aType.isPrimitive())
            return aParentTypes;
        for (Class<?> aClass = aType.getSuperclass(); aClass != null && !aClass.equals(Object.class); aClass = aClass.getSuperclass())
            aParentTypes.add(aClass);
        // Iterates over a copy because addInterfaces adds to the set being walked.
        for (Class<?> aClass : new ArrayList<Class<?>>(aParentTypes))
            addInterfaces(aClass, aParentTypes);
        aParentTypes.add(Object.class);
        return aParentTypes;
    }

    private static final void addInterfaces(Class<?> aType, Set<Class<?>> aParentTypes) {
        for (Class<?> anInterface : aType.getInterfaces()) {
            // add returns false for a type already present, so a shared superinterface is walked
            // only once.
            if (aParentTypes.add(anInterface))
                addInterfaces(anInterface, aParentTypes);
        }
    }
}
