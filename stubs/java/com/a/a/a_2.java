package com.a.a;

import com.alibaba.fastjson.JSON;

import java.util.List;

// Bridge, not a stand-in: the obfuscated name of fastjson's JSON class, handing on to com.alibaba.fastjson.JSON
public class a_2 {
    public static <T> List<T> b(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    public static <T> T a(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static String a(Object object) {
        return JSON.toJSONString(object);
    }
}
