/*
 * Turns envelope text into BaseBean objects with one shared Gson instance. The type for Gson is
 * built from the class at run time. As with any Gson fromJson, null or empty input gives null, and
 * malformed text throws.
 */
package chatapi;

import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the BaseBean envelope from a BlockCallback's answer text.
 */
public class JsonParser {
    public final Gson gson = new Gson();

    public static class JsonParserHolder {
        private static final JsonParser INSTANCE = new JsonParser();

        public static JsonParser getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The envelope alone; its data is left as Gson's generic tree.
     */
    public BaseBean<Object> parse(String json) {
        // Numbers inside that tree come back as Double, and objects come back as maps.
        return gson.fromJson(json, TypeToken.getParameterized(BaseBean.class, Object.class).getType());
    }

    public <T> BaseBean<T> parse(String json, Class<T> clazz) {
        // clazz carries no type argument, so a generic T loses its inner types; lists go through
        // parseList.
        Type type = TypeToken.getParameterized(BaseBean.class, clazz).getType();
        return gson.fromJson(json, type);
    }

    public <T> BaseBean<List<T>> parseList(String json, Class<T> clazz) {
        // Nesting List<T> inside BaseBean makes Gson build T elements rather than maps.
        Type list = TypeToken.getParameterized(List.class, clazz).getType();
        return gson.fromJson(json, TypeToken.getParameterized(BaseBean.class, list).getType());
    }
}
