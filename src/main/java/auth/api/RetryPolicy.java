/*
 * Runs auth calls against clients loaded in the background. The constructor starts a single
 * loading task and keeps its future; runCall chains each call onto a task through a dispatcher
 * that receives both this policy and the call. buildSignInRequest is the shared helper the link
 * calls use to turn a service account response into a user record.
 */
package auth.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import app.ui.binding.MessageDispatcher;

import fa.c1;
import fa.v0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RetryPolicy extends RetryHandler<ApiKeyOptions> {
    public final ApiKeyOptions apiKey;
    public final Future<ClientPair<ApiKeyOptions>> initFuture;
    public final Context context;

    public RetryPolicy(Context context2, ApiKeyOptions options) {
        this.context = context2;
        this.apiKey = options;
        // Inside the constructor initFuture is still null, so initAsync starts the load; later
        // calls get this same future back.
        this.initFuture = initAsync();
    }

    public final <ResultT> Task<ResultT> runCall(Task<ResultT> task, RetryContext<AuthClient, ResultT> call) {
        return task.continueWithTask(new MessageDispatcher(this, call));
    }

    public static authuser.UserRecord buildSignInRequest(FirebaseApp app, v0_2 accountInfo) {
        Objects.requireNonNull(app, "null reference");
        Objects.requireNonNull(accountInfo, "null reference");

        ArrayList arrayList = new ArrayList();
        arrayList.add(new bd.v_2(accountInfo));

        List<c1> entries = accountInfo.A.v;
        // The first entry comes from the account info itself, then one per element of the nested
        // list in order; a null or empty list adds none, and two elements give three entries.
        if (entries != null && entries.isEmpty() == false) {
            for (int i = 0; i < entries.size(); i++) {
                arrayList.add(new bd.v_2(entries.get(i)));
            }
        }

        authuser.UserRecord user = new authuser.UserRecord(app, arrayList);
        user.D = new bd.a0_2(accountInfo.E, accountInfo.D);
        user.E = accountInfo.F;
        user.F = accountInfo.G;
        user.H0(y.c_2.G(accountInfo.H));

        return user;
    }

    @Override
    public final Future<ClientPair<ApiKeyOptions>> initAsync() {
        Future<ClientPair<ApiKeyOptions>> future = this.initFuture;
        if (future != null) {
            return future;
        }

        Context context2 = this.context;
        ApiKeyOptions options = this.apiKey;
        ModuleLoadCallable loader = new ModuleLoadCallable(options, context2);
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        // One thread and an unbounded queue, so the loader runs alone and no submission is
        // rejected for capacity.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), defaultThreadFactory);

        // Lets that single thread exit after 60 idle seconds instead of living on once loading
        // ends.
        executor.allowCoreThreadTimeOut(true);

        return Executors.unconfigurableExecutorService(executor).submit(loader);
    }
}
