/*
 * Reads the whole response body as text, parses it into a JSON object with fastjson, then reads
 * the integer CODE field and, when CODE is zero, the MSG field.
 */
package com.norneria.devtool.apapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {
    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject jsonObject = JSON.parseObject(value.string());
        String MSG;
        // A missing CODE makes toString throw, and a non-numeric CODE makes parseInt throw.
        if (Integer.parseInt(jsonObject.get("CODE").toString()) == 0) {
            MSG = jsonObject.get("MSG").toString();
        }
        return null;
    }
}
