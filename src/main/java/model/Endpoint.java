package model;

/**
 * A URL the chat library asks the server to fetch.
 */
public class Endpoint {
    public String url;

    public Endpoint() {
    }

    public Endpoint(String url) {
        this.url = url;
    }
}
