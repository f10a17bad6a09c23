package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import app.ui.MultiCallback;

import app.ui.callback.PaymentResultView;

import app.ui2.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger2;

import app.callback.DispatchHandler;

import app.listeners.PaymentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drives the purchase of one in-app product and reacts to the client's connection, purchase-update
 * and purchase-query callbacks. The billing client is created with this object as its
 * purchase-update listener.
 */
public final class BillingController implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final PaymentActivity activity;
    public final PaymentResultView listener;

    public int retryCount;
    public int maxRetries;
    public boolean needsReconnect;

    public BillingClientStateListener billingStateListener;
    public BillingClient billingClient;
    public DispatchHandler consumeListener;

    public List<ProductDetails> productDetailsList;
    public String productId;

    public BillingController(PaymentActivity activity, PaymentResultView listener){
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.activity = activity;
        this.listener = listener;
        // Product that launchBillingFlow looks up in productDetailsList; it must also be one of
        // the ids queried in queryProductDetails, or the flow stops with "Product not found".
        this.productId = "course_one";
        // The reconnect check is retryCount <= maxRetries and retryCount starts at 0, so up to
        // four reconnects are tried (counts 0 to 3).
        this.maxRetries = 3;
        this.productDetailsList = new ArrayList();

        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        this.consumeListener = DispatchHandler.INSTANCE_2;
        // Called with the result of every startConnection, including the synchronous calls it
        // makes when already connected, already connecting or closed.
        this.billingStateListener = new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(BillingResult result) {
                Intrinsics.checkNotNullParameter(result, "billingResult");
                activity.showProgress();

                // Only 0 is handled as success; -3 and -1 get fixed texts and any other code shows
                // the result's own debug message.
                switch (result.getResponseCode()) {
                    case -3:
                        listener.showError("Service Timeout");
                        break;

                    case -1:
                        listener.showError("Service Disconnected");
                        break;

                    case 0:
                        queryProductDetails();
                        // needsReconnect is set by launchBillingFlow when it found the client not
                        // ready, so the purchase it was asked for is retried once setup succeeds.
                        if (needsReconnect) {
                            launchBillingFlow();
                        }
                        queryPurchases();
                        break;

                    default:
                        String message = result.getDebugMessage();
                        Intrinsics.checkNotNullExpressionValue(message, "billingResult.debugMessage");
                        listener.showError(message);
                        break;
                }
            }

            @Override
            public final void onBillingServiceDisconnected() {
                Logger2.log("Billing Disconnected");
                // Reconnects only while the client reports not ready, so a disconnect seen after a
                // new connection has come up does not start another one.
                if (retryCount <= maxRetries && !billingClient.isReady()) {
                    retryCount++;
                    startConnection();
                }
            }
        };

        // Connects unless the client already reports ready and its state is not DISCONNECTED (0).
        if(!billingClient.isReady() || (billingClient.getConnectionState() == 0))
            startConnection();
    }

    /**
     * Queries details for both course products; the client reports an error result and an empty
     * list to the callback when the query cannot start.
     */
    private void queryProductDetails() {
        QueryProductDetailsParams.Product product1 = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("course_one").setProductType("inapp").build();
        QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("course_two").setProductType("inapp").build();

        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(product1, product2);

        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        MultiCallback callback = new MultiCallback(this, 1);
        billingClient.queryProductDetailsAsync(queryParams, callback::c);
    }

    /**
     * Results arrive in onQueryPurchasesResponse, with an empty list on every failure path.
     */
    private void queryPurchases() {
        billingClient.queryPurchasesAsync("inapp", this);
    }

    /**
     * Nothing from the purchases is processed unless the result is 0 and the list is non-null;
     * every other case only shows a message.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Logger2.log(result.getResponseCode()+" | "+result.getDebugMessage());

        int overallResult = result.getResponseCode();
        if(overallResult != 0 || purchases == null) {
            if(overallResult == -3)
                listener.showMessage("Service timeout while payment");
            else if(overallResult == -1)
                listener.showMessage("Service Disconnected while payment");
            else if(overallResult == 4)
                listener.showMessage("Item unavailable");
            else if(overallResult == 7)
                listener.showMessage("Item already owned");
            else if(overallResult == 5)
                listener.showMessage("Error occurred");
            else
                listener.showMessage("Error Code - " + result.getResponseCode() + " | Message - " + result.getDebugMessage());

            return;
        }

        // Shown before the loop, so it also appears when the list is empty or no purchase needs
        // further handling.
        listener.showMessage("Your purchase will be verified soon and contents will be added to your library");
        Logger2.log(purchases.toString());
        for (Purchase purchase : purchases) {
            Logger2.log(purchase.toString());

            // 1 is PURCHASED; a pending purchase (2) gets no request.
            if (purchase.getPurchaseState() == 1) {
                if(!purchase.isAcknowledged()) {
                    // A purchase without a token throws inside the listener callback; the
                    // purchases after it in the list are then not handled.
                    AcknowledgePurchaseParams tokenParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    com.amplifyframework.devmenu.h_2 dispatcher = new com.amplifyframework.devmenu.h_2(result, 27);

                    // Failures are reported to the dispatcher by the client.
                    billingClient.acknowledgePurchase(tokenParams, dispatcher::e);
                }
            }
        }
    }

    /**
     * Receives both real query results and the empty lists the client reports on failures.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        Iterator<Purchase> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = iterator.next();

            // Only purchases whose products contain one of the two course ids are consumed; others
            // are skipped.
            if (purchase.getProducts().contains("course_one") || purchase.getProducts().contains("course_two")) {
                // A null token throws and stops the loop, so later matching purchases in the same
                // list are not handled.
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                DispatchHandler handler = consumeListener;
                billingClient.consumeAsync(params, handler::logBillingResult);
            }
        }
    }

    /**
     * The client calls onBillingSetupFinished at once when it is already connected, connecting or
     * closed, or cannot bind the billing service; otherwise once the service is bound.
     */
    public final void startConnection() {
        billingClient.startConnection(billingStateListener);
    }

    /**
     * Launches the purchase of productId. If the client is not ready it only flags needsReconnect
     * and connects, and the flow is started again from onBillingSetupFinished.
     */
    public final void launchBillingFlow() {
        activity.onRetry();

        // Proceeds only when the client is ready and CONNECTING (1) or CONNECTED (2); any other
        // state goes through startConnection first.
        if (billingClient.isReady() && (billingClient.getConnectionState() == 2 || billingClient.getConnectionState() == 1)){
            activity.showProgress();
        } else {
            needsReconnect = true;
            startConnection();
            return;
        }

        if (AppUtils.isEmpty(productDetailsList)) {
            listener.showError("Empty Product List");
            return;
        }

        // Takes the first entry whose product id equals productId; productDetailsList is filled
        // outside this method and may still be empty or stale.
        Iterator iterator = productDetailsList.iterator();
        ProductDetails productDetails = null;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                ProductDetails it = (ProductDetails) next;
                if (Intrinsics.areEqual(it.getProductId(), productId)) {
                    productDetails = (ProductDetails) next;
                    break;
                }
            } else {
                break;
            }
        }

        if(productDetails == null) {
            listener.showError("Product not found");
            return;
        }

        List<BillingFlowParams.ProductDetailsParams> singleParamsList =
                CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(new ArrayList<>(singleParamsList)).build();

        // On success the purchase UI is shown and the outcome arrives later in onPurchasesUpdated;
        // only the result code is logged here.
        BillingResult errorResult = billingClient.launchBillingFlow(this.activity, params);
        Logger2.log(String.valueOf(errorResult.getResponseCode()));
    }
}
