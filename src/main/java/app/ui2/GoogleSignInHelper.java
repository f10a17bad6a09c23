package app.ui2;

import android.accounts.Account;
import android.content.Context;

import checks.ArgumentChecks;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.starwebindia.shubhamclassesapp.R;

import extensions.SignInOptionsExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class GoogleSignInHelper {
    public static GoogleSignInHelper instance;
    public GoogleSignInOptions options;

    public final GoogleSignInOptions getSignInOptions(Context context) {
        if (this.options == null) {
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.F;
            HashSet emptyScopes = new HashSet();
            boolean sameServerClientId = false;
            HashMap emptyExtensions = new HashMap();
            Objects.requireNonNull(defaultOptions, "null reference");
            HashSet scopes = new HashSet(defaultOptions.w);
            boolean flagZ = defaultOptions.z;
            boolean flagA = defaultOptions.A;
            String serverClientId = defaultOptions.B;
            Account account = defaultOptions.x;
            String optionC = defaultOptions.C;
            Map<Integer, SignInOptionsExtension> extensionMap = GoogleSignInOptions.y0(defaultOptions.D);
            String optionE = defaultOptions.E;
            String clientId = context.getString(R.string.default_web_client_id);
            ArgumentChecks.checkNotEmpty(clientId);
            if (serverClientId == null || serverClientId.equals(clientId)) {
                sameServerClientId = true;
            }
            ArgumentChecks.checkArgument(sameServerClientId, "two different server client ids provided");
            scopes.add(GoogleSignInOptions.G);
            if (scopes.contains(GoogleSignInOptions.J)) {
                Scope scope = GoogleSignInOptions.I;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.H);
            }
            this.options = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, flagZ, flagA, clientId, optionC, extensionMap, optionE);
        }
        return this.options;
    }
}
