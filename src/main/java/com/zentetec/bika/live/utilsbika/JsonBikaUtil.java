/*
 * Thin wrappers over Gson that convert objects to JSON and back, each building a fresh Gson with
 * default settings. Both parse methods print and swallow any exception and return null, so callers
 * must null-check the result.
 */
package com.zentetec.bika.live.utilsbika;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonBikaUtil {
    /**
     * 将对象转为json结构
     *
     * @param object
     * @return
     */
    public static String parseBeanToJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 通用集合，解析json数组(json -> bean)
     *
     * @param json json字符串
     * @param type List<bean></>.class
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseJsonToList(String json, Type type) {
        // Takes a full generic Type, such as one from a Gson TypeToken, because a class literal
        // cannot carry a list's element type. The result is cast unchecked to the caller's T.
        Gson gson = new Gson();
        // 通过反射获得type的list
        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseJsonToBean(String json, Class<T> t) {
        Gson gson = new Gson();
        T result = null;
        try {
            result = gson.fromJson(json, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 1,定义一个方法, 接收的参数是集合(List, ArrayList).
     * 2, 方法使用静态修饰, 因为这样作为工具类的使用会更加方便.
     * 3, 因为传递的是一个集合, 所以这个方法的返回值应该是一个字符串.
     * 4, 因为是一个方法, 所以不知道传递过来的是什么集合, 所以用泛型。
     */
    public static <T> String parseListToJsonStr(T list) {
        // A GsonBuilder with no options produces the same serializer as new Gson(), so this
        // matches parseBeanToJson for any argument, not only lists.
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson.toJson(list);
    }
}
