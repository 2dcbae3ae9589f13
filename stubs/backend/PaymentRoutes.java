// Stand-in for the app backend's store and payment endpoints (see BackendStandIn): the products, the pay
// methods, orders, the Google Play purchase verification and the diamond balance. Nothing is paid here:
// an order turns into VIP time or diamonds only when a purchase token for it comes back, which only a
// test's own call to the billing stand-in (BillingClient.TestHooks) can produce.
package backend;

import app.bean.AccountBean;
import app.bean.CountInfo;
import app.bean.GiftInfo;
import app.bean.GiftListResult;
import app.bean.KeyInfo;
import app.bean.MediaInfo;
import app.bean.NameBean;
import app.bean.OptionsBean;
import bean.PurchaseBean;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Draft;
import model.Priority;
import model.ToggleState;
import request.PayRequest;

final class PaymentRoutes {
    /** Order types as the app's success dialogs read them (SettingsBean.type): 1 diamonds, 2 VIP. */
    static final int DIAMONDS = 1;
    static final int VIP = 2;

    /** A product of the store: VIP months or a diamond pack. */
    static final class Product {
        final String id;
        final String name;
        final String price;
        final int type;
        final int amount; // months of VIP or diamonds
        final String firstPrice; // a VIP plan's price for a first purchase, null when it has none

        Product(String id, String name, String price, int type, int amount) {
            this(id, name, price, type, amount, null);
        }

        Product(String id, String name, String price, int type, int amount, String firstPrice) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.type = type;
            this.amount = amount;
            this.firstPrice = firstPrice;
        }
    }

    static final class Order {
        final long orderNo;
        final long userId;
        final Product product;
        final String price; // what the order charges: the product's price for this user when it was made
        final String payType;
        final long time = System.currentTimeMillis(); // when the order was made
        boolean paid;

        Order(long orderNo, long userId, Product product, String price, String payType) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.product = product;
            this.price = price;
            this.payType = payType;
        }
    }

    static final List<Product> PRODUCTS = List.of(
            new Product("vip_1_month", "1 month", "9.99", VIP, 1, "4.99"),
            new Product("vip_3_months", "3 months", "24.99", VIP, 3, "19.99"),
            new Product("vip_12_months", "12 months", "59.99", VIP, 12, "49.99"),
            new Product("diamonds_100", "100 diamonds", "1.99", DIAMONDS, 100),
            new Product("diamonds_600", "600 diamonds", "9.99", DIAMONDS, 600));

    private final BackendStandIn backend;
    final Map<Long, Order> orders = new HashMap<>();
    private long nextOrderNo = 900001;

    PaymentRoutes(BackendStandIn backend) {
        this.backend = backend;
    }

    void addTo(Map<String, BackendStandIn.Route> routes) {
        // fetchProducts(ToggleState): the products of a group ("2" VIP, anything else diamonds)
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/SkTbXcPSZ4AOjKx-CCoJlSsIwpAIvkCCvIwpps2ZK-E=", this::products);
        // fetchPayMethods(): the pay methods
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/OOd6whSTczK7jUu-G0qjVA==", this::payMethods);
        // fetchMatchResult(Draft): create an order for a product (host) and pay method (path)
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/4syOTMz6c8LjKodD3f5Bn9uy4SrIpv2o5N41FV4NUaU=", this::createOrder);
        // fetchConfig(PayRequest): an order paid outside Google Play (Paytm SDK or a web checkout)
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/FPwDI9awXUOlF5Clm2Jl_KqLIIxS0ruKF_BnHyix0RY=", this::externalPayment);
        // fetchPayInfo(PurchaseBean): verify a Google Play purchase and deliver its order
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/LzCgelq9H1kFbqoop318Y8x3GtbApskgIKmQ5D1T41A=", this::verifyPurchase);
        // fetchSummary(): the diamond balance
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/vw-4493aJx8K7yvUBzHX89uy4SrIpv2o5N41FV4NUaU=", this::balance);
        // fetchRetentionLabel(Priority): the label of the leave-page retention popup (1 diamonds, 2 VIP)
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/phW074hC1Z1587Q_oV_TOBs7-BgiNPmth7FBywcVzaI=", this::retentionLabel);
    }

    static Product product(String id) {
        for (Product product : PRODUCTS) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** The price the user pays for a product: a VIP plan's first-time price while the user has no paid membership. */
    String price(Store.User user, Product product) {
        for (Order order : orders.values()) {
            if (order.userId == user.id && order.paid && order.product.type == VIP) {
                return product.price;
            }
        }
        return product.firstPrice != null ? product.firstPrice : product.price;
    }

    private Object products(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        ToggleState request = call.body(ToggleState.class);
        int type = "2".equals(request.name) ? VIP : DIAMONDS;
        GiftListResult result = new GiftListResult();
        result.items = new ArrayList<>();
        for (Product product : PRODUCTS) {
            if (product.type == type) {
                GiftInfo info = new GiftInfo();
                info.giftId = product.id;
                info.giftName = product.name;
                info.giftPrice = "$" + product.price;
                info.giftUnit = "$";
                info.giftImage = product.name;
                info.giftDesc = String.valueOf(product.amount);
                info.giftCover = price(user, product); // the price charged, or a pack's price tag
                info.giftAnimation = product.price; // the old price beside a first-time price
                info.giftCount = 1; // show the price or the price tag
                info.giftType = product.amount == 3 ? "Popular" : product.amount == 12 ? "Save 50%" : null;
                result.items.add(info);
            }
        }
        result.total = result.items.size();
        return result;
    }

    private Object payMethods(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        call.user();
        List<MediaInfo> methods = new ArrayList<>();
        methods.add(payMethod(1, "googlepay", 1));
        methods.add(payMethod(2, "paytm", 1));
        methods.add(payMethod(3, "upi", 3));
        return methods;
    }

    /** A pay method with its picture: a placeholder with the method's name on it, served with the stored files. */
    private MediaInfo payMethod(long id, String title, int type) {
        MediaInfo method = new MediaInfo();
        method.mediaTime = id;
        method.mediaTitle = title;
        method.mediaType = type;
        backend.store.files.computeIfAbsent("pay-" + title + ".png", name -> Store.placeholderImage(40 + id, title));
        method.mediaUrl = backend.fileUrl("pay-" + title + ".png");
        return method;
    }

    private Object createOrder(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        Draft draft = call.body(Draft.class);
        Product product = draft.host == null ? null : product(draft.host);
        if (product == null) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "unknown product");
        }
        Order order = new Order(nextOrderNo++, user.id, product, price(user, product), draft.path);
        orders.put(order.orderNo, order);
        NameBean answer = new NameBean();
        answer.orderNo = String.valueOf(order.orderNo);
        answer.productId = product.id;
        return answer;
    }

    /** Opens a web checkout for the order; the page never reports a payment here. */
    private Object externalPayment(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        PayRequest request = call.body(PayRequest.class);
        Product product = request.amount == null ? null : product(request.amount);
        if (product == null) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "unknown product");
        }
        Order order = new Order(nextOrderNo++, user.id, product, price(user, product), String.valueOf(request.id));
        orders.put(order.orderNo, order);
        AccountBean answer = new AccountBean();
        answer.orderId = order.orderNo;
        answer.amount = order.price;
        answer.customerId = String.valueOf(user.id);
        answer.merchantId = "stand-in-merchant";
        answer.useSdk = request.id == 2;
        answer.webUrl = backend.baseUrl() + "/pay/" + order.orderNo;
        answer.callbackUrl = answer.webUrl;
        return answer;
    }

    /**
     * A purchase is good when it names an unpaid order of this user (its obfuscated account id is the
     * order number) for the same product and carries a purchase token that Google Play (the billing
     * stand-in) issued for an approved purchase of that product and no check has used yet.
     */
    private Object verifyPurchase(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        PurchaseBean purchase = call.body(PurchaseBean.class);
        Order order = order(purchase.accountId);
        if (order == null || order.userId != user.id || order.paid || !order.product.id.equals(purchase.productId)
                || !BillingClient.redeemPurchaseToken(purchase.purchaseToken, purchase.productId)) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "purchase not verified");
        }
        order.paid = true;
        OptionsBean answer = new OptionsBean();
        answer.mode = order.product.type;
        answer.value = order.product.amount;
        if (order.product.type == VIP) {
            long now = System.currentTimeMillis();
            user.vipExpire = Math.max(user.vipExpire, now) + order.product.amount * 30L * 24 * 60 * 60 * 1000;
            user.vip = true;
        } else {
            user.diamonds += order.product.amount;
        }
        answer.limit = user.diamonds;
        return answer;
    }

    /**
     * GET /pay/{order}: the web checkout BuyWebActivity opens. It takes no payment: it names the order and goes back
     * to the app through the page's bridge (nativeApi) as not paid ("0", H5Activity.PAY_FAILED).
     */
    String payPage(String orderNo) {
        Order order = order(orderNo);
        if (order == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Order " + order.orderNo + "</title></head><body>"
                + "<p>" + order.product.name + ", $" + order.price + "</p>"
                + "<p>No payment is taken here.</p>"
                + "<button onclick=\"nativeApi.backWithPayStatus('0')\">Back to the app</button></body></html>";
    }

    /** The order with this number, null when the text names none. */
    private Order order(String orderNo) {
        try {
            return orderNo == null ? null : orders.get(Long.parseLong(orderNo));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Object balance(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        CountInfo count = new CountInfo();
        count.count = call.user().diamonds;
        return count;
    }

    private Object retentionLabel(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        call.user();
        Priority request = call.body(Priority.class);
        KeyInfo label = new KeyInfo();
        label.keyValue = request.type == 1
                ? "Top up now and get <b>extra diamonds</b> on your first recharge!"
                : "Become VIP now: <b>unlimited chats</b> and see who likes you!";
        return label;
    }
}
