/*
 * Handles the server's reply to a profile save from ProfileFragment. Every reply first dismisses
 * the progress dialog. A success with a body stores the typed name and phone through the
 * fragment's helper, shows the server's message and swaps AccountSettingsFragment into the
 * fragment's container. A 401 goes to the fragment's hideProgress, while other errors and failures
 * become toasts, skipped once the fragment has no activity.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.tornevo.core.model.StatusResponseModel;

public final class ProfileUpdateCallback implements Callback<StatusResponseModel>  {

   public final ProfileFragment fragment;
   public final ProgressDialog progressDialog;

   public ProfileUpdateCallback(ProfileFragment fragment, ProgressDialog progressDialog) {
      this.fragment = fragment;
      this.progressDialog = progressDialog;
   }

   @Override
   public final void onFailure(Call<StatusResponseModel> call, Throwable error) {
      // Dismissed before the activity check so the dialog closes even when the fragment has been
      // detached.
      this.progressDialog.dismiss();
      if (this.fragment.getActivity() == null) {
         return;
      }
      Toast.makeText(this.fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
   }

   @Override
   public final void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
      this.progressDialog.dismiss();
      if (response.isSuccessful()) {
         // A successful reply with a null body only dismisses the dialog; nothing is saved or
         // shown.
         if (response.body() != null) {
            ProfileFragment profileFragment = this.fragment;
            (profileFragment.helper).saveName(((EditText) profileFragment.binding.toolbar).getText().toString());
            profileFragment = this.fragment;
            (profileFragment.helper).savePhone(((EditText) profileFragment.binding.progressView).getText().toString());
            // Name and phone are saved before this check, so they are kept even when the fragment
            // is no longer attached.
            if (this.fragment.getActivity() == null) {
               return;
            }
            Toast.makeText(this.fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
            // popBackStack is queued rather than run at once, and it executes before the replace
            // committed below.
            this.fragment.getActivity().getSupportFragmentManager().popBackStack();

            Fragment fragment = new AccountSettingsFragment();
            Bundle bundle = new Bundle();
            // AccountSettingsFragment receives the same container id, so it can place later
            // screens in the same container.
            bundle.putInt("container", this.fragment.containerId);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack("GeneralFragment");
            fragmentTransaction.replace(this.fragment.containerId, fragment, null);
            // Lets the commit proceed even after the activity has saved its state, at the cost of
            // the change being lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
         }
      } else {
         // 401: the session is no longer valid
         if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) {
            // A 401 response signs the user out through the fragment (hideProgress) instead of being
            // shown as a toast.
            this.fragment.hideProgress();
         } else {
            if (this.fragment.getActivity() == null) {
               return;
            }
            Toast.makeText(this.fragment.getActivity(), android.support.v4.media.c_2.l("error ").append(response.errorBody().toString()).toString(), Toast.LENGTH_SHORT).show();
         }
      }
   }
}
