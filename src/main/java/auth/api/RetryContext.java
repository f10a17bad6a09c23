/*
 * Supplies a call's task method plus a name identifying the operation.
 */
package auth.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

public interface RetryContext<A extends Api.AnyClient, ResultT> {
    TaskApiCall<A, ResultT> buildMethod();

    String getOperationName();
}
