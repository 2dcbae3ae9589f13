/*
 * Parses a JSON reply with Gson and keeps only its STATUS value; other keys are ignored, and
 * malformed JSON makes Gson throw.
 */
package app.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("STATUS")
    public String status;
    public static ApiResponse parse(String jsonString)
    {
        Gson gson=new Gson();
        return gson.fromJson(jsonString, ApiResponse.class);
    }
}
