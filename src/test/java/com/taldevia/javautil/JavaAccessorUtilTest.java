/*
 * Tests the lookups in JavaAccessorUtil, which finds getters, setters and methods by name across a
 * class hierarchy and matches argument types through their parent types, nearest first.
 */
package com.taldevia.javautil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;

public class JavaAccessorUtilTest {

    public interface Parent {
        void run();
    }

    public interface Child extends Parent {
    }

    /**
     * The overloads of m and put show which one wins when the given argument types match only
     * through parent types.
     */
    public static class Base {
        public CharSequence getName() { return null; }
        public boolean isDone() { return false; }
        public void setTitle(CharSequence aTitle) { }
        public void m(Object anObject) { }
        public void m(CharSequence aText) { }
        public void put(Object aKey, Object aValue) { }
        public void put(CharSequence aKey, Number aValue) { }
        public void accept(Iterable<?> anIterable) { }
        /**
         * Private, so Class.getMethod cannot see it and the test requires a declared-method
         * lookup.
         */
        private void hidden() { }
    }

    /**
     * Declares nothing, so every lookup on Sub has to reach Base.
     */
    public static class Sub extends Base {
    }

    @Test
    public void findsGetter() throws Exception {
        assertEquals(Base.class.getMethod("getName"), JavaAccessorUtil.findFieldGetterMethod("name", Base.class));
    }

    @Test
    public void findsSetter() throws Exception {
        assertEquals(Base.class.getMethod("setTitle", CharSequence.class),
                JavaAccessorUtil.findFieldSetterMethod("title", Base.class, CharSequence.class));
    }

    @Test
    public void findsMethod() throws Exception {
        assertEquals(Base.class.getMethod("m", Object.class), JavaAccessorUtil.findMethod("m", Base.class, new Class<?>[] { Object.class }));
    }

    @Test
    public void getterFallsBackToIsAndChecksReturnType() throws Exception {
        // No getDone exists, so the lookup must fall back to the "is" prefix.
        assertEquals(Base.class.getMethod("isDone"), JavaAccessorUtil.findFieldGetterMethod("done", Base.class));
        Method aGetter = Base.class.getMethod("getName");
        // getName returns CharSequence, yet String and Object are both accepted, so only an
        // unrelated type such as Integer fails and a null type skips the check.
        assertEquals(aGetter, JavaAccessorUtil.findFieldGetterMethod("name", Base.class, String.class));
        assertEquals(aGetter, JavaAccessorUtil.findFieldGetterMethod("name", Base.class, Object.class));
        assertEquals(aGetter, JavaAccessorUtil.findFieldGetterMethod("name", Base.class, (Class<?>) null));
        try {
            JavaAccessorUtil.findFieldGetterMethod("name", Base.class, Integer.class);
            fail();
        } catch (Exception e) {
            // The message has to match exactly, type names included.
            assertEquals("Invalid return type(java.lang.CharSequence) for method(getName), expected return type(java.lang.Integer)",
                    e.getMessage());
        }
    }

    @Test
    public void findsPrivateAndInheritedMethods() throws Exception {
        assertEquals(Base.class.getDeclaredMethod("hidden"), JavaAccessorUtil.findMethod("hidden", Base.class));
        assertEquals(Base.class.getMethod("getName"), JavaAccessorUtil.findMethod("getName", Sub.class));
        assertEquals(Parent.class.getMethod("run"), JavaAccessorUtil.findMethod("run", Child.class));
    }

    @Test
    public void missesThrowNoSuchMethodException() throws Exception {
        // hashCode is declared only by Object, so lookups are expected to stop before reaching
        // Object.
        for (String aMethodName : new String[] { "absent", "hashCode" }) {
            try {
                JavaAccessorUtil.findMethod(aMethodName, Sub.class);
                fail(aMethodName);
            } catch (NoSuchMethodException e) {
            }
        }
    }

    @Test
    public void triesParentParameterTypesNearestFirst() throws Exception {
        // String matches neither overload exactly; the CharSequence overload is expected over
        // Object because nearer parent types are tried first.
        assertEquals(Base.class.getMethod("m", CharSequence.class), JavaAccessorUtil.findMethod("m", Base.class, new Class<?>[] { String.class }));
        assertEquals(Base.class.getMethod("put", CharSequence.class, Number.class),
                JavaAccessorUtil.findMethod("put", Base.class, new Class<?>[] { String.class, Integer.class }));
        // ArrayList reaches Iterable only through List and Collection, so interface lookup has to
        // recurse.
        assertEquals(Base.class.getMethod("accept", Iterable.class), JavaAccessorUtil.findMethod("accept", Base.class, new Class<?>[] { ArrayList.class }));
        // Combines the inherited lookup with widening the argument type.
        assertEquals(Base.class.getMethod("setTitle", CharSequence.class),
                JavaAccessorUtil.findFieldSetterMethod("title", Sub.class, String.class));
    }
}
