/*
 * Retrofit callback for a GeneralResponse on the change-password screen, and both outcomes first
 * call the owner's showProgress. On failure it sets isLoading to false and shows the owner's
 * container. On a usable success it stores the first record and sets isLoading from whether that
 * record is blank, then hides or shows the container to match.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class UserDetailsCallback implements Callback<GeneralResponse> {
    public final ChangePasswordFragment owner;

    public UserDetailsCallback(ChangePasswordFragment changePasswordFragment) {
        this.owner = changePasswordFragment;
    }

    @Override
    public void onFailure(Call<GeneralResponse> call, Throwable th) {
        this.owner.showProgress();
        ChangePasswordFragment changePasswordFragment = this.owner;
        changePasswordFragment.isLoading = false;
        ((RelativeLayout) changePasswordFragment.binding.container).setVisibility(0);
    }

    @Override
    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        this.owner.showProgress();
        // A successful response with non-empty data is required, since data.get(0) throws on an
        // empty list. The record is saved as JSON under USER_DETAILS, without its password.
        if (response.isSuccessful() && response.body().getData() != null && !response.body().getData().isEmpty()) {
            List<GeneralModel> data = response.body().getData();
            this.owner.prefs.edit().putString("USER_DETAILS", data.get(0).toStoredJson()).apply();
            ChangePasswordFragment changePasswordFragment = this.owner;
            // Example: a blank record makes isLoading true and the container GONE (8); a filled
            // one makes it VISIBLE (0).
            changePasswordFragment.isLoading = data.get(0).isBlank();
            ChangePasswordFragment changePasswordFragment2 = this.owner;
            ((RelativeLayout) changePasswordFragment2.binding.container).setVisibility(changePasswordFragment2.isLoading ? 8 : 0);
        }
    }
}
