/*
 * Declares the HTTP contract between the app and its backend as a Retrofit interface: each
 * abstract method describes one request, and Retrofit generates the implementation at runtime. A
 * method's path, query parameters, form fields, headers or JSON body all come from its
 * annotations. Each method returns an unexecuted Call, typed to the model the response body is
 * converted into. A Call runs once, through execute or enqueue, and must be cloned to repeat it.
 * Methods that take a @Url argument replace the fixed path with the caller's URL, resolved against
 * the base URL when relative, and still append their declared query parameters. The interface
 * holds no state, so every value a request needs is passed in by the caller.
 */
package app.api;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.ShortsResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StockTrackerResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoDetailsResponseModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Several paths are declared by more than one method with different parameters or result types,
 * such as get/courselist, get/course_by_id, get/mycoursev2, post/createorderv2 and get/search.
 * Retrofit handles each method independently, so the same server route is converted into whichever
 * model the chosen method declares.
 */
public interface ApiService {
    
    // -------------------- Authentication --------------------
    @GET("get/sendotpv2")
    Call<StatusResponseModel> sendOtp(@Query("phone") String phone, @Query("device_id") String deviceId);

    /**
     * Each map entry becomes one form field in an application/x-www-form-urlencoded body, so a
     * name value of "A B" is sent as name=A+B. Retrofit rejects a null map, a null key or a null
     * value with an exception before any request is made. Callers must therefore leave absent
     * fields out of the map instead of storing null.
     */
    @FormUrlEncoded
    @POST("post/userSignup")
    Call<SignUpResponse> signUpUser(@FieldMap Map<String, String> fields);

    @GET("get/verify_pincode")
    Call<CustomResponse> verifyPincode(@Query("pincode") String pincode);

    /**
     * Null arguments are dropped one by one. For example, a null deviceToken produces a query with
     * phone, otp and device_id but no devicetoken key, while the other three values are still
     * sent.
     */
    @GET("get/otpverifywithoutuser")
    Call<OTPSignInResponse> verifyOtpWithoutUser(@Query("phone") String phone, @Query("otp") String otp, @Query("device_id") String deviceId, @Query("devicetoken") String deviceToken);

    /**
     * Its result is parsed into UpdateNameResponse, the same model used by changePasswordWithOtp,
     * updateUserName and changePassword. Any change to that model affects all four endpoints.
     */
    @GET("get/checkemailforresetpassword")
    Call<UpdateNameResponse> checkEmailForPasswordReset(@Query("useremail") String userEmail);

    /**
     * Unlike verifyOtpWithoutUser, which keys the check by phone and sends device data, this
     * variant identifies the account by email only. Both parse into OTPSignInResponse.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtp(@Query("useremail") String userEmail, @Query("otp") String otp);

    /**
     * The three values are form-encoded into the POST body. Characters such as & or = inside the
     * new password are therefore percent-escaped instead of splitting the field.
     */
    @FormUrlEncoded
    @POST("post/changepasswordwithotpv3")
    Call<UpdateNameResponse> changePasswordWithOtp(@Field("useremail") String userEmail, @Field("newpassword") String newPassword, @Field("otp") String otp);

    /**
     * All six values are plain form fields. A null phone or email is omitted from the body instead
     * of being sent as an empty value, so the server sees the key as missing.
     */
    @FormUrlEncoded
    @POST("post/social_login")
    Call<SocialSignInResponse> postSocialLogin(@Field("name") String name, @Field("uid") String uid, @Field("mydeviceid") String myDeviceId, @Field("devicetoken") String deviceToken, @Field("phone") String phone, @Field("email") String email);

    /**
     * The device id is sent under the key mydeviceid here and in postSocialLogin, but as device_id
     * in sendOtp and verifyOtpWithoutUser. When editing either group, the key name must stay
     * matched to its endpoint.
     */
    @FormUrlEncoded
    @POST("post/userLogin")
    Call<SignInResponse> postLogin(@Field("email") String email, @Field("password") String password, @Field("devicetoken") String deviceToken, @Field("mydeviceid") String myDeviceId);

    /**
     * The number goes under the key mobile, not phone as in the other OTP calls. The type value is
     * passed through unchanged.
     */
    @FormUrlEncoded
    @POST("post/resend_otp_with_call")
    Call<StatusResponseModel> resendOtpWithCall(@Field("mobile") String mobile, @Field("type") String type);

    // -------------------- User Profile --------------------
    @GET("get/app_categories")
    Call<AppCategoryResponseModel> getAppCategories(@Query("start") int start, @Query("userid") String userId);

    /**
     * Writes a single category string for the user and parses the result into a model separate
     * from the listing returned by getAppCategories.
     */
    @FormUrlEncoded
    @POST("post/update_user_app_category")
    Call<AppCategoryPostResponseModel> updateUserAppCategory(@Field("userid") String userId, @Field("app_category") String appCategory);

    /**
     * The id is a boxed Integer, so a null userId drops the parameter. The int ids used elsewhere
     * are always sent, with 0 going out as userid=0.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getUserDt(@Query("userid") Integer userId);

    /**
     * Sends the user id and the new name as form fields. The result shares UpdateNameResponse with
     * the password endpoints.
     */
    @FormUrlEncoded
    @POST("post/changename")
    Call<UpdateNameResponse> updateUserName(@Field("userid") String userId, @Field("name") String name);

    /**
     * Declares no parameters, so Retrofit sends an empty body for this POST. No user identifier
     * travels in its path, query or body.
     */
    @POST("post/disableUserAccount")
    Call<CustomResponse> disableUserAccount();

    /**
     * Both arguments are primitive ints, so both are always present. A userId of 0 is sent
     * literally as user_id=0.
     */
    @GET("get/userhelp")
    Call<UserHelpResponseModel> getUserHelp(@Query("start") int start, @Query("user_id") int userId);

    /**
     * The photo travels as an ordinary string field, so whatever the caller passes, such as an
     * encoded image or a reference, goes into the form body unchanged.
     */
    @FormUrlEncoded
    @POST("post/help")
    Call<HelpResponseModel> postHelpRequest(@Field("email") String email, @Field("reason") String reason, @Field("phone") String phone, @Field("issue") String issue, @Field("username") String username, @Field("photo") String photo);

    /**
     * New, current and confirm values are sent as three separate fields. Nothing in this
     * declaration compares the new and confirm values before sending.
     */
    @FormUrlEncoded
    @POST("post/changesecurity")
    Call<UpdateNameResponse> changePassword(@Field("userid") String userId, @Field("newpassword") String newPassword, @Field("currentpassword") String currentPassword, @Field("confirmpassword") String confirmPassword);

    @FormUrlEncoded
    @POST("post/update_profilev3")
    Call<StatusResponseModel> updateProfileV3(@FieldMap HashMap<String,String> fields);

    /**
     * Has the same map shape as updateProfileV3 but posts to the other route. Which method is
     * called decides which server handler receives the identical fields.
     */
    @FormUrlEncoded
    @POST("post/update_profile")
    Call<StatusResponseModel> updateProfile(@FieldMap HashMap<String,String> fields);

    // -------------------- Testimonials --------------------
    @FormUrlEncoded
    @POST("post/insert_testimonial")
    Call<CustomResponse> postTestimonial(@Field("user_id") String userId, @Field("rating") int rating, @Field("testimonial") String testimonial);

    /**
     * The start value is a String here, while several other list calls take an int. A null start
     * omits the parameter entirely.
     */
    @GET("get/approved_testimonials")
    Call<TestimonialsResponseModel> getTestimonials(@Query("start") String start);

    // -------------------- Video Playback --------------------
    @GET
    Call<QualityResponseModel> getVideoQualitiesByUrl(@Url String url, @Query("video_id") String videoId);

    /**
     * Looks up qualities by media id and returns the loosely shaped CustomResponse, not the
     * QualityResponseModel used by the other two quality calls.
     */
    @GET("get/getHlsQualtiesFromMediaId")
    Call<CustomResponse> getHlsQualitiesByMediaId(@Query("media_id") String mediaId);

    /**
     * Uses a fixed path, whereas getVideoQualitiesByUrl takes the whole URL from the caller. Both
     * send video_id and both parse into QualityResponseModel.
     */
    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> getLiveVideoQualities(@Query("video_id") String videoId);

    /**
     * A bare relative path without the get/ or post/ prefix. Like every relative path here, it
     * resolves against the base URL of the Retrofit instance that built this interface.
     */
    @GET("config")
    Call<VimeoVideoRequestResponse> getVimeoConfig();

    /**
     * Sends the same five-value tuple (user, course, live course, ytFlag, folder_wise_course) that
     * checkVideoViewable sends as query parameters, here as form fields in a POST body.
     */
    @FormUrlEncoded
    @POST("post/watch_videov2")
    Call<PostWatchVideoResponse> postWatchVideo(@Field("user_id") String userId, @Field("course_id") String courseId, @Field("live_course_id") String liveCourseId, @Field("ytFlag") String ytFlag, @Field("folder_wise_course") String folderWiseCourse);

    /**
     * Sends the same tuple as postWatchVideo, but as a GET query, so null values are simply left
     * out of the URL.
     */
    @GET("get/canviewvideo")
    Call<VideoRestrictionResponseModel> checkVideoViewable(@Query("user_id") String userId, @Query("course_id") String courseId, @Query("live_course_id") String liveCourseId, @Query("ytFlag") String ytFlag, @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Watch time and position are typed as strings. The caller chooses the number formatting, and
     * the server receives exactly that text.
     */
    @FormUrlEncoded
    @POST("post/update_video_views_watch_time")
    Call<CustomResponse> postVideoWatchTime(@Field("user_id") String userId, @Field("course_id") String courseId, @Field("video_id") String videoId, @Field("ytFlag") String ytFlag, @Field("watch_time") String watchTime, @Field("current_position") String currentPosition, @Field("folder_wise_course") String folderWiseCourse);

    /**
     * The JsonObject is serialized as the request body by the configured converter. Passing null
     * makes Retrofit throw an IllegalArgumentException instead of sending an empty body.
     */
    @POST("post/bulk_update_video_views_watch_time")
    Call<CustomResponse> postBulkVideoViewUpdate(@Body JsonObject data);

    // -------------------- Course & Content --------------------
    @GET("get/slider")
    Call<SliderResponse> getSliders(@Query("start") String start, @Query("userid") int userId);

    /**
     * Shares the path get/course_by_id with getCourseById. This method takes an arbitrary query
     * map and parses SliderCourseResponse; the other sends only id and parses CourseResponseModel.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> getSliderCourseById(@QueryMap Map<String, String> params);

    /**
     * Both arguments are strings, so either may be null and is then omitted from the query.
     */
    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingClasses(@Query("start") String start, @Query("courseid") String courseId);

    /**
     * Sends the same start and courseid parameters as getRecordedUpcomingClasses, but to a URL
     * supplied at call time.
     */
    @GET
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingByUrl(@Url String url, @Query("start") String start, @Query("courseid") String courseId);

    /**
     * Each map entry is appended as one query parameter, in the map's iteration order. Retrofit
     * throws on a null map, key or value.
     */
    @GET("get/live_upcoming_free_course_classv2")
    Call<YoutubeLiveAndUpcomingResponseModel> getFreeLiveUpcomingClasses(@QueryMap Map<String, String> params);

    /**
     * Forwards the caller's map unchanged. The keys the server accepts are decided by the caller,
     * not by this declaration.
     */
    @GET("get/course_contents_by_live_status")
    Call<LiveUpcomingResponse> getCourseContentsByLiveStatus(@QueryMap Map<String, String> params);

    /**
     * Has the same signature and result type as getLiveUpcomingByUrlV2, so the two produce
     * identical requests for identical arguments.
     */
    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingByUrl(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Identical at the HTTP level to getLiveUpcomingByUrl: a caller-supplied URL plus a query map,
     * parsed into LiveUpcomingResponse.
     */
    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingByUrlV2(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Uses a fixed path and the same result model as getLiveUpcomingByUrl, so either can feed the
     * same handling code.
     */
    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> getLiveUpcomingCourseClasses(@QueryMap Map<String, String> params);

    /**
     * Parses into LiveMyCourseResponse, not the LiveUpcomingResponse used by the neighbouring live
     * calls.
     */
    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> getUpcomingCourseClasses(@QueryMap Map<String, String> params);

    /**
     * The query string is fixed in the path, so every call sends start=-1. Callers cannot override
     * it because the method takes no arguments.
     */
    @GET("get/live_course_classv2?start=-1")
    Call<ModelLiveClassesResponse> getLiveCourseClasses();

    /**
     * The int start is always sent. Unlike getLiveClasses, no exam filter is added.
     */
    @GET("get/live_classv2")
    Call<NavigationLiveClassModel> getNavigationLiveClasses(@Query("start") int start);

    /**
     * A null exam is dropped, which leaves only start in the query.
     */
    @GET("get/live_class")
    Call<NavigationLiveClassModel> getLiveClasses(@Query("start") int start, @Query("exam") String exam);

    /**
     * Forwards a free-form map and parses the combined result into LiveUpcomingRecordedResponse.
     */
    @GET("get/live_upcoming_recorded_course_classv2")
    Call<LiveUpcomingRecordedResponse> getLiveUpcomingRecordedClasses(@QueryMap Map<String, String> params);

    /**
     * courseId and time are boxed Integers. A null time, for example, sends only userid and
     * courseid in the form body.
     */
    @FormUrlEncoded
    @POST("post/classtimetable")
    Call<ModelPostTimeRemainingLiveClassResponse> postClassTimeTable(@Field("userid") String userId, @Field("courseid") Integer courseId, @Field("time") Integer time);

    /**
     * Shares CaResponse with getExamNotes, so both endpoints must return the same shape.
     */
    @GET("get/currentaffairs")
    Call<CaResponse> getCurrentAffairs(@Query("start") String start); 

    /**
     * start is a primitive int and is always present in the query.
     */
    @GET("get/quick_links")
    Call<QuickLinkResponseModel> getQuickLinks(@Query("start") int start);

    /**
     * Takes no parameters and parses into TilesResponse. The similarly named appsettingsurlv2 call
     * below uses a different model.
     */
    @GET("get/appsettings")
    Call<TilesResponse> getAppSettings();

    /**
     * Parses into DynamicTilesModel, not the TilesResponse of getAppSettings, even though the two
     * paths differ by only a suffix.
     */
    @GET("get/appsettingsurlv2")
    Call<DynamicTilesModel> getDynamicTiles();

    // -------------------- Course Lists & Search --------------------
    @GET("get/courselist")
    Call<CourseResponseModel> getCourses();

    /**
     * Uses the same path as getCourses. Because examId is a primitive int, an id of 0 is sent as
     * exam_id=0 instead of falling back to the unfiltered list.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getCoursesByExam(@Query("exam_id") int examId);

    /**
     * Calls get/courselist a third time, with an endpoint query parameter, and parses into
     * TeacherPaidCourseResponseModel.
     */
    @GET("get/courselist")
    Call<TeacherPaidCourseResponseModel> getTeacherPaidCourses(@Query("endpoint") String endpoint);

    @GET("get/freecourselist")
    Call<CourseResponseModel> getFreeCourses();

    /**
     * Shares its path with getTeacherPaidCoursesByTeacher. The same teacher_id query is parsed
     * into CourseResponseModel here.
     */
    @GET("get/course_by_teacher_id")
    Call<CourseResponseModel> getCoursesByTeacher(@Query("teacher_id") String teacherId);

    /**
     * Same request as getCoursesByTeacher, but the response is read as
     * TeacherPaidCourseResponseModel.
     */
    @GET("get/course_by_teacher_id")
    Call<TeacherPaidCourseResponseModel> getTeacherPaidCoursesByTeacher(@Query("teacher_id") String teacherId);

    /**
     * The String start is omitted when null.
     */
    @GET("get/featuredcourselist")
    Call<CourseResponseModel> getFeaturedCourses(@Query("start") String start);

    @GET("get/linked_course_list")
    Call<CourseResponseModel> getLinkedCourses(@Query("start") String start);

    /**
     * Shares get/mycoursev2 with getMyCoursesByExam, but sends no exam filter.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getMyCourses(@Query("userid") String userId);

    /**
     * Adds an int exam_id, which is always sent, to the same route as getMyCourses.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getMyCoursesByExam(@Query("userid") String userId, @Query("exam_id") int examId);

    @GET("get/freecourselistnew")
    Call<CourseResponseModel> getFreeCourseList(@Query("start") String start);

    /**
     * Sends only id. Compare getSliderCourseById on the same path, which forwards a whole map.
     */
    @GET("get/course_by_id")
    Call<CourseResponseModel> getCourseById(@Query("id") String id);

    /**
     * Sends a teacher id query to a caller-supplied URL. A null teacherId leaves only the bare
     * URL.
     */
    @GET
    Call<CourseResponseModel> getCourseByUrlAndTeacher(@Url String url, @Query("bharatstudy_teacher_id") String teacherId);

    @GET("get/courselistsubscription")
    Call<CourseResponseModel> getSubscriptionCourses();

    /**
     * Both user and teacher ids are strings and are dropped individually when null.
     */
    @GET("get/bharatstudy_mycourse_by_teacherid")
    Call<CourseResponseModel> getBharatStudyCoursesByTeacher(@Query("userid") String userId, @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * Both parameters are strings, so passing a null examId requests the list without an exam
     * filter parameter.
     */
    @GET("get/courselistnewv2")
    Call<FolderCourseResponseModel> getFolderCourseList(@Query("start") String start, @Query("exam_id") String examId);

    /**
     * Takes no parameters and parses into FolderCourseResponseModel, like getFolderCourseList and
     * getCourseByIdV2.
     */
    @GET("get/featuredcourselistnewv2")
    Call<FolderCourseResponseModel> getFeaturedCoursesV2();

    /**
     * Parses into the folder model, not the CourseResponseModel of getCourseById.
     */
    @GET("get/coursenew_by_idv2")
    Call<FolderCourseResponseModel> getCourseByIdV2(@Query("id") String id);

    /**
     * Forwards a map of filters and parses the result as TimeTableResponse.
     */
    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> getPurchasedLiveClasses(@QueryMap Map<String, String> params);

    @GET("get/google_drive_course_list")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourses();

    /**
     * Sends no parameters at all, despite the by_id suffix in its path.
     */
    @GET("get/gdcoursecategories_by_id")
    Call<CourseCategoriesModel> getGoogleDriveCourseCategories();

    @GET("get/gdcourse_by_teacher_id")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCoursesByTeacher(@Query("teacher_id") String teacherId);

    /**
     * Sends the exam string exactly as given. getGoogleDriveSubCategories below sends the same
     * parameter to a parallel route.
     */
    @GET("get/coursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getCourseSubCategories(@Query("exam") String exam);

    /**
     * Mirrors getCourseSubCategories, including the parameter name and result model, on a separate
     * route.
     */
    @GET("get/gdcoursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getGoogleDriveSubCategories(@Query("exam") String exam);

    @GET("get/coursecategories")
    Call<CourseCategoriesModel> getCourseCategories();

    @GET("get/course_multiple_categories")
    Call<CourseCategoriesModel> getMultipleCourseCategories();

    /**
     * Like getGoogleDriveCourseCategories, declares no id parameter, so the request carries none.
     */
    @GET("get/coursecategories_by_id")
    Call<CourseCategoriesModel> getCourseCategoriesById();

    /**
     * Takes the entire address from the caller and adds no query of its own.
     */
    @GET
    Call<CourseCategoriesModel> getCourseCategoriesByUrl(@Url String url);

    /**
     * getAllRecords, getRecords and getAllRecordsV2 share this exact signature. For the same
     * arguments they send identical requests, and all parse into AllRecordResponse.
     */
    @GET()
    Call<AllRecordResponse> getAllRecords(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Uses a fixed path and the shared AllRecordResponse model, so its results can go through the
     * same handling as the URL-based record calls.
     */
    @GET("get/course_class_freecontentv2")
    Call<AllRecordResponse> getFreeCourseClasses(@QueryMap Map<String, String> params);

    @GET("get/recent_classesv2")
    Call<AllRecordResponse> getRecentClasses(@QueryMap Map<String, String> params);

    /**
     * Identical at the HTTP level to getAllRecords.
     */
    @GET()
    Call<AllRecordResponse> getRecords(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Identical at the HTTP level to getAllRecords and getRecords.
     */
    @GET()
    Call<AllRecordResponse> getAllRecordsV2(@Url String url, @QueryMap Map<String, String> params);

    // -------------------- Live Interactive --------------------
    @FormUrlEncoded
    @POST("post/doubtnut_ask")
    Call<InstantDoubtsResponse> askInstantDoubt(@Field("image_url") String imageUrl);

    /**
     * All three values are strings, so the caller fixes the numeric formatting of the engagement
     * and video times.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_update_views")
    Call<InstantDoubtsUpdateViewResponseModel> updateInstantDoubtViews(@Field("view_id") String viewId, @Field("engage_time") String engageTime, @Field("video_time") String videoTime);

    /**
     * Sends parent and question ids as form fields to fetch an answer.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_view_answer")
    Call<InstantDoubtsAnswerResponse> viewInstantDoubtAnswer(@Field("parent_id") String parentId, @Field("question_id") String questionId);

    /**
     * A null userId omits the only parameter.
     */
    @GET("get/user_live_doubts")
    Call<VideoDoubtUserResponseModel> getUserLiveDoubts(@Query("user_id") String userId);

    /**
     * Takes no parameters and returns the exam level that the subject and topic lookups below are
     * keyed from.
     */
    @GET("get/livedoubt_examsubtopic")
    Call<CourseLiveDoubtExamResponseModel> getLiveDoubtExams();

    /**
     * Only exam_id is sent.
     */
    @GET("get/livedoubt_sub_by_exam")
    Call<CourseLiveDoubtSubjectResponseModel> getLiveDoubtSubjects(@Query("exam_id") String examId);

    /**
     * Topics are requested by subject_id alone. No exam id accompanies it.
     */
    @GET("get/livedoubt_topic_by_exam_sub")
    Call<CourseLiveDoubtTopicResponseModel> getLiveDoubtTopics(@Query("subject_id") String subjectId);

    /**
     * The JSON object is sent as the body as given. A null object throws before sending.
     */
    @POST("post/livedoubt_post")
    Call<CustomResponse> postLiveDoubt(@Body JsonObject data);

    /**
     * Same body rules as postLiveDoubt, to the timer-end route.
     */
    @POST("post/livedoubttimerend_post")
    Call<CustomResponse> postLiveDoubtTimerEnd(@Body JsonObject data);

    /**
     * The typed model is serialized by the converter into the request body.
     */
    @POST("post/generate_browserstream_token")
    Call<LiveInteractiveResponseModel> generateBrowserStreamToken(@Body LiveInteractiveGenerateTokenModel data);

    /**
     * duration is sent as a caller-formatted string.
     */
    @FormUrlEncoded
    @POST("post/user_sessions")
    Call<UserSessionModel> postUserSession(@Field("user_id") String userId, @Field("duration") String duration);

    // -------------------- Youtube API --------------------
    @GET("youtube/get_random_apikeys")
    Call<YoutubeApiModel> getRandomYoutubeApiKeys(@Query("start") String start);

    /**
     * maxResults is a primitive int and always appears in the query. The key value also travels as
     * a query parameter.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutubeVideos(@Query("part") String part, @Query("key") String key, @Query("channelId") String channelId, @Query("order") String order, @Query("maxResults") int maxResults);

    /**
     * Adds pageToken to the same search path. Because a null pageToken is omitted, calling this
     * with null produces the same request as searchYoutubeVideos.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutubeVideosPaged(@Query("part") String part, @Query("key") String key, @Query("channelId") String channelId, @Query("order") String order, @Query("pageToken") String pageToken, @Query("maxResults") int maxResults);

    /**
     * Both the api identifier and the quota travel as form-field strings.
     */
    @FormUrlEncoded
    @POST("youtube/update_apiquota")
    Call<ApiQuotaModel> updateApiQuota(@Field("api") String api, @Field("quota") String quota);

    // -------------------- Youtube Class --------------------
    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> getYoutubeClassesByExamType(@QueryMap Map<String, String> params);

    /**
     * Forwards the caller's map. The result shares AllTopicYoutubeResponse with
     * getFreeClassListTopics.
     */
    @GET("get/youtubeclasstopicapi")
    Call<AllTopicYoutubeResponse> getYoutubeClassTopics(@QueryMap Map<String, String> params);

    /**
     * Parses into the same topic model as getYoutubeClassTopics, from a different route.
     */
    @GET("get/freeclassmaterialtopicapi")
    Call<AllTopicYoutubeResponse> getFreeClassListTopics(@QueryMap Map<String, String> params);

    /**
     * Shares AllRecordYoutubeClassResponse with getFreeClassMaterials.
     */
    @GET("get/youtubeclassbyexamsubtopconceptapiv2")
    Call<AllRecordYoutubeClassResponse> getYoutubeClassesByConcept(@QueryMap Map<String, String> params);

    /**
     * Parses into the same model as getYoutubeClassesByConcept.
     */
    @GET("get/freeclassmaterialbyexamsubtopapiv2")
    Call<AllRecordYoutubeClassResponse> getFreeClassMaterials(@QueryMap Map<String, String> params);

    /**
     * Shares YoutubeClassExamListResponse with getExamsList.
     */
    @GET("get/freeclassmaterialexamslist")
    Call<YoutubeClassExamListResponse> getFreeClassExams();

    /**
     * Parses into the same model as getFreeClassExams.
     */
    @GET("get/examslist")
    Call<YoutubeClassExamListResponse> getExamsList();

    /**
     * Sends a free-form map and parses the result into YoutubeClassStudyResponse.
     */
    @GET("get/youtubeclassstudyapi")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy(@QueryMap Map<String, String> params);

    /**
     * Reuses CaResponse, the current-affairs model, for exam notes.
     */
    @GET("get/exam_notes")
    Call<CaResponse> getExamNotes(@Query("start") String start);

     // -------------------- Books --------------------

    @GET("get/getallproductbycatandsubcat")
    Call<NewBookResponseModel> getBooksByCategory(@Query("category") String category, @Query("subcategory") String subcategory);

    /**
     * Takes no parameters. getBookSubCategories below is queried by category.
     */
    @GET("get/getallproductcategory")
    Call<CategorizedBookResponseModel> getBookCategories();

    /**
     * A null category omits the parameter.
     */
    @GET("get/getallproductsubcatbycat")
    Call<SubCategoryResponseModel> getBookSubCategories(@Query("category") String category);

    // -------------------- Notifications --------------------
    @FormUrlEncoded
    @POST("post/updatedevicetoken")
    Call<DeviceTokenResponse> updateDeviceToken(@Field("userid") String userId, @Field("devicetoken") String deviceToken);

    // -------------------- Shorts --------------------
    @GET("get/shorts")
    Call<ShortsResponseModel> getShorts(@Query("start") String start);

    /**
     * Takes the URL and the query map from the caller. The result shares VideoDetailsResponseModel
     * with getVideoDetailsById.
     */
    @GET
    Call<VideoDetailsResponseModel> getVideoDetailsByUrl(@Url String url, @QueryMap Map<String,String> params);

    /**
     * Uses a fixed path and the same model as getVideoDetailsByUrl.
     */
    @GET("get/fetchVideoDetailsById")
    Call<VideoDetailsResponseModel> getVideoDetailsById(@QueryMap Map<String, String> params);

    // -------------------- Configuration --------------------
    @GET("get/configuration")
    Call<ConfigurationResponseModel> getConfiguration();

    /**
     * The ConfigurationModel is serialized into the body. A null argument throws.
     */
    @POST("post/post_configuration")
    Call<StatusResponseModel> postConfiguration(@Body ConfigurationModel data);

    /**
     * FAQ filters arrive as a free-form map.
     */
    @GET("get/faqs")
    Call<FAQResponseModel> getFaqs(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters.
     */
    @GET("get/cloningapps")
    Call<BlockedAppResponse> getBlockedApps();

    // -------------------- Course Content --------------------
    @GET
    Call<FolderCourseContentsResponseModel> getFolderContentsByUrl(@Url String url, @QueryMap Map<String,String> params);

    /**
     * Shares FolderCourseContentsResponseModel with getFolderContentsByUrl and
     * getParentFolderContents.
     */
    @GET("get/folder_contents")
    Call<FolderCourseContentsResponseModel> getFolderContents(@QueryMap Map<String, String> params);

    /**
     * Forwards the caller's map to the parent-folder route.
     */
    @GET("get/parent_folder_contents")
    Call<FolderCourseContentsResponseModel> getParentFolderContents(@QueryMap Map<String, String> params);

    /**
     * Sends parent_id and returns FolderLevelCourseResponseModel.
     */
    @GET("get/folder_courses")
    Call<FolderLevelCourseResponseModel> getFolderCourses(@Query("parent_id") String parentId);

    /**
     * Sends current_folder_id and returns a parent-level model distinct from getFolderCourses.
     */
    @GET("get/parent_folder_courses")
    Call<ParentFolderLevelCourseResponseModel> getParentFolderCourses(@Query("current_folder_id") String folderId);

    /**
     * Reads folder contents into AllRecordResponse instead of the folder model used by
     * getFolderContents.
     */
    @GET("get/folder_contentsv2")
    Call<AllRecordResponse> getFolderContentsV2(@QueryMap Map<String, String> params);

    /**
     * Sends the same course_id and item_type pair as getTelegramLink, to a caller-supplied URL.
     */
    @GET
    Call<TelegramResponse> getTelegramByUrl(@Url String url, @Query("course_id") String courseId, @Query("item_type") String itemType);

    /**
     * Either string is dropped from the query when null.
     */
    @GET("get/telegram")
    Call<TelegramResponse> getTelegramLink(@Query("course_id") String courseId, @Query("item_type") String itemType);

    // -------------------- Books --------------------
    @POST("get/search")
    Call<StoreSearchResponseModel> searchStore(@Body SearchRequestModel data);

    /**
     * Only product_id is sent.
     */
    @GET("get/product_by_id")
    Call<ProductByIdResponse> getProductById(@Query("product_id") String productId);

    /**
     * Takes no parameters. getProductsByTeacher narrows the same result model by teacher.
     */
    @GET("get/productlist")
    Call<ProductResponse> getProducts();

    /**
     * Sends teacher_id and parses into ProductResponse.
     */
    @GET("get/product_by_teacher_id")
    Call<ProductResponse> getProductsByTeacher(@Query("teacher_id") String teacherId);

    /**
     * itemId and itemType are primitive ints and are always sent. Null strings are omitted, so a
     * null couponCode means no coupon_code field at all. Annotation order does not matter to
     * Retrofit.
     */
    @POST("post/createorderv2")
    @FormUrlEncoded
    Call<RazorPayOrderModel> createOrder(@Field("userid") String userId, @Field("itemid") int itemId, @Field("itemtype") int itemType, @Field("coupon_code") String couponCode, @Field("refer_credits") String referCredits, @Field("is_studymaterial_selected") String isStudyMaterialSelected, @Field("is_book_selected") String isBookSelected, @Field("is_extended") String isExtended, @Field("pricing_plan_id") String pricingPlanId);

    /**
     * Posts to the same route as createOrder, but has no is_extended field. It adds upsell_items,
     * upsell_prices, installment_no and a teacher id, with each list passed as one caller-built
     * string.
     */
    @POST("post/createorderv2")
    @FormUrlEncoded
    Call<RazorPayOrderModel> createOrderWithUpsell(@Field("userid") String userId, @Field("itemid") int itemId, @Field("itemtype") int itemType, @Field("coupon_code") String couponCode, @Field("refer_credits") String referCredits,  @Field("is_studymaterial_selected") String isStudyMaterialSelected, @Field("is_book_selected") String isBookSelected, @Field("upsell_items") String upsellItems, @Field("upsell_prices") String upsellPrices, @Field("installment_no") String installmentNo, @Field("pricing_plan_id") String pricingPlanId, @Field("bharatstudy_teacher_id") String bharatStudyTeacherId);

    /**
     * Sends the upsell and installment fields of createOrderWithUpsell, minus refer_credits and
     * the teacher id, to the study-pass route.
     */
    @POST("post/createOrderForStudyPass")
    @FormUrlEncoded
    Call<RazorPayOrderModel> createStudyPassOrder(@Field("userid") String userId, @Field("itemid") int itemId, @Field("itemtype") int itemType, @Field("coupon_code") String couponCode, @Field("is_studymaterial_selected") String isStudyMaterialSelected, @Field("is_book_selected") String isBookSelected, @Field("upsell_items") String upsellItems, @Field("upsell_prices") String upsellPrices, @Field("installment_no") String installmentNo, @Field("pricing_plan_id") String pricingPlanId);

    /**
     * Sixteen form fields. purchaseId is an int and always present, while any null string among
     * the address and contact fields is left out of the body.
     */
    @POST("post/submit_order")
    @FormUrlEncoded
    Call<SubmitOrderResponse> submitOrder(@Field("purchase_id") int purchaseId, @Field("user_id") String userId, @Field("product_id") String productId, @Field("email") String email, @Field("phone") String phone, @Field("city") String city, @Field("landmark") String landmark, @Field("state") String state, @Field("address") String address, @Field("pincode") String pincode, @Field("color") String color, @Field("size") String size, @Field("quantity") String quantity, @Field("phone_number_2") String phoneNumber2, @Field("care_of") String careOf, @Field("post_office") String postOffice);

    /**
     * Returns the raw JSON tree, so any top-level JSON shape, whether object, array or primitive,
     * converts without a model class.
     */
    @GET()
    Call<JsonElement> getGenericByUrl(@Url String url);

    /**
     * Expects the top-level JSON to be an object. Under a Gson converter, a top-level array fails
     * conversion and reaches onFailure.
     */
    @GET
    Call<JsonObject> getDataByUrl(@Url String url);

    /**
     * Typed as Object, so the converter picks the Java shape. With Gson, objects become maps,
     * arrays lists and numbers Double.
     */
    @GET
    Call<Object> getObjectByUrl(@Url String url);

    // -------------------- Faculty --------------------
    @GET("get/instructors")
    Call<FacultyResponseModel> getFaculty(@QueryMap Map<String, String> params);

    /**
     * Sends the search term as a query parameter.
     */
    @GET("get/search_teacher")
    Call<InstructorSearchResponseModel> searchTeachers(@Query("term") String term);

    /**
     * Parses into InstructorResponseModel. getTeacherList below parses into StudyPassResponse.
     */
    @GET("get/teacherlist")
    Call<InstructorResponseModel> getInstructors(@Query("start") String start);

    /**
     * Reads the teacher list into StudyPassResponse, the same model as getStudyPassTeachers.
     */
    @GET("get/teacherlistv2")
    Call<StudyPassResponse> getTeacherList(@Query("start") String start);

    /**
     * courseId is an int and always present.
     */
    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> getTeachersByCourse(@Query("courseid") int courseId);

    /**
     * The rating payload is sent as a JSON object body.
     */
    @POST("post/teacher_rating")
    Call<CustomResponse> postTeacherRating(@Body JsonObject data);

    // -------------------- Note & PDF --------------------

    @GET("get/notes_unique_categories")
    Call<NoteCategoryResponseModel> getNoteCategories();

    /**
     * start is an int and always sent. A null category is omitted.
     */
    @GET("get/notes_list")
    Call<MaterialResponse> getNotesList(@Query("start") int start, @Query("category") String category);

    /**
     * A parallel category listing to getNoteCategories, with its own result model.
     */
    @GET("get/notes2_unique_categories")
    Call<PDFNotesDynamicResponseModel> getNotes2Categories();

    /**
     * Same parameters as getNotesList, different route and model.
     */
    @GET("get/notes2_list")
    Call<PDFNotesDynamicListResponseModel> getNotes2List(@Query("start") int start, @Query("category") String category);

    // -------------------- Doubt --------------------
    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> getDoubtExams(@Query("start") String start);

    /**
     * Ten form fields. Image and audio travel as strings, and null values are omitted
     * individually.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt")
    Call<CustomResponse> postDoubt(@Field("doubt") String doubt, @Field("exam_id") String examId, @Field("user_id") String userId, @Field("user_name") String userName, @Field("course_id") String courseId, @Field("teacher_id") String teacherId, @Field("image") String image, @Field("teacher_name") String teacherName, @Field("audio") String audio, @Field("folder_wise_course") String folderWiseCourse);

    /**
     * Any of the three strings can be null and is then left out of the query.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> getDoubtList(@Query("start") String start, @Query("user_id") String userId, @Query("course_id") String courseId);

    /**
     * Only doubt_id is sent.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt")
    Call<CustomResponse> removeDoubt(@Field("doubt_id") String doubtId);

    /**
     * Six form fields, with the same string-typed image and audio handling as postDoubt.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt_comment")
    Call<CustomResponse> postDoubtComment(@Field("doubt_id") String doubtId, @Field("comment") String comment, @Field("user_id") String userId, @Field("user_name") String userName, @Field("image") String image, @Field("audio") String audio);

    /**
     * Comments are requested by start and doubt_id.
     */
    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> getDoubtComments(@Query("start") String start, @Query("doubt_id") String doubtId);

    /**
     * Only comment_id is sent.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt_comment")
    Call<CustomResponse> removeDoubtComment(@Field("comment_id") String commentId);

    // -------------------- Test Series --------------------
    @GET("get/test_series")
    Call<TestSeriesResponseModel> getTestSeries(@Query("start") int start);

    /**
     * Uses the Test_Series/ prefix rather than get/. The int id is always sent, and a null
     * folderWiseCourse is dropped.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> getTestSeriesById(@Query("id") int id, @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Adds an int start to a caller-supplied URL.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUrl(@Url String url, @Query("start") int start);

    /**
     * start, courseid and userid are ints and always sent, so a 0 goes out literally. Only
     * folder_wise_course can be omitted.
     */
    @GET("get/test_titlebycourseidv2")
    Call<TestTitleResponseModel> getTestTitlesByCourseId(@Query("start") int start, @Query("courseid") int courseId, @Query("userid") int userId, @Query("folder_wise_course") String folderWiseCourse);

    /**
     * The fixed-path twin of getCourseTestSeriesByUrl, with the same four parameters.
     */
    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> getCourseTestSeries(@Query("start") int start, @Query("userid") String userId, @Query("courseid") String courseId, @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Sends the same four parameters as getCourseTestSeries to a caller-chosen URL.
     */
    @GET
    Call<CourseTestSeriesResponseModel> getCourseTestSeriesByUrl(@Url String url, @Query("start") int start, @Query("userid") String userId, @Query("courseid") String courseId, @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Only start is sent.
     */
    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> getLiveTestSeries(@Query("start") int start);

    /**
     * Only start is sent.
     */
    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> getFreeTestSeries(@Query("start") int start);

    /**
     * Parses into QuizTestSeriesResponseModel, unlike the test-series lists around it.
     */
    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> getQuizTestSeries(@Query("start") int start);

    /**
     * The URL-based twin of getQuizTestSeries.
     */
    @GET
    Call<QuizTestSeriesResponseModel> getQuizTestSeriesByUrl(@Url String url, @Query("start") int start);

    /**
     * Same signature and model as getTeacherTestSeriesList, so the two send identical requests.
     */
    @GET
    Call<TestSeriesResponseModel> getTeacherTestSeriesByUrl(@Url String url, @Query("start") int start, @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * userId is an int and always present.
     */
    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> getPurchasedTestSeries(@Query("userid") int userId);

    /**
     * Identical at the HTTP level to getTeacherTestSeriesByUrl.
     */
    @GET
    Call<TestSeriesResponseModel> getTeacherTestSeriesList(@Url String url, @Query("start") int start, @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * testTitleId is a boxed Integer, so null drops it from the query.
     */
    @GET
    Call<TestTermsResponse> getTestTermsByUrl(@Url String url, @Query("testtitleid") Integer testTitleId);

    /**
     * Same boxed-Integer rule as getTestTermsByUrl.
     */
    @GET("get/get_test_termsv2")
    Call<TestTermsResponse> getTestTerms(@Query("testtitleid") Integer testTitleId);

    /**
     * Sends an int userid and a string teacher id to a caller-supplied URL.
     */
    @GET
    Call<TestSeriesResponseModel> getTeacherTestSeriesByUserUrl(@Url String url, @Query("userid") int userId, @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * The URL twin of getTestSeriesSubjects, adding a teacher id.
     */
    @GET
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjectsByUrl(@Url String url, @Query("testseries_id") String testSeriesId, @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * Sends only testseries_id.
     */
    @GET("get/testseries_subjects")
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjects(@Query("testseries_id") String testSeriesId);

    /**
     * id is an int and always sent. The folder and teacher strings drop out when null.
     */
    @GET
    Call<TestSeriesByIdResponseModel> getTestSeriesByIdAndTeacher(@Url String url, @Query("id") int id, @Query("folder_wise_course") String folderWiseCourse, @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * All four parameters are ints and always sent, so subject_id=0 is sent as such and is not
     * omitted.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> getTestTitlesV2(@Query("start") int start, @Query("testseriesid") int testSeriesId, @Query("userid") int userId, @Query("subject_id") int subjectId);

    /**
     * Adds a teacher id to the parameters of getTestTitlesV2 and sends them to a caller-chosen
     * URL.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitlesByUrl(@Url String url, @Query("start") int start, @Query("testseriesid") int testSeriesId, @Query("userid") int userId, @Query("subject_id") int subjectId, @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * Same course-based parameters as getTestTitlesByCourseId, to a caller-supplied URL.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitlesByCourseAndFolder(@Url String url, @Query("start") int start, @Query("courseid") int courseId, @Query("userid") int userId, @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Both ids are strings and are dropped when null.
     */
    @GET("Test_Series/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> getTestAttemptWithUrls(@Query("test_id") String testId, @Query("user_id") String userId);

    /**
     * The URL twin of getTestAttemptWithUrls.
     */
    @GET
    Call<TestAttemptServerResponseModel> getTestAttemptByUrl(@Url String url, @Query("test_id") String testId, @Query("user_id") String userId);

    /**
     * Adds media_id to a caller-supplied URL and parses into the loose CustomResponse.
     */
    @GET
    Call<CustomResponse> getMediaByUrl(@Url String url, @Query("media_id") String mediaId);

    /**
     * Adds a fixed header, authorize: false, to every call of this method. The body is read as a
     * JSON array of question models.
     */
    @GET
    @Headers("authorize: false")
    Call<List<QuestionResponseModel>> getQuestionsByUrl(@Url String url);

    /**
     * Carries the same fixed header. The body is parsed as a JSON array of solution models.
     */
    @GET
    @Headers("authorize: false")
    Call<List<TestQuestionSolutionModel>> getTestSolutionsByUrl(@Url String url);

    /**
     * Carries the same fixed header, but expects a single object, not a list.
     */
    @GET
    @Headers("authorize: false")
    Call<TestPaperModel> getTestPaperByUrl(@Url String url);

    /**
     * The request model is serialized as the body. A null argument throws before sending.
     */
    @POST("Test_Series/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endTestAttempt(@Body UpdateTestAttemptRequestModel data);

    /**
     * marks is a double and is turned into text with toString, so 72.5 is sent as marks=72.5 and
     * 80 as marks=80.0.
     */
    @GET
    Call<RankResponse> getTestRankByUrl(@Url String url, @Query("test_id") int testId, @Query("user_id") String userId, @Query("marks") double marks, @Query("test_series_id") String testSeriesId);

    /**
     * Same double formatting as getTestRankByUrl, on a fixed path.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> getTestRank(@Query("test_id") int testId, @Query("user_id") String userId, @Query("marks") double marks, @Query("test_series_id") String testSeriesId);

    /**
     * Integer marks here, so a score of 18 out of 20 is sent as marks=18&max_marks=20, with no
     * decimal part.
     */
    @GET("get/get_quiz_rank")
    Call<RankResponse> getQuizRank(@Query("quiz_id") int quizId, @Query("user_id") String userId, @Query("marks") int marks, @Query("max_marks") int maxMarks);

    /**
     * Only quiz_id is sent.
     */
    @GET("get/get_top_quiz_scorers")
    Call<TopScorersResponseModel> getTopQuizScorers(@Query("quiz_id") int quizId);

    /**
     * Only test_id is sent.
     */
    @GET("get/get_top_test_scorers")
    Call<TopScorersResponseModel> getTopTestScorers(@Query("test_id") int testId);

    /**
     * testId is an int and always present. A null userId is dropped.
     */
    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> checkTestAttempts(@Query("test_id") int testId, @Query("user_id") String userId);

    /**
     * The URL twin of checkTestAttempts.
     */
    @GET
    Call<AttemptTestModel> getTestAttemptsByUrl(@Url String url, @Query("test_id") int testId, @Query("user_id") String userId);

    /**
     * The typed model is posted as the body.
     */
    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> reattemptTest(@Body ReattemptTestModel data);

    @POST
    Call<StatusResponseModel> postReattemptTest(@Url String url, @Body ReattemptTestModel data);

    /**
     * Sends the partner id as an X-Partner-Id header, which is omitted when null, alongside the
     * fixed authorize: false header.
     */
    @GET
    @Headers("authorize: false")
    Call<JsonObject> getPartnerResource(@Url String url, @Header("X-Partner-Id") String partnerId, @Query("id") String id);

    // -------------------- Test Section --------------------
    @GET
    Call<TestSectionResponseModel> getTestSectionByUrl(@Url String url, @Query("test_title_id") int testTitleId);

    /**
     * test_title_id is an int and always present.
     */
    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> getTestSection(@Query("test_title_id") int testTitleId);

    /**
     * Both ids are strings here, unlike the int ids of the test-section calls.
     */
    @GET("get/test_title_by_id")
    Call<TestTitleByIdResponseModel> getTestTitleById(@Query("id") String id, @Query("userid") String userId);

    /**
     * The report model is posted as the JSON body.
     */
    @POST("Test_Series/report_question")
    Call<StatusResponseModel> reportQuestion(@Body ReportQuestionRequestModel data);

    // -------------------- Subjective Test --------------------
    @GET("get/getsubjectivetestattempt")
    Call<TestSubjectiveResponseResultModel> getSubjectiveTestAttempt(@Query("userid") String userId, @Query("test_id") String testId);

    /**
     * The subjective answers are serialized from the typed model into the body.
     */
    @POST("post/postsubjectivetest")
    Call<StatusResponseModel> postSubjectiveTest(@Body TestSubjectivePostRequestModel data);

    // -------------------- Concept --------------------
    @GET
    Call<AllTopicResponse> getTopicsByUrl(@Url String url, @QueryMap Map<String,String> params);

    /**
     * Shares AllTopicResponse with getTopicsByUrl.
     */
    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> getLiveCourseTopics(@QueryMap Map<String, String> params);

    /**
     * Takes the URL and the map from the caller and returns the same model as getLiveConcepts.
     */
    @GET
    Call<AllConceptsResponse> getAllConceptsByUrl(@Url String url, @QueryMap Map<String,String> params);

    /**
     * The fixed-path twin of getAllConceptsByUrl.
     */
    @GET("get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> getLiveConcepts(@QueryMap Map<String, String> params);

    /**
     * Parses subjects into MyCourseStudyResponse, shared with getStudyPassUserCourse.
     */
    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> getLiveSubjects(@QueryMap Map<String, String> params);

    /**
     * Reads classes into the shared AllRecordResponse model.
     */
    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> getLiveClassesByConceptSubtopic(@QueryMap Map<String, String> params);

    // -------------------- Quiz --------------------
    @GET("get/quiztitles")
    Call<QuizTitlesResponseModel> getQuizTitles(@Query("start") int start, @Query("userid") String userId, @Query("uniqueexam") String uniqueExam);

    /**
     * Both ids are strings and are dropped individually when null.
     */
    @GET("get/quiztitlesbycourse")
    Call<QuizTitlesResponseModel> getQuizTitlesByCourse(@Query("courseid") String courseId, @Query("userid") String userId);

    /**
     * Sends quiz_title_id and userid.
     */
    @GET("get/quiztitlebyid")
    Call<QuizTitleByIdResponse> getQuizTitleById(@Query("quiz_title_id") String quizTitleId, @Query("userid") String userId);

    /**
     * Both values are ints and always sent.
     */
    @GET("get/quizquestion")
    Call<QuizQuestionsResponse> getQuizQuestions(@Query("start") int start, @Query("quizid") int quizId);

    /**
     * Takes no parameters.
     */
    @GET("get/quizuniqueexams")
    Call<QuizExamsResponse> getQuizExams();

    /**
     * The whole set of answers goes in one answer field, so the caller builds its format.
     */
    @FormUrlEncoded
    @POST("post/quizattempt")
    Call<QuizSolutionResponseModel> postQuizAttempt(@Field("userid") String userId, @Field("quizid") String quizId, @Field("answer") String answer);

    // -------------------- Blogs --------------------
    @GET("get/blogsv2")
    Call<NewBlogsResponseModel> getBlogs(@Query("start") String start);

    // -------------------- Offline Center ---------------------
    @GET("get/zoomcategory")
    Call<OfflineCentersResponse> getOfflineCenters();

    /**
     * start is an int and always present.
     */
    @GET("get/zoomclasses")
    Call<ZoomResponseModel> getZoomClasses(@Query("start") int start);

    /**
     * A null zoomCategory leaves the query empty.
     */
    @GET("get/zoomcategory_courselist")
    Call<OfflineCenterCourseResponse> getOfflineCenterCourses(@Query("zoomcategory") String zoomCategory);

    // -------------------- Combo --------------------
    @GET("get/getcombo")
    Call<ComboResponseModel> getCombos(@Query("start") int start, @Query("user_id") String userId);

    // -------------------- Feed --------------------
    @GET("get/getposts")
    Call<FeedResponseModel> getPosts(@QueryMap Map<String, String> params);

    /**
     * The URL twin of getPosts.
     */
    @GET
    Call<FeedResponseModel> getPostsByUrl(@Url String url, @QueryMap Map<String, String> params);

    // -------------------- Popup Slider --------------------
    @GET("get/popupslider")
    Call<PopUpResponseModel> getPopupSliders(@Query("start") int start, @Query("userid") String userId);

    // -------------------- Payment --------------------
    @POST("post/create_transaction")
    @FormUrlEncoded
    Call<BharatXResponseModel> createTransaction(@Field("amount") Long amount, @Field("email") String email, @Field("name") String name, @Field("phone") String phone, @Field("item_type") int itemType, @Field("item_id") int itemId, @Field("teacher_id") String teacherId, @Field("coupon_code") String couponCode, @Field("client") String client);

    /**
     * The ids and item type are boxed Integers, so nulls are omitted. The amount travels as a
     * caller-formatted string.
     */
    @POST("post/purchaseapiv5")
    @FormUrlEncoded
    Call<PaymentResponse> postPurchase(@Field("userid") Integer userId, @Field("itemid") Integer itemId, @Field("transactionid") String transactionId, @Field("itemtype") Integer itemType, @Field("amount") String amount, @Field("is_studymaterial_selected") String isStudyMaterialSelected, @Field("is_book_selected") String isBookSelected, @Field("pricing_plan_id") String pricingPlanId);

    /**
     * itemId and itemType are ints and always sent. The remarks string drops out when null.
     */
    @POST("post/insertleadsdata")
    @FormUrlEncoded
    Call<PaymentResponse> postLeadsData(@Field("userid") String userId, @Field("itemid") int itemId, @Field("itemtype") int itemType, @Field("remarks") String remarks);

    /**
     * The path ends in .php, and the upper-case field names are sent exactly as written, with
     * every value passed as a string.
     */
    @POST("generateChecksum.php")
    @FormUrlEncoded
    Call<Checksum> generateChecksum(@Field("MID") String mid, @Field("ORDER_ID") String orderId, @Field("CUST_ID") String customerId, @Field("CHANNEL_ID") String channelId, @Field("TXN_AMOUNT") String txnAmount, @Field("WEBSITE") String website, @Field("CALLBACK_URL") String callbackUrl, @Field("INDUSTRY_TYPE_ID") String industryTypeId);

    /**
     * Only userid is sent.
     */
    @GET("get/get_all_purchases")
    Call<MyPurchaseResponse> getAllPurchases(@Query("userid") String userId);

    /**
     * Sends all four values as query strings. A null couponCode drops that parameter.
     */
    @GET("get/discount_coupon")
    Call<DiscountResponseModel> getDiscountCoupon(@Query("coupon_code") String couponCode, @Query("user_id") String userId, @Query("item_type") String itemType, @Query("item_id") String itemId);

    /**
     * Featured discounts are filtered by a caller-built map.
     */
    @GET("get/featured_discounts_by_courseid")
    Call<FeaturedDiscountsResponseModel> getFeaturedDiscounts(@QueryMap Map<String, String> params);

    // -------------------- Item Access --------------------
    @POST("post/item_access_requests")
    Call<StatusResponseModel> postItemAccessRequest(@Body ItemAccessRequestModel data);

    /**
     * Six string fields. Nulls are omitted.
     */
    @FormUrlEncoded
    @POST("post/emi_request")
    Call<StatusResponseModel> postEmiRequest(@Field("userid") String userId, @Field("itemid") String itemId, @Field("itemtype") String itemType, @Field("email") String email, @Field("phone") String phone, @Field("name") String name);

    /**
     * Sends the user id and the scanned code as form fields.
     */
    @FormUrlEncoded
    @POST("post/qr_code_validation")
    Call<StatusResponseModel> validateQrCode(@Field("user_id") String userId, @Field("code") String code);

    /**
     * Starts a demo request. verifyDemoRequest below sends the same ids plus democode.
     */
    @FormUrlEncoded
    @POST("post/request_demo")
    Call<StatusResponseModel> requestDemo(@Field("userid") String userId, @Field("itemid") String itemId, @Field("itemtype") String itemType, @Field("phone") String phone);

    /**
     * Same userid, itemid and itemtype fields as requestDemo, with democode added.
     */
    @FormUrlEncoded
    @POST("post/request_demo_verification")
    Call<StatusResponseModel> verifyDemoRequest(@Field("userid") String userId, @Field("itemid") String itemId, @Field("itemtype") String itemType, @Field("democode") String demoCode);

    /**
     * Only userid is sent.
     */
    @GET("get/mydemocourse")
    Call<DemoRequestResponseModel> getDemoCourses(@Query("userid") String userId);

    /**
     * folder_courses is a string field and is omitted when null.
     */
    @FormUrlEncoded
    @POST("post/add_freecourse_in_purchases")
    Call<CustomResponse> addFreeCourseToPurchases(@Field("item_type") String itemType, @Field("item_id") String itemId, @Field("folder_courses") String folderCourses);

    // -------------------- Job --------------------
    @GET("get/job_notifications")
    Call<JobNotificationResponse> getJobNotifications(@Query("start") int start, @Query("category") int category);

    // -------------------- Stock Tracker --------------------
    @GET("get/get_stock_companies")
    Call<StockTrackerResponseModel> getStockCompanies(@QueryMap Map<String, String> data);

    // -------------------- Study Pass --------------------
    @GET("get/studypass_slider")
    Call<SliderResponse> getStudyPassSliders(@Query("start") String start, @Query("userid") int userId);

    /**
     * The whole address comes from the caller, with no added query.
     */
    @GET
    Call<StudyPassContentResponse> getStudyPassContentByUrl(@Url String url);

    /**
     * Parses into StudyPassResponse, the same model as getTeacherList.
     */
    @GET("get/bharatstudy_mycourse_teacher_list")
    Call<StudyPassResponse> getStudyPassTeachers(@Query("userid") String userId);

    /**
     * Takes the URL and the map from the caller and reads the result into MyCourseStudyResponse.
     */
    @GET
    Call<MyCourseStudyResponse> getStudyPassUserCourse(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The URL twin of getMpdDrmLinks.
     */
    @GET
    Call<MpdDrmLinksResponse> getMpdDrmLinksByUrl(@Url String url, @QueryMap Map<String,String> params);

    /**
     * Forwards a free-form map to the fixed route.
     */
    @GET("get/get_mpd_drm_links")
    Call<MpdDrmLinksResponse> getMpdDrmLinks(@QueryMap Map<String, String> params);

    // -------------------- Study Material --------------------
    @GET("get/studymaterial_unique_categories")
    Call<StudyMaterialUniqueCategoryResponse> getStudyMaterialCategories();

    /**
     * Shares MaterialResponse with the notes list and the PDF section calls.
     */
    @GET("get/studymaterialbytype")
    Call<MaterialResponse> getStudyMaterialsByType(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters and returns the loose CustomResponse.
     */
    @GET("get/sociallinkurl")
    Call<CustomResponse> getSocialLinkUrl();

    /**
     * The response body is not buffered or converted. The caller reads the stream from the raw
     * ResponseBody and must close it.
     */
    @POST("api/password-protect-pdf")
    @Streaming
    Call<ResponseBody> protectPdfWithPassword(@Body JsonObject data);

    /**
     * The URL twin of getPdfSections.
     */
    @GET
    Call<MaterialResponse> getPdfSectionsByUrl(@Url String url, @QueryMap Map<String,String> params);

    /**
     * Reads sections into MaterialResponse.
     */
    @GET("get/pdfsection")
    Call<MaterialResponse> getPdfSections(@QueryMap Map<String, String> params);

    /**
     * start is an int and always present.
     */
    @GET("get/audio_class")
    Call<AudioResponseModel> getAudioClasses(@Query("start") int start);

    /**
     * A null language drops that parameter, while start is always sent.
     */
    @GET("get/current_affairs_byte")
    Call<CurrentAffairBytesResponseModel> getCurrentAffairBytes(@Query("start") int start, @Query("language") String language);

    // -------------------- Counselling --------------------
    @GET("get/counsellinglist")
    Call<CounsellingResponseModel> getCounsellingList();

    // -------------------- Eligibility Calculator --------------------
    @POST("post/revisionclass")
    Call<GenericModel> postRevisionClass(@Body RequestFormPostModel data);

    @FormUrlEncoded
    @POST("post/offline_test")
    Call<GenericModel> postOfflineTest(@FieldMap Map<String, String> fields);

    /**
     * A POST with a JSON body to a path under get/. It parses into SearchResponseModel, the same
     * model as searchItems.
     */
    @POST("get/eligible_items")
    Call<SearchResponseModel> getEligibleItems(@Body EligibilityCalculatorModel data);

    // -------------------- Exam Special --------------------
    @GET("get/examspecialv2")
    Call<EPSpecialResponse> getExamSpecials(@Query("start") String start);

    // -------------------- Search --------------------
    @POST("get/search")
    Call<SearchResponseModel> searchItems(@Body SearchRequestModel data);

}
