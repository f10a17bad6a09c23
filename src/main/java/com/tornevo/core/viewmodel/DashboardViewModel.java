/*
 * Loads dashboard content, through ApiViewModel's load or direct Retrofit callbacks, and passes
 * results to the screen's callback views. Sliders, popups and social links are cached as JSON in
 * the app's preferences so the getters can return them at once. The Study Pass teacher stack is
 * fetched whole and cut into pages of 15 on the client. stackLoading guards it: consume or
 * getStackList sets it and the request's runnable clears it. The first page is kept in
 * cachedStackList. Requests that need a user send the id from LoginSessionPrefs, and clearData and
 * removeUserListeners reset state at sign-out.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.UpdateNameResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.doubts.DoubtRepository;
import app.logging.Logger2;
import app.ui.SliderListType;
import app.ui.callback.BaseView;
import app.ui.callback.FeaturedDiscountView;
import app.ui.callback.FeedbackView;
import app.ui.callback.OtpView;
import app.ui.callback.SignUpView;
import app.ui.callback.StudyPassCallback;
import app.ui.callback.TestimonialView;
import app.ui.callback.ToggleView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home dashboard data: sliders (kept in SLIDER_LIST), testimonials, social links (kept in
 * SOCIAL_LINKS), the Study Pass slider and teacher stack, featured discounts of a course, leads,
 * the OTP sign-up and reset-mail requests, and disabling the account.
 */
public class DashboardViewModel extends ApiViewModel {

    /** Rows shown per page of the Study Pass teacher stack. */
    private static final int STACK_PAGE_SIZE = 15;

    /**
     * The same store holds SLIDER_LIST, POPUP_LIST, SOCIAL_LINKS and SELECTED_DISCOUNT_MODEL.
     */
    public final SharedPreferences prefs;
    /**
     * Supplies the user id and the device token (getFbToken) sent with requests.
     */
    public final LoginSessionPrefs loginSession;
    /** The first page of the Study Pass teacher stack, shown at once when the screen comes back. */
    public List<StudyPassDataModel> cachedStackList = new ArrayList<>();
    /** True while a page of the teacher stack is on its way; consume() hands out one load. */
    public boolean stackLoading;

    public DashboardViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * Resolves the resource to text first, then shows it as a short toast.
     */
    private void toast(int resId) {
        Toast.makeText(getApplication(), getApplication().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Some endpoints take the user id as an int. A null or non-numeric id makes parseInt throw
     * NumberFormatException, so -1 is sent instead.
     */
    private int userIdAsInt() {
        try {
            return Integer.parseInt(loginSession.getUserId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Loads the home sliders, keeps them under SLIDER_LIST and lets the view redraw through
     * onToggle. showLoading puts up the view's progress dialog for the request.
     */
    public void fetchSliderData(final ToggleView view, final boolean showLoading) {
        if (!isOnline()) {
            // Offline, onToggle still runs, so the view redraws from whatever SLIDER_LIST already
            // holds.
            view.onToggle();
            return;
        }
        if (showLoading) {
            view.onRetry();
        }
        // The runnable given to load calls showProgress only when showLoading is set, matching the
        // onRetry above, so a background refresh never touches the progress dialog.
        load(ApiClient.getInstance().getApi().getSliders("-1", userIdAsInt()), () -> {
            if (showLoading) {
                view.showProgress();
            }
        }, view, body -> true, body -> {
            List<SliderModel> sliders = body.getData();
            // A null data list is stored as an empty JSON array. After any accepted load,
            // getSliderData returns an empty list rather than null, so null means nothing has been
            // stored yet.
            prefs.edit().putString("SLIDER_LIST", new Gson().toJson(sliders == null ? new ArrayList<SliderModel>() : sliders)).apply();
            view.onToggle();
        }, view::onToggle);
    }

    /** The sliders kept by the last fetchSliderData, or null when none were loaded. */
    public List<SliderModel> getSliderData() {
        // SliderListType supplies the generic List<SliderModel> type that Gson needs to read a
        // list.
        return new Gson().fromJson(prefs.getString("SLIDER_LIST", null), new SliderListType().getType());
    }

    /**
     * Loads the home popups and keeps them under POPUP_LIST for getPopUps; a 401 ends the
     * session through the view.
     */
    public void fetchPopUps(final BaseView view) {
        if (!isOnline()) {
            return;
        }
        // Every body counts, and popups are stored without a view update. Other answers matter
        // only when they are a 401, which calls onSessionExpired; a failed request is ignored.
        load(ApiClient.getInstance().getApi().getPopupSliders(-1, loginSession.getUserId()), null, null, body -> true, body -> {
            List<PopUpModel> popUps = body.getData();
            prefs.edit().putString("POPUP_LIST", new Gson().toJson(popUps == null ? new ArrayList<PopUpModel>() : popUps)).apply();
        }, response -> {
            if (response.code() == 401) {
                view.onSessionExpired();
            }
        }, t -> { });
    }

    /** The popups kept by the last fetchPopUps, or null when none were loaded. */
    public List<PopUpModel> getPopUps() {
        return new Gson().fromJson(prefs.getString("POPUP_LIST", null), new TypeToken<List<PopUpModel>>() {
        }.getType());
    }

    /**
     * Loads the approved testimonials. A response with data goes to showTestimonials (the view
     * hides the block for an empty list); a failed request goes to onTestimonialsEmpty.
     */
    public void getTestimonials(final TestimonialView view) {
        if (!isOnline()) {
            view.onTestimonialsEmpty();
            return;
        }
        // A non-null data list, even an empty one, goes to showTestimonials; null data takes the
        // same path as a failure.
        load(ApiClient.getInstance().getApi().getTestimonials("-1"), null, null, body -> body.getData() != null,
                body -> view.showTestimonials(body.getData()), view::onTestimonialsEmpty);
    }

    /** Sends the user's rating and review; the answer goes to showFeedbackResult or showFeedbackError. */
    public void postTestimonial(String userId, int rating, String review, final FeedbackView view) {
        if (!isOnline()) {
            view.showFeedbackError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().postTestimonial(userId, rating, review).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                // showProgress runs first on every answer, pairing with the onRetry above.
                view.showProgress();
                // A 401 is never a successful response, so it reaches the second branch. A 200
                // with a non-200 body status falls to the last branch and shows the server's
                // message.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    view.showFeedbackResult(response.body().getStatus(), response.body().getMessage());
                } else if (response.code() == 401) {
                    toast(R.string.session_timeout);
                    view.hideProgress();
                } else {
                    // Retrofit leaves body() null on non-2xx answers, so those show the HTTP
                    // reason phrase.
                    view.showFeedbackError(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                view.showProgress();
                view.showFeedbackError(t.getMessage());
            }
        });
    }

    /**
     * The social links of the app, kept under SOCIAL_LINKS. When none are kept yet they are
     * requested (the server sends them as JSON in the message) and are there for the next call.
     */
    public List<SocialLinksModel> getSocialLinks() {
        // Gson returns null for a missing key, and that is the only case that triggers a request.
        List<SocialLinksModel> links = new Gson().fromJson(prefs.getString("SOCIAL_LINKS", null), new TypeToken<List<SocialLinksModel>>() {
        }.getType());
        // The request is asynchronous, so this call still returns null and the links are stored
        // for a later call. Every call made before the answer arrives sends another request.
        if (links == null && isOnline()) {
            load(ApiClient.getInstance().getApi().getSocialLinkUrl(), null, null,
                    body -> body.getStatus() == 200 && !AppUtils.isNullOrEmpty(body.getMessage()), body -> {
                        try {
                            List<SocialLinksModel> fetched = new Gson().fromJson(body.getMessage(), new TypeToken<List<SocialLinksModel>>() {
                            }.getType());
                            if (fetched != null) {
                                prefs.edit().putString("SOCIAL_LINKS", new Gson().toJson(fetched)).apply();
                            }
                        } catch (RuntimeException e) {
                            Logger2.logError(e);
                        }
                    }, null);
        }
        return links;
    }

    /** Records a lead: the user looked at an item (remarks say where). */
    public void insertLeads(String remarks, int itemId, int itemType) {
        if (!isOnline()) {
            return;
        }
        // The lead is logged as saved for an accepted and a refused answer alike; only a request
        // failure is silent.
        Runnable saved = () -> Logger2.log("Lead saved - %s", remarks);
        load(ApiClient.getInstance().getApi().postLeadsData(loginSession.getUserId(), itemId, itemType, remarks), null, null, body -> true,
                body -> saved.run(), response -> saved.run(), t -> { });
    }

    /** Loads the Study Pass sliders into showSliderList. */
    public void fetchStudyPassSlider(final StudyPassCallback view, final boolean showLoading) {
        if (!isOnline()) {
            view.showSliderList(new ArrayList<>());
            return;
        }
        if (showLoading) {
            view.onRetry();
        }
        ApiClient.getInstance().getApi().getStudyPassSliders("-1", userIdAsInt()).enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (showLoading) {
                    view.showProgress();
                }
                // The data list must be non-null. A 401 shows the session toast and calls
                // hideProgress without showSliderList; every other refusal shows an empty list.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showSliderList(response.body().getData());
                } else if (response.code() == 401) {
                    toast(R.string.session_timeout);
                    view.hideProgress();
                } else {
                    view.showSliderList(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                if (showLoading) {
                    view.showProgress();
                }
                view.showSliderList(new ArrayList<>());
            }
        });
    }

    /**
     * Hands out one page load of the teacher stack: true when none is on its way (and marks one
     * as started), false otherwise.
     */
    public boolean consume() {
        // A second call before the page's request is over returns false, so at most one page load
        // passes this gate at a time.
        if (stackLoading) {
            return false;
        }
        stackLoading = true;
        return true;
    }

    /**
     * Loads the user's Study Pass teachers and hands the page starting at offset (15 rows a page)
     * to showStackList; an empty page tells the view the end is reached.
     */
    public void getStackList(final StudyPassCallback view, final int offset) {
        if (!isOnline()) {
            // Cleared offline, since no request will run to clear it.
            stackLoading = false;
            view.showStackList(new ArrayList<>());
            return;
        }
        // Set here as well, so a call that skipped consume still blocks consume. The runnable
        // passed to load clears it again.
        stackLoading = true;
        // Every page request downloads the full teacher list and cuts it locally. A refused answer
        // is paged as an empty list, while a failure sends an empty list directly and leaves
        // cachedStackList alone.
        load(ApiClient.getInstance().getApi().getStudyPassTeachers(loginSession.getUserId()), () -> stackLoading = false, view,
                body -> body.getData() != null, body -> showStackPage(view, offset, body.getData()),
                response -> showStackPage(view, offset, new ArrayList<StudyPassDataModel>()), t -> view.showStackList(new ArrayList<>()));
    }

    /** Hands the page of all starting at offset to showStackList, keeping the first page. */
    private void showStackPage(StudyPassCallback view, int offset, List<StudyPassDataModel> all) {
        ArrayList<StudyPassDataModel> page = new ArrayList<>();
        // Example with 40 teachers: offset 0 gives rows 0-14, offset 15 gives rows 15-29, offset
        // 30 gives rows 30-39, and offset 45 gives an empty page. The size bound also keeps an
        // offset past the end from throwing.
        for (int i = offset; i < all.size() && i < offset + STACK_PAGE_SIZE; i++) {
            page.add(all.get(i));
        }
        if (offset == 0) {
            // Only the first page is cached, as a copy, so a refused answer at offset 0 empties
            // the cache too.
            cachedStackList = new ArrayList<>(page);
        }
        view.showStackList(page);
    }

    /**
     * Loads the featured discounts of a course into showFeaturedDiscounts (an empty list when
     * there are none); folderWiseCourse tells the server the course is a folder course.
     */
    public void getFeaturedDiscountsByCourseId(final FeaturedDiscountView view, String courseId, boolean folderWiseCourse) {
        if (!isOnline()) {
            view.showFeaturedDiscounts(new ArrayList<FeaturedDiscountDataModel>());
            return;
        }
        // The server takes these as a field map, with folder_wise_course sent as "1" or "0".
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("user_id", loginSession.getUserId());
        params.put("folder_wise_course", folderWiseCourse ? "1" : "0");
        load(ApiClient.getInstance().getApi().getFeaturedDiscounts(params), null, null, body -> body.getData() != null,
                body -> view.showFeaturedDiscounts(body.getData()),
                () -> view.showFeaturedDiscounts(new ArrayList<FeaturedDiscountDataModel>()));
    }

    /** The featured discount the user picked (kept under SELECTED_DISCOUNT_MODEL), or null. */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        // Read as JSON from a key that clearData removes; Gson gives null when it is absent.
        return new Gson().fromJson(prefs.getString("SELECTED_DISCOUNT_MODEL", null), FeaturedDiscountDataModel.class);
    }

    /** Asks the server to send a password-reset OTP to the e-mail or phone. */
    public void verifyEmailForOtp(String emailOrPhone, final OtpView view) {
        if (!isOnline()) {
            view.showOtpMessage(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().checkEmailForPasswordReset(emailOrPhone).enqueue(new Callback<UpdateNameResponse>() {
            @Override
            public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                // A 200 body status is required, not only HTTP success. Any other answer shows the
                // server's message, or the HTTP reason phrase when there is no body.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    view.onOtpSent();
                } else {
                    view.showOtpMessage(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                view.showOtpMessage(t.getMessage());
            }
        });
    }

    /** Signs up a user whose phone was verified by OTP; the answer goes to the sign-up view. */
    public void signUpOtp(String phone, String name, String state, String email, String password, String username,
                          String district, String referralCode, String city, final SignUpView view) {
        if (!isOnline()) {
            view.showSignUpError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // Besides the form fields, the map carries the device token from LoginSessionPrefs and the
        // id from AppUtils.getDeviceId.
        Map<String, String> fields = new HashMap<>();
        fields.put("phone", phone);
        fields.put("name", name);
        fields.put("state", state);
        fields.put("email", email);
        fields.put("password", password);
        fields.put("username", username);
        fields.put("district", district);
        fields.put("referral_code", referralCode);
        fields.put("city", city);
        fields.put("devicetoken", loginSession.getFbToken());
        fields.put("mydeviceid", AppUtils.getDeviceId(getApplication()));
        ApiClient.getInstance().getApi().signUpUser(fields).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                // Success also needs non-null data, so an accepted status without user data is
                // reported as an error with the body's message.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200
                        && response.body().getData() != null) {
                    view.showSignUpResult(response.body().getData());
                } else {
                    view.showSignUpError(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                view.showSignUpError(t.getMessage());
            }
        });
    }

    /** Disables the user's account; on success the view's hideProgress signs the user out. */
    public void disableAccount(final BaseView view) {
        if (!isOnline()) {
            toast(R.string.no_internet_connection);
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().disableUserAccount().enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                view.showProgress();
                // On success the server's message is shown and hideProgress follows, the same call
                // the 401 branch makes. Other refusals only show a toast.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    toast(response.body().getMessage());
                    view.hideProgress();
                } else if (response.code() == 401) {
                    toast(R.string.session_timeout);
                    view.hideProgress();
                } else {
                    toast(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                // A failed request only toasts the exception message; the view gets no other call.
                view.showProgress();
                toast(t.getMessage());
            }
        });
    }

    /** Forgets what the dashboard keeps for the signed-out user. */
    public void clearData() {
        // Resetting stackLoading keeps consume from staying blocked for the next user by a page
        // request that was still running.
        cachedStackList = new ArrayList<>();
        stackLoading = false;
        // apply writes the removals in the background, but later reads on these preferences
        // already miss the keys.
        prefs.edit()
                .remove("SLIDER_LIST")
                .remove("SOCIAL_LINKS")
                .remove("SELECTED_DISCOUNT_MODEL")
                .apply();
    }

    /** Drops the database listeners that were watching the signed-out user's data. */
    public void removeUserListeners() {
        DoubtRepository repository = DoubtRepository.instance;
        // The shared instance is read once and checked, since it may be null.
        if (repository != null) {
            repository.pendingCommentsListener = null;
            repository.snapshotListener = null;
        }
    }
}
