package caltevex.pro.util;

import com.alibaba.fastjson.JSON;

/**
 * Parses JSON text into a bean.
 */
public class GetJsonData {

    /**
     * Fields are filled through their setters by key name. Keys without a matching setter are
     * ignored.
     */
    public static <T> T get(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
