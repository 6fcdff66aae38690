package com.talnora.core.tools;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * logs, and describes an entity by its fields so that a run shows what the SDK was given.
 */
public class EfunLogUtil {
    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static String describe(Object entity) {
        if (entity == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder(entity.getClass().getSimpleName()).append('{');
        for (Field field : entity.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                Object value = field.get(entity);
                text.append(' ').append(field.getName()).append('=')
                        .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value));
            } catch (IllegalAccessException e) {
                text.append(' ').append(field.getName()).append("=?");
            }
        }
        return text.append(" }").toString();
    }
}
