/*
 * Static reflection helpers that never throw: each failure, including a null class, is printed or
 * logged and turned into null or false.
 */
package com.solvetec.sehelper.reflect;

import com.solvetec.eid.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtil {
    private static String tag = "RefUtil";
    /**
     * Class.forName also initializes the class; any failure is logged under "RefUtil" and yields
     * null.
     */
    public static Class<?> loadClass(String name) {
        try {
            Class<?> cls = Class.forName(name);
            return cls;
        } catch (Exception e) {
            LogUtil.logErrorTagged(tag,"try " + name + " class error.");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks only methods declared on cls itself, not inherited ones, and matches by name alone,
     * so any overload counts.
     */
    public static boolean hasMethod(Class<?> cls, String methodName){
        try{
            Method[] methods = cls.getDeclaredMethods();
            for(Method m : methods){
                if(m.getName().equals(methodName)){
                    return true;
                }
            }
        }catch (Exception e){

            e.printStackTrace();
        }
        return false;
    }

    /**
     * setAccessible lets private fields be written, and a null instance targets a static field; an
     * unknown name or wrong value type ends in false.
     */
    public static boolean setField(Class<?> cls, String fieldName, Object instance, Object value) {
        try {
            Field field = cls.getDeclaredField(fieldName);
            if(field == null) {
                return false;
            }
            field.setAccessible(true);
            field.set(instance, value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first declared method with that name; among overloads, which one wins follows
     * getDeclaredMethods order, which is not fixed.
     */
    public static Method findMethod(Class<?> cls, String methodName){
        try {
            Method[] methods = cls.getDeclaredMethods();
            for(Method m : methods){
                if(m.getName().equals(methodName)){
                    return m;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
