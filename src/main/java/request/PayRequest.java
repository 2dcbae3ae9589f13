package request;

/**
 * Web/SDK payment order: the amount, the chosen product id and the device id.
 */
public class PayRequest {
    public String amount;
    public long id;
    public String deviceId;

    public PayRequest(String amount, long id, String deviceId) {
        this.amount = amount;
        this.id = id;
        this.deviceId = deviceId;
    }
}
