package bean;

/**
 * A Google Play purchase as the app reports it to its server.
 */
public class PurchaseBean {
    public String purchaseToken;
    public String productId;
    public String accountId;
}
