/*
 * Null-tolerant emptiness checks for arrays and collections, plus a list view over an array.
 */
package com.taldevia.util.collection;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CollectionUtil {

    public static final boolean isEmptyOrNull(Object[] anArray) {
        return anArray == null || anArray.length == 0;
    }

    public static final boolean isEmptyOrNull(Collection<?> aCollection) {
        return aCollection == null || aCollection.isEmpty();
    }

    public static final <T> List<T> asList(T[] anArray) {
        // Arrays.asList gives a fixed-size list backed by the array, so writes show through and
        // add throws.
        return Arrays.asList(anArray);
    }
}
