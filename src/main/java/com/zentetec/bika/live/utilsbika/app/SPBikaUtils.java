/*
 * Typed get, put and remove over the single private SharedPreferences file "share_data_bika". The
 * runtime class of the default or the value picks which SharedPreferences method is called. Every
 * write goes through SharedPreferencesCompat.apply, which uses apply found by reflection and falls
 * back to commit.
 */
package com.zentetec.bika.live.utilsbika.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SPBikaUtils {
    /**
     * The default's class picks the getter: get(ctx, k, 0) returns an Integer and 0L a Long. A key
     * stored under a different type makes SharedPreferences throw ClassCastException. A null
     * default or an unsupported type returns null.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("share_data_bika", Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_data_bika", Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored as their toString text and can only be read back with a
            // String default; a null value throws here.
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_data_bika", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }


    public static class SharedPreferencesCompat {
        /**
         * Looked up once when the class loads; apply has existed since API 9, so on current
         * devices the lookup finds it.
         */
        public static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings("unchecked")
        public static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {

            }
            return null;
        }

        @SuppressWarnings ("unchecked")
        public static void apply(SharedPreferences.Editor editor) {
            try {
                // A successful apply returns early, so the write is not repeated by commit.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached only when apply is missing or reflection fails; commit writes synchronously
            // on the calling thread.
            editor.commit();
        }

    }

}
