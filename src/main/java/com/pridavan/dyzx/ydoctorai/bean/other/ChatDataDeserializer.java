/*
 * Gson deserializer that builds a YDoctorAiCompletionResponse from the reply's "data" member
 * alone. An object is stored as a DataBean and a plain value is stored as text.
 */
package com.pridavan.dyzx.ydoctorai.bean.other;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionResponse;

import java.lang.reflect.Type;

public class ChatDataDeserializer implements JsonDeserializer<YDoctorAiCompletionResponse> {
    @Override
    public YDoctorAiCompletionResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        YDoctorAiCompletionResponse response = new YDoctorAiCompletionResponse();

        // 获取 JSON 对象中的 "data" 字段
        JsonObject jsonObject = json.getAsJsonObject();
        // Other top-level members are ignored, and the top-level element must be an object or
        // getAsJsonObject throws. A missing key gives null here; JSON null and arrays match
        // neither branch below, so the response stays empty.
        JsonElement dataElement = jsonObject.get("data");

        if (dataElement != null) {
            if (dataElement.isJsonObject()) {
                // 如果 "data" 是一个对象，则反序列化为 DataBean
                YDoctorAiCompletionResponse.DataBean dataBean = context.deserialize(dataElement, YDoctorAiCompletionResponse.DataBean.class);
                response.setDataObj(dataBean);
            } else if (dataElement.isJsonPrimitive()) {
                // 如果 "data" 是基本类型，则处理为字符串
                String dataString = dataElement.getAsString();
                // Numbers and booleans become their text, so 200 becomes "200".
                response.setDataStr(dataString);
            }
        }

        return response;
    }

}
