/*
 * Turns a JSON reply into YDoctorAiCompletionNoCeResponse by reading just its "data" member. A
 * nested object goes to setDataObj as a DataBean, and a primitive goes to setDataStr as a string.
 */
package com.pridavan.dyzx.ydoctorai.bean.other;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;

import java.lang.reflect.Type;

public class DataDeserializer implements JsonDeserializer<YDoctorAiCompletionNoCeResponse> {
    @Override
    public YDoctorAiCompletionNoCeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        YDoctorAiCompletionNoCeResponse response = new YDoctorAiCompletionNoCeResponse();

        // 获取 JSON 对象中的 "data" 字段
        JsonObject jsonObject = json.getAsJsonObject();
        // Returns null when the key is missing; the top-level element must be an object or
        // getAsJsonObject throws IllegalStateException.
        JsonElement dataElement = jsonObject.get("data");

        if (dataElement != null) {
            if (dataElement.isJsonObject()) {
                // 如果 "data" 是一个对象，则反序列化为 DataBean
                YDoctorAiCompletionNoCeResponse.DataBean dataBean = context.deserialize(dataElement, YDoctorAiCompletionNoCeResponse.DataBean.class);
                response.setDataObj(dataBean);
            } else if (dataElement.isJsonPrimitive()) {
                // 如果 "data" 是基本类型，则处理为字符串
                String dataString = dataElement.getAsString();
                // Each call sets at most one of dataObj and dataStr; a JSON null or an array sets
                // neither.
                response.setDataStr(dataString);
            }
        }

        return response;
    }

}
