package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import app.ui.MultiCallback;

import listeners.PurchaseListener;

import ia.s3_2;
import ia.u_2;
import ia.w3_2;
import ia.y3_2;

import app.ui2.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import app.billing.tasks.j_2;
import app.billing.tasks.k_2;
import app.billing.tasks.o_2;
import app.billing.tasks.p_2;
import app.billing.tasks.q;
import app.billing.tasks.s_2;
import app.billing.tasks.t_2;

import ee.g_2;

import app.callback.DispatchHandler;

import app.listeners.PaymentActivity;

import zb.t0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Drives the purchase of one in-app product and reacts to the client's connection, purchase-update
 * and purchase-query callbacks. The billing client is created with this object as its
 * purchase-update listener.
 */
public final class BillingController implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final PaymentActivity activity;
    public final PurchaseListener listener;

    public int retryCount;
    public int maxRetries;
    public boolean needsReconnect;

    public BillingClientStateListener billingStateListener;
    public com.android.billingclient.api.a_2 billingClient;
    public DispatchHandler consumeListener;

    public List<ProductDetails> productDetailsList;
    public String productId;

    public BillingController(PaymentActivity activity, PurchaseListener listener){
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

        this.billingClient = new com.android.billingclient.api.a_2(activity, this);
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
                switch (result.a) {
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
                        String message = result.b;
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
                if (retryCount <= maxRetries && !billingClient.c()) {
                    retryCount++;
                    startConnection();
                }
            }
        };

        // Connects unless c() already reports ready and a is non-zero.
        if(!billingClient.c() || (billingClient.a == 0))
            startConnection();
    }

    /**
     * Queries details for both course products; the callback receives the error result and an
     * empty list when the query cannot start.
     */
    private void queryProductDetails() {
        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
        QueryProductDetailsParams.Product.Builder productBuilder1 = new QueryProductDetailsParams.Product.Builder();
        productBuilder1.a = "course_one";
        productBuilder1.b = "inapp";
        QueryProductDetailsParams.Product product1 = productBuilder1.a();

        QueryProductDetailsParams.Product.Builder productBuilder2 = new QueryProductDetailsParams.Product.Builder();
        productBuilder2.a = "course_two";
        productBuilder2.b = "inapp";
        QueryProductDetailsParams.Product product2 = productBuilder2.a();

        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(product1, product2);

        // The list is built from two fixed products, so this check and the product-type check
        // below both pass as long as both stay "inapp".
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        // "play_pass_subs" entries are left out, so they may be mixed with any one other type; two
        // other distinct types throw.
        HashSet<String> productTypeSet = new HashSet<>();
        UnmodifiableListIterator<QueryProductDetailsParams.Product> iterator = productList.listIterator(0);
        while (iterator.hasNext()) {
            QueryProductDetailsParams.Product product = iterator.next();
            if(!"play_pass_subs".equals(product.b)) {
                productTypeSet.add(product.b);
            }
        }
        if (productTypeSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = y3_2.w(productList);

        QueryProductDetailsParams queryParams = new QueryProductDetailsParams(paramsBuilder);

        com.android.billingclient.api.a_2 client = billingClient;
        MultiCallback callback = new MultiCallback(this, 1);

        // Each failure path reports to the tracker and then calls the callback, so the caller
        // always gets exactly one result.
        if(!client.c()) {
            k_2 tracker = client.f;
            BillingResult errorResult = f_2.j;

            tracker.u(t0_2.F(2, 7, errorResult));

            callback.onBillingResult(errorResult, new ArrayList<>());
            return;
        }
        if(!client.p) {
            u_2.e("BillingClient", "Querying product details is not supported.");
            k_2 tracker = client.f;
            BillingResult errorResult = f_2.o;

            tracker.u(t0_2.F(20, 7, errorResult));

            callback.onBillingResult(errorResult, new ArrayList<>());
            return;
        }
        // A null return from h is handled as a failure: the result from f() goes to the callback
        // with an empty list.
        if(client.h(new o_2(client, queryParams, callback, 0), 30000, new p_2(client, callback, 0),
                client.d()) == null) {
            BillingResult errorResult = client.f();
            client.f.u(t0_2.F(25, 7, errorResult));
            callback.onBillingResult(errorResult, new ArrayList<>());
        }
    }

    /**
     * Results arrive in onQueryPurchasesResponse, with an empty list on every failure path.
     */
    private void queryPurchases() {
        com.android.billingclient.api.a_2 client = billingClient;
        Objects.requireNonNull(client);

        if (!client.c()) {
            k_2 tracker = client.f;
            BillingResult result = f_2.j;

            tracker.u(t0_2.F(2, 9, result));

            w3_2 it = y3_2.w;
            onQueryPurchasesResponse(result, ia.b_2.z);
            return;
        }

        if (TextUtils.isEmpty("inapp")) {
            u_2.e("BillingClient", "Please provide a valid product type.");
            k_2 tracker = client.f;
            BillingResult result = f_2.e;

            tracker.u(t0_2.F(50, 9, result));

            w3_2 it = y3_2.w;
            onQueryPurchasesResponse(result, ia.b_2.z);
            return;
        }
        // The same 30000 ms limit as the product query; a null return is reported through
        // onQueryPurchasesResponse like the other failures.
        if(client.h(new t_2(client, "inapp", this, 1), 30000, new s2.u_2(client, this),
                client.d()) == null) {
            BillingResult errorResult = client.f();
            client.f.u(t0_2.F(25, 9, errorResult));

            w3_2 it = y3_2.w;
            onQueryPurchasesResponse(errorResult, ia.b_2.z);
            return;
        }
    }

    /**
     * Nothing from the purchases is processed unless the result is 0 and the list is non-null;
     * every other case only shows a message.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Logger2.log(result.a+" | "+result.b);

        int overallResult = result.a;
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
                listener.showMessage("Error Code - " + result.a + " | Message - " + result.b);

            return;
        }

        // Shown before the loop, so it also appears when the list is empty or no purchase needs
        // further handling.
        listener.showMessage("Your purchase will be verified soon and contents will be added to your library");
        Logger2.log(purchases.toString());
        for (Purchase purchase : purchases) {
            Logger2.log(purchase.toString());

            // A raw state of 4 marks a pending purchase; everything else counts as purchased.
            int purchaseState = purchase.c.optInt("purchaseState", 1);
            // A missing "purchaseState" defaults to 1 and so counts as purchased.
            if(purchaseState != 4) {
                purchaseState = 1;
            } else {
                purchaseState = 2;
            }

            if (purchaseState == 1) {
                // A missing "acknowledged" flag defaults to true, so such purchases get no
                // request.
                if(!purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.b();
                    com.android.billingclient.api.a_2 client = billingClient;

                    // Thrown inside the listener callback; the purchases after this one in the
                    // list are then not handled.
                    if(token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    s2.a_2 tokenParams = new s2.a_2();
                    tokenParams.a = token;
                    com.amplifyframework.devmenu.h_2 dispatcher = new com.amplifyframework.devmenu.h_2(result, 27);

                    // Each failure is reported to the dispatcher, and continue moves on to the
                    // next purchase instead of aborting the loop.
                    if(!client.c()) {
                        k_2 tracker = client.f;
                        BillingResult clientResult = f_2.j;

                        tracker.u(t0_2.F(2, 3, clientResult));

                        dispatcher.e(clientResult);
                        continue;
                    }
                    if(TextUtils.isEmpty(tokenParams.a)) {
                        u_2.e("BillingClient", "Please provide a valid purchase token.");
                        k_2 tracker = client.f;
                        BillingResult clientResult = f_2.g;

                        tracker.u(t0_2.F(26, 3, clientResult));

                        dispatcher.e(clientResult);
                        continue;
                    }
                    if(!client.l) {
                        k_2 tracker = client.f;
                        BillingResult clientResult = f_2.b;

                        tracker.u(t0_2.F(27, 3, clientResult));

                        dispatcher.e(clientResult);
                        continue;
                    }
                    if(client.h(new o_2(client, tokenParams, dispatcher, 1), 30000, new p_2(client, dispatcher, 1),
                            client.d()) == null) {
                        BillingResult clientResult = client.f();
                        client.f.u(t0_2.F(25, 3, clientResult));

                        dispatcher.e(clientResult);
                    }
                }
            }
        }
    }

    /**
     * Receives both real query results and the empty lists produced by queryPurchases failures.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        Iterator<Purchase> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = iterator.next();

            // Only purchases whose a() contains one of the two course ids get a request; others
            // are skipped.
            if (purchase.a().contains("course_one") || purchase.a().contains("course_two")) {
                String token = purchase.b();
                g_2 params;
                com.android.billingclient.api.a_2 client;
                DispatchHandler handler;

                // A null token throws and stops the loop, so later matching purchases in the same
                // list are not handled.
                if(token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                params = new g_2();
                params.a = token;

                client = billingClient;
                handler = consumeListener;

                // When the client is not ready the result is passed to the handler with the token
                // and the next purchase is tried.
                if(!client.c()) {
                    k_2 tracker = client.f;
                    BillingResult clientResult = f_2.j;

                    tracker.u(t0_2.F(2, 4, clientResult));

                    handler.logBillingResult(clientResult, params.a);
                    continue;
                }

                if(client.h(new q(client, params, handler), 30000, new s2.r_2(client, handler, params),
                        client.d()) == null) {
                    BillingResult clientResult = client.f();
                    client.f.u(t0_2.F(25, 4, clientResult));
                    handler.logBillingResult(clientResult, params.a);
                }
            }
        }
    }

    /**
     * Every branch except a successful bind calls onBillingSetupFinished before returning,
     * synchronously.
     */
    public final void startConnection() {
        com.android.billingclient.api.a_2 client = billingClient;
        BillingClientStateListener connectionListener = billingStateListener;

        // Already ready: reports success right away, which again runs the product and purchase
        // queries.
        if(client.c()) {
            u_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.f.v(t0_2.I(6));
            connectionListener.onBillingSetupFinished(f_2.i);
        } else if(client.a == 1) {
            // a == 1 means a connection is in progress; the listener gets an error result and no
            // second bind is made.
            u_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            k_2 tracker = client.f;
            BillingResult result = f_2.d;

            tracker.u(t0_2.F(37, 6, result));

            connectionListener.onBillingSetupFinished(result);

        } else if(client.a == 3) {
            // a == 3 is final: the log says the client cannot be reused, so reconnecting needs a
            // new instance.
            u_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            k_2 tracker = client.f;
            BillingResult result = f_2.j;

            tracker.u(t0_2.F(38, 6, result));

            connectionListener.onBillingSetupFinished(result);

        } else {
            Intent intent;
            List<ResolveInfo> queryIntentServices;
            int resultCode = 1;

            // Marked as connecting before binding; every failure path below sets it back to 0 so a
            // later call can retry.
            client.a = 1;
            n1.n_2 holder = client.d;
            Objects.requireNonNull(holder);

            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

            s2.n_2 receiver = (s2.n_2) holder.x;
            Context context = (Context) holder.w;

            // The receiver is registered only once per holder; receiver.d guards against
            // registering it again on reconnects.
            if (!receiver.d) {
                context.registerReceiver((s2.n_2) receiver.e.x, intentFilter);
                receiver.d = true;
            }

            u_2.d("BillingClient", "Starting in-app billing setup.");
            client.h = new j_2(client, connectionListener);

            intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and only if it belongs to
            // com.android.vending.
            queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);

            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;

                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent serviceIntent = new Intent(intent);
                        serviceIntent.setComponent(componentName);

                        serviceIntent.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                        // without notifying the listener here.
                        if (client.e.bindService(serviceIntent, client.h, 1)) {
                            u_2.d("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        u_2.e("BillingClient", "Connection to Billing service is blocked.");
                        resultCode = 39;
                    } else {
                        u_2.e("BillingClient", "The device doesn't have valid Play Store.");
                        resultCode = 40;
                    }
                }
            } else {
                // Failure codes passed to the tracker: 39 when the bind is refused, 40 when the
                // service is in another package, 41 when no service resolves.
                resultCode = 41;
            }
            client.a = 0;
            u_2.d("BillingClient", "Billing service unavailable on device.");

            k_2 tracker = client.f;
            BillingResult result = f_2.c;

            tracker.u(t0_2.F(resultCode, 6, result));

            connectionListener.onBillingSetupFinished(result);
        }
    }

    /**
     * Launches the purchase of productId. If the client is not ready it only flags needsReconnect
     * and connects, and the flow is started again from onBillingSetupFinished.
     */
    public final void launchBillingFlow() {
        activity.onRetry();

        // Proceeds only when c() is true and a is 1 or 2; any other state goes through
        // startConnection first.
        if (billingClient.c() && (billingClient.a == 2 || billingClient.a == 1)){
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

        // Takes the first entry whose c equals productId; productDetailsList is filled outside
        // this method and may still be empty or stale.
        Iterator iterator = productDetailsList.iterator();
        ProductDetails productDetails = null;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                ProductDetails it = (ProductDetails) next;
                if (Intrinsics.areEqual(it.c, productId)) {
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

        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        productParamsBuilder.a = productDetails;

        if(productDetails.a() != null) {
            Objects.requireNonNull(productDetails.a());
            productParamsBuilder.b = productDetails.a().a;
        }

        s3_2.c(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        s3_2.c(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");

        List<BillingFlowParams.ProductDetailsParams> singleParamsList =
                CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(productParamsBuilder));
        ArrayList<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>(singleParamsList);
        BillingFlowParams.ProductDetailsParams productParams;

        boolean productParamsExists;

        BillingFlowParams params = new BillingFlowParams();

        // The list is built from exactly one entry, so it is never empty here and the type and
        // package-name loops below only check that entry.
        productParamsExists = !productParamsList.isEmpty();
        if(!productParamsExists) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        productParams = productParamsList.get(0);

        for(int i=0; i<productParamsList.size(); i++){
            BillingFlowParams.ProductDetailsParams detailsParams = productParamsList.get(i);
            if(detailsParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if(i==0) {
                continue;
            }
            String firstType = productParams.a.d;
            String type = detailsParams.a.d;

            if (type.equals(firstType) || type.equals("play_pass_subs")) {
                continue;
            }
            throw new IllegalArgumentException("All products should have same ProductType.");
        }
        String pName1 = productParams.a.b();
        Iterator<BillingFlowParams.ProductDetailsParams> iterator2 = productParamsList.iterator();
        while (iterator2.hasNext()) {
            BillingFlowParams.ProductDetailsParams product2 = iterator2.next();
            String type = product2.a.d;
            String firstType = productParams.a.d;
            if (!firstType.equals("play_pass_subs") && (!type.equals("play_pass_subs"))
                    && (!pName1.equals(product2.a.b()))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        // True whenever the first product has a non-empty b(); for example a non-empty value makes
        // requiresExtraParams true below, which then needs client.k.
        params.a = productParamsExists
                && !productParamsList.get(0).a.b().isEmpty();
        params.b = null;
        params.c = null;

        // No old purchase or external transaction id is passed, so this check never fails here.
        int hasOldSkuInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if(hasOldSkuInfo != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }

        BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
        subscriptionUpdateParams.a = null;
        subscriptionUpdateParams.c = 0;
        subscriptionUpdateParams.d = 0;
        subscriptionUpdateParams.b = null;

        params.d = subscriptionUpdateParams;
        params.f = new ArrayList<>();
        params.g = false;
        params.e = y3_2.w(productParamsList);

        com.android.billingclient.api.a_2 client = billingClient;
        Activity activity = this.activity;
        BillingResult errorResult;

        if(!client.c()) {
            k_2 tracker = client.f;
            BillingResult clientResult = f_2.j;
            tracker.u(t0_2.F(2, 2, clientResult));
            client.e(clientResult);
            errorResult = clientResult;

            Logger2.log(String.valueOf(errorResult.a));
            return;
        }

        // params.f was just set to an empty list, so skuDetails is null and the ProductDetails
        // branch of the bundle building always runs.
        ArrayList skuDetailsList = new ArrayList();
        skuDetailsList.addAll(params.f);
        y3_2 productParamsList2 = params.e;

        Iterator iterator3 = skuDetailsList.iterator();
        SkuDetails skuDetails = (SkuDetails) (iterator3.hasNext() ? iterator3.next() : null);
        w3_2 paramsIterator = (w3_2) productParamsList2.listIterator(0);
        BillingFlowParams.ProductDetailsParams product2 =
                (BillingFlowParams.ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);

        if(skuDetails != null) {
            throw null;
        }

        String productId = product2.a.c;
        String productType = product2.a.d;

        if(productType.equals("subs") && !client.i) {
            u_2.e("BillingClient", "Current client doesn't support subscriptions.");
            k_2 tracker = client.f;
            BillingResult clientResult = f_2.l;
            tracker.u(t0_2.F(9, 2, clientResult));
            client.e(clientResult);
            errorResult = clientResult;

            Logger2.log(String.valueOf(errorResult.a));
            return;
        }
        // With the values set above, only params.a can make this true.
        boolean requiresExtraParams = (params.b != null || params.c != null || params.d.b != null || params.d.c != 0 || params.d.d != 0 || params.a || params.g) ? true : false;

        if(requiresExtraParams && !client.k) {
            u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
            k_2 tracker = client.f;
            BillingResult clientResult = f_2.f;
            tracker.u(t0_2.F(18, 2, clientResult));
            client.e(clientResult);
            errorResult = clientResult;

            Logger2.log(String.valueOf(errorResult.a));
            return;
        }
        if(skuDetailsList.size() > 1 && !client.o) {
            u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
            k_2 tracker = client.f;
            BillingResult clientResult = f_2.m;
            tracker.u(t0_2.F(19, 2, clientResult));
            client.e(clientResult);
            errorResult = clientResult;

            Logger2.log(String.valueOf(errorResult.a));
            return;
        }
        if(!productParamsList2.isEmpty() && !client.p) {
            u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            k_2 tracker = client.f;
            BillingResult clientResult = f_2.o;
            tracker.u(t0_2.F(20, 2, clientResult));
            client.e(clientResult);
            errorResult = clientResult;

            Logger2.log(String.valueOf(errorResult.a));
            return;
        }

        Future future;
        // Without client.k no bundle is built and only the product id and type are sent.
        if(client.k) {
            boolean pendingEnabled = client.l;
            boolean altEnabled = client.s;
            String version = client.b;

            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", version);
            BillingFlowParams.SubscriptionUpdateParams updateParams = params.d;
            // A non-zero prorationMode wins over replaceMode; both are 0 here, so the key is left
            // out.
            int prorationMode = updateParams.d;
            if(prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            } else {
                int replaceMode = updateParams.c;
                if(replaceMode != 0) {
                    bundle.putInt("prorationMode", replaceMode);
                }
            }
            if(!TextUtils.isEmpty(params.b)) {
                bundle.putString("accountId", params.b);
            }
            if(!TextUtils.isEmpty(params.c)) {
                bundle.putString("obfuscatedProfileId", params.c);
            }
            if(params.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if(!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if(!TextUtils.isEmpty(params.d.a)) {
                bundle.putString("oldSkuPurchaseToken", params.d.a);
            }
            if(!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if(!TextUtils.isEmpty(params.d.b)) {
                bundle.putString("originalExternalTransactionId", params.d.b);
            }
            if(!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            if(pendingEnabled) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if(altEnabled) {
                bundle.putBoolean("enableAlternativeBilling", true);
            } if(!skuDetailsList.isEmpty()) {
                ArrayList<String> skuTokens = new ArrayList<>();
                new ArrayList();
                new ArrayList();
                new ArrayList();
                new ArrayList();

                // Purchases based on SkuDetails are not supported by this build.
                Iterator iterator5 = skuDetailsList.iterator();
                if (iterator5.hasNext()) {
                    Objects.requireNonNull((SkuDetails) iterator5.next());
                    throw null;
                }

                if(!skuTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                }
                if(skuDetailsList.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                    int size2 = skuDetailsList.size();
                    if (1 < size2) {
                        Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            } else {
                // Capacity is size - 1; the list holds at least one entry, so this is never
                // negative. With one product it is 0 and no additionalSkus key is written.
                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList2.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList2.size() - 1);
                ArrayList<String> detailsTokens = new ArrayList<>();
                ArrayList<String> offerTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                for(int i6 = 0; i6 < productParamsList2.size(); i6++) {
                    BillingFlowParams.ProductDetailsParams product22 = (BillingFlowParams.ProductDetailsParams) productParamsList2.get(i6);
                    ProductDetails productDetails3 = product22.a;
                    if(!productDetails3.f.isEmpty()) {
                        detailsTokens.add(productDetails3.f);
                    }
                    offerTokens.add(product22.b);
                    if(!TextUtils.isEmpty(productDetails3.g)) {
                        serializedDocIds.add(productDetails3.g);
                    }
                    if(i6 > 0) {
                        additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParamsList2.get(i6)).a.c);
                        additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParamsList2.get(i6)).a.d);
                    }
                }
                // An offer token is added for every product, so this key is always present on this
                // path and the check below needs client.m.
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                if(!detailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                }
                if(!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if(!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }

            // Reported through client.e like the other early exits; the buy request is not sent.
            if(bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                k_2 tracker = client.f;
                BillingResult clientResult = f_2.n;
                tracker.u(t0_2.F(21, 2, clientResult));

                client.e(clientResult);
                errorResult = clientResult;

                Logger2.log(String.valueOf(errorResult.a));
                return;
            }
            if(skuDetails != null) {
                throw null;
            }

            boolean hasPackageName;
            // Also feeds the request version: a non-empty package name allows 15 when client.n is
            // set.
            if(!TextUtils.isEmpty(product2.a.b())) {
                bundle.putString("skuPackageName", product2.a.b());
                hasPackageName = true;
            } else {
                hasPackageName = false;
            }
            if(!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // If the launching activity was started with a PROXY_PACKAGE extra, its name and
            // installed version are sent along; an unknown package sends "package not found" as
            // the version.
            Intent intent = activity.getIntent();
            if(intent == null) {
                u_2.e("BillingClient", "Activity's intent is null.");
            } else if(!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", proxyPackage);
                try {
                    bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch(PackageManager.NameNotFoundException e) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }

            // Picks the highest version the client supports: 17 with client.p and a non-empty
            // product list (always the case here), else 15, 9 or 6.
            int requestVersion = client.p && !productParamsList2.isEmpty() ? 17
                    : client.n && hasPackageName ? 15 : client.l ? 9 : 6;
            future = client.h(new s_2(client, requestVersion, productId, productType, params, bundle), 5000, null, client.c);
        } else {
            future = client.h(new t_2(client, productId, productType, 0), 5000, null, client.c);
        }

        try {
            // Blocks the calling thread for up to 5000 ms waiting for the buy bundle.
            Bundle responseBundle = (Bundle)future.get(5000, TimeUnit.MILLISECONDS);
            int responseCode = u_2.a(responseBundle, "BillingClient");
            String debugMessage = u_2.c(responseBundle, "BillingClient");
            // Any non-zero code is turned into a BillingResult with that code and the bundle's
            // debug message.
            if(responseCode != 0) {
                u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);

                BillingResult fResult = new BillingResult();
                fResult.a = responseCode;
                fResult.b = debugMessage;

                k_2 tracker = client.f;
                tracker.u(t0_2.F(3, 2, fResult));

                client.e(fResult);
                errorResult = fResult;
            } else {
                // On success the purchase UI is shown by starting ProxyBillingActivity with the
                // returned BUY_INTENT; the outcome arrives later in onPurchasesUpdated.
                Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                intent2.putExtra("BUY_INTENT", (PendingIntent)responseBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(intent2);

                errorResult = f_2.i;
            }
        } catch (TimeoutException | CancellationException e2) {
            // Timeouts and cancellations get their own result; any other exception is reported
            // with a separate code below.
            u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e2);
            k_2 tracker = client.f;
            BillingResult faultyResult = f_2.k;
            tracker.u(t0_2.F(4, 2, faultyResult));

            client.e(faultyResult);
            errorResult = faultyResult;
        } catch (Exception e2) {
            u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
            k_2 tracker = client.f;
            BillingResult clientResult = f_2.j;
            tracker.u(t0_2.F(5, 2, clientResult));

            client.e(clientResult);
            errorResult = clientResult;
        }

        // Every path that reaches here has set errorResult, including success, so only its code is
        // logged.
        Logger2.log(String.valueOf(errorResult.a));
    }
}
