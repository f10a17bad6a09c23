package auth.api;

import com.google.android.gms.common.api.Api;

/**
 * Supplies the call to run and a name that identifies the operation.
 */
public interface RetryContext<A extends Api.AnyClient, ResultT> {
    o9.m_2<A, ResultT> buildMethod();

    String getOperationName();
}
