package app.base.common.net;

import com.google.gson.Gson;
import com.ralvalor.framework.network.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the API's envelope {"code": 0, "msg": "...", "data": ...}: code 0 hands on data as the
 * declared type (JSONObject, JSONArray, or a bean through Gson); any other code becomes an
 * {@link ApiException} carrying the code and the server's message.
 */
public class JsonConverterFactory extends Converter.Factory {
    public static final int SUCCESS = 0;

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                JSONObject envelope = new JSONObject(body.string());
                int code = envelope.optInt("code", -1);
                if (code != SUCCESS) {
                    throw new ApiException(code, envelope.optString("msg"));
                }
                Object data = envelope.opt("data");
                if (type == JSONObject.class) {
                    return data instanceof JSONObject ? data : new JSONObject();
                }
                if (type == JSONArray.class) {
                    return data instanceof JSONArray ? data : new JSONArray();
                }
                return data == null || data == JSONObject.NULL ? null : gson.fromJson(data.toString(), type);
            } catch (JSONException e) {
                throw new IOException("Malformed response", e);
            } finally {
                body.close();
            }
        };
    }
}
