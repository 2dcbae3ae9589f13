/*
 * Models a nearby-place search response from the Google Maps Places API: a status string and a
 * list of results, each with a name, vicinity, place id and a geometry that holds a latitude and
 * longitude. toJSONObjectFromData parses a JSON string with a new Gson instance, and the nested
 * static classes follow the JSON nesting of results, geometry and location.
 */
package com.dratalio.lockuchat.bean.rsp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleMapNearbySearchResponse {
    @SerializedName("results")
    public List<GoogleMapNearbySearchBean> results;
    @SerializedName("status")
    public String status;

    public static GoogleMapNearbySearchResponse toJSONObjectFromData(String response) {
        return new Gson().fromJson(response, GoogleMapNearbySearchResponse.class);
    }

    public static class GoogleMapNearbySearchBean {
        @SerializedName("vicinity")
        public String vicinity;
        @SerializedName("name")
        public String name;
        @SerializedName("place_id")
        public String placeId;
        @SerializedName("geometry")
        public GeometryBean geometry;

        public static class GeometryBean {

            @SerializedName("location")
            public LocationBean location;

            public static class LocationBean {

                /**
                 * Keys absent from the JSON leave fields at their defaults: null for objects and
                 * 0.0 for lat and lng.
                 */
                @SerializedName("lat")
                public double lat;

                @SerializedName("lng")
                public double lng;

            }
        }
    }
}
