// Stand-in for the maps host's Places nearby search (GET /maps/api/place/nearbysearch/json, which
// ServerApi.searchNearbyPlaces calls on MapsConfig's base URL): the places of a small seeded list
// (stubs/backend/places.json) within the radius of the given position, nearest first, in the Places
// answer's own form (GoogleMapNearbySearchResponse, no BaseBean envelope).
package backend;

import com.dratalio.lockuchat.bean.rsp.GoogleMapNearbySearchResponse;
import com.dratalio.lockuchat.bean.rsp.GoogleMapNearbySearchResponse.GoogleMapNearbySearchBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Places {
    static final String PATH = "/maps/api/place/nearbysearch/json";

    /** One seeded place; the file uses these field names as its keys. */
    static final class Place {
        String name;
        String vicinity;
        double lat;
        double lng;
    }

    private final Gson gson;
    private final List<Place> places = new ArrayList<>();

    Places(Gson gson) {
        this.gson = gson;
        InputStream in = Places.class.getResourceAsStream("/backend/places.json");
        try (Reader reader = new InputStreamReader(in != null ? in
                : Files.newInputStream(Paths.get(System.getProperty("user.dir"), "stubs", "backend", "places.json")),
                StandardCharsets.UTF_8)) {
            places.addAll(List.of(gson.fromJson(reader, Place[].class)));
        } catch (IOException e) {
            throw new IllegalStateException("places list not readable", e);
        }
    }

    /**
     * The answer to the query's location ("lat,lng") and radius (metres): status OK with the places, ZERO_RESULTS
     * with none, INVALID_REQUEST without a readable location. The location is the position the app reports, kept
     * as the user's (null without a session) for the distances others see.
     */
    String nearby(String query, Store.User user) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        GoogleMapNearbySearchResponse answer = new GoogleMapNearbySearchResponse();
        answer.results = new ArrayList<>();
        double lat;
        double lng;
        double radius;
        try {
            String[] location = params.getOrDefault("location", "").split(",");
            lat = Double.parseDouble(location[0]);
            lng = Double.parseDouble(location[1]);
            radius = Double.parseDouble(params.getOrDefault("radius", "1500"));
        } catch (RuntimeException e) {
            answer.status = "INVALID_REQUEST";
            return gson.toJson(answer);
        }
        if (user != null) {
            user.lat = lat;
            user.lng = lng;
        }
        List<Place> near = new ArrayList<>();
        for (Place place : places) {
            if (Store.km(lat, lng, place.lat, place.lng) * 1000 <= radius) {
                near.add(place);
            }
        }
        near.sort(Comparator.comparingDouble(place -> Store.km(lat, lng, place.lat, place.lng)));
        for (Place place : near) {
            GoogleMapNearbySearchBean bean = new GoogleMapNearbySearchBean();
            bean.placeId = "place-" + places.indexOf(place);
            bean.name = place.name;
            bean.vicinity = place.vicinity;
            bean.geometry = new GoogleMapNearbySearchBean.GeometryBean();
            bean.geometry.location = new GoogleMapNearbySearchBean.GeometryBean.LocationBean();
            bean.geometry.location.lat = place.lat;
            bean.geometry.location.lng = place.lng;
            answer.results.add(bean);
        }
        answer.status = near.isEmpty() ? "ZERO_RESULTS" : "OK";
        return gson.toJson(answer);
    }
}
