/*
 * A plain holder of one place's id, name, address and coordinates. The no-argument constructor
 * leaves the strings null and lat and lng at 0.
 */
package com.dratalio.lockuchat.bean;

/**
 * A place offered in the location picker.
 */
public class PlaceEntity {
    public String placeId;
    public String name;
    public String address;
    public double lat;
    public double lng;

    public PlaceEntity() {
    }

    public PlaceEntity(String placeId, String name, String address, double lat, double lng) {
        this.placeId = placeId;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }
}
