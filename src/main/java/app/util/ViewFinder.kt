/*
 * Reads the app's configuration from shared preferences and turns its string switches into typed
 * answers. The same object also holds float tensor routines, card padding and elevation helpers,
 * reflective View setters and small list builders. A configuration getter first calls
 * isConfigUpdated, which parses the stored JSON. Only when configurationUpdated is "1" does the
 * getter parse it again to read its own field; otherwise it returns a literal fallback. Nothing is
 * cached, so each call sees the latest stored JSON, at the cost of two Gson parses. The tensor
 * routines share one shape: row-major float data indexed through the shape array, an early exit
 * when i5.a_2.b reports true, and a catch that hands any Throwable to i5.a_2.a.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.tornevo.core.Appx
import com.tornevo.core.model.ApiVersions
import com.tornevo.core.model.Authentication
import com.tornevo.core.model.Basic
import com.tornevo.core.model.ConfigurationModel
import com.tornevo.core.model.Course
import com.tornevo.core.model.CurrentAffairs
import com.tornevo.core.model.FilterKey
import com.tornevo.core.model.JobAlerts
import com.tornevo.core.model.Quiz
import com.tornevo.core.model.Sections
import com.tornevo.core.model.Social
import com.tornevo.core.model.StudyMaterial
import com.tornevo.core.model.Test
import app.measurement.z8_2
import app.event.b2_2
import app.event.c2_2
import app.event.d2_2
import kotlin.coroutines.CoroutineContext as f_2
import kotlinx.coroutines.CoroutineExceptionHandler as u_2
import uk.v_2
import app.util.a_2
import app.util.g_2
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import app.ui2.AppUtils
import app.ui2.LoginSessionPrefs

/**
 * A single shared object that serves as a Gson ObjectConstructor, whose construct returns a new
 * ConcurrentHashMap, and that also implements b2_2 through zza. Its fields are plain vars with no
 * synchronization. Two threads entering a one-time reflective lookup together may both perform it,
 * and both store the same result.
 */
object ViewFinder: com.google.gson.internal.ObjectConstructor<Any>, b2_2<Any>
{
    var sharedInstance: ViewFinder? = null
    /**
     * Set after the first attempt to find View.setFrame, whether the attempt succeeded or not, so
     * a missing method is never searched for again.
     */
    var setFrameFetched: Boolean = false
    /**
     * Set after the first attempt to find View.mViewFlags, whether or not it was found, so a
     * failed lookup is not repeated on later calls.
     */
    var viewFlagsFetched: Boolean = false
    /**
     * Stays null when the field lookup failed, and setViewVisibilityFlags then does nothing.
     */
    var viewFlagsField: Field? = null
    /**
     * Stays null when the method lookup failed, and setViewFrame then does nothing.
     */
    var setFrameMethod: Method? = null
    val indicatorAttrs = intArrayOf(
        com.starwebindia.shubhamclassesapp.R.attr.indicator_color,
        com.starwebindia.shubhamclassesapp.R.attr.indicator_corners,
        com.starwebindia.shubhamclassesapp.R.attr.indicator_gravity,
        com.starwebindia.shubhamclassesapp.R.attr.indicator_width1,
        com.starwebindia.shubhamclassesapp.R.attr.tab_height,
        com.starwebindia.shubhamclassesapp.R.attr.tab_margin,
        com.starwebindia.shubhamclassesapp.R.attr.tab_mode
    )

    /**
     * Parses the JSON stored under CONFIGURATION_MODEL with a new Gson on every call. A missing
     * key gives a null string, which Gson turns into null, so the built-in defaults are returned
     * instead. Malformed JSON is not caught here, and the Gson exception reaches whichever getter
     * asked.
     */
    fun getConfigurationModel(): ConfigurationModel {
        var configurationModel: ConfigurationModel? = com.google.gson.Gson().fromJson(
            AppUtils.getSharedPreferences(Appx.context).getString("CONFIGURATION_MODEL", null), ConfigurationModel::class.java
        )
        // The nullable declared type lets this check catch Gson's null result before the non-null
        // return.
        if (configurationModel == null) {
            configurationModel = createDefaultConfiguration()
        }
        return configurationModel
    }

    /**
     * Builds a ConfigurationModel entirely from literals. The positional strings map onto each
     * section constructor's parameters in declaration order, so inserting a parameter there shifts
     * every later literal onto the wrong field. The result is never written back to preferences.
     */
    fun createDefaultConfiguration(): ConfigurationModel {
        val authentication = Authentication(
            "0", "0", "0", "0", "1", "1", "1", "1"
        )
        val basic = Basic(
            "0", "1", "0", "1", "0", "1", "1", "0", "1", "0", "1", "0", "10", "1", "1", "0", "1", "0", "1", "300", "1", "1", "", "1", "10", "0", "1", "30", "0", "0", "1", "0", "1800", "0", "1", "0", "1", "0", "0", "0", "https://code-lab.example/code-editor123", "https://code-lab.example/code-fixer123", "0", "0", "0", "", "0", "0"
        )
        val course = Course(
            "0", "0", "100", "1", "0", "1", "0", "0", "0", "1", "1", "0", "1", "Live", "1", "0", "Recorded", "Recorded",
            "1", "0", "0", "0", "1", "1", "0", "0", "1", "Tests", "1", "1", "", "Web", "0", "1", "0", "0", "0", "0", "VOD", "0", "0", "0", "0", "0", "1", "1", "0", "0", "0", "120", "120", "0", "0", "0", "0", "0", "0", "0"
        )
        val currentAffairs = CurrentAffairs("-1", "1", "-1", "1", "-1", "1", "-1", "0", "-1", "1", "-1", "1")
        val jobAlerts = JobAlerts("1", "1", "1", "0", "0", "2", "1", "0", "-1", "Vacancy", "Results", "Admit Card", "Syllabus")
        val quiz = Quiz("0", "1", "0", "0", "0", "1", "0", "1", "0", "1")
        val sections = Sections("2500", "1", "0")
        val social = Social("0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0")
        val studyMaterial = StudyMaterial("1", "E-Books", "0", "0", "1", "Notes", "1", "Books", "0", "Syllabus", "0", "Books", "0")
        val test = Test("0", "0", "1", "0", "0", "1", "0", "0", "0", "0", "0", "1", "Previous Year Papers", "1", "0", "1", "1")
        val apiVersions = ApiVersions("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1")
        val filterKey = FilterKey("", "", "", "", "", "", "", "", "", "", "", "")
        // A new default object is built on each call that finds no stored configuration. It is not
        // kept between calls.
        return ConfigurationModel("", authentication, basic, "", course, currentAffairs, false, "", -1, "", jobAlerts, quiz, "", sections, social, studyMaterial, apiVersions, test, filterKey, false)
    }

    /**
     * This is the pattern of the boolean switches. When configurationUpdated is "1", the stored
     * string must equal "1" exactly, so "true", " 1" or null all read as off. Otherwise the
     * literal after else applies, here false.
     */
    fun isDateTimeInPaidRecordAdapter(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER else false
    }

    fun isSubjectTitleScrollable(): Boolean {
        // The fallback here is true, so the answer is yes until a configuration marked updated is
        // stored.
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.SUBJECT_TITLE_SCROLLABLE else true
    }

    fun isVideoSizeShown(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.SHOW_VIDEO_SIZE else false
    }

    fun isNewUiInFolderCourses(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.NEW_UI_IN_FOLDER_COURSES else true
    }

    /**
     * Numeric switches arrive as strings. toInt throws NumberFormatException on empty or
     * non-numeric text, and nothing here catches it. With no configuration the delay is 10.
     */
    fun getSliderDelay(): Int {
        return if (isConfigUpdated()) getConfigurationModel().basic.SLIDER_DELAY.toInt() else 10
    }

    @JvmStatic
    fun isExampurStylePaidCourse(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.EXAMPUR_STYLE_PAID_COURSE else true
    }

    fun isChatInRecordedVideos(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.SHOW_CHAT_IN_RECORDED_VIDEOS else false
    }

    fun isDistrictFieldInOtpSignup(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().authentication.DISTRICT_FIELD_IN_OTP_SIGNUP else false
    }

    /**
     * This is the gate for every guarded getter. It is true only when the stored model's
     * configurationUpdated string is exactly "1". It parses the stored JSON itself, so a guarded
     * getter parses twice per call.
     */
    fun isConfigUpdated(): Boolean {
        return "1" == getConfigurationModel().configurationUpdated
    }

    fun isAdmitCardJobAlertShown(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().jobAlerts.SHOW_JOB_ALERT_ADMIT_CARD else true
    }

    /**
     * The stored name is returned as it is and may be null or empty. "E-Books" applies only while
     * no configuration is marked updated.
     */
    fun getEbooksStudyMaterialName(): String? {
        return if (isConfigUpdated()) getConfigurationModel().studyMaterial.EBOOKS_IN_STUDY_MATERIAL_NAME else "E-Books"
    }

    fun getVideosCurrentAffairsPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().currentAffairs.VIDEOS_CURRENT_AFFAIRS_POSITION.toInt() else -1
    }

    fun getStoreStudyMaterialName(): String? {
        return if (isConfigUpdated()) getConfigurationModel().studyMaterial.STORE_IN_STUDY_MATERIAL_NAME else "Books"
    }

    fun isPdfInStudyMaterial(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().studyMaterial.PDF_IN_STUDY_MATERIAL else false
    }

    fun getInfoInHome(): String? {
        return if (isConfigUpdated()) getConfigurationModel().basic.INFO_IN_HOME else ""
    }

    fun isPdfInCurrentAffairs(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().currentAffairs.PDF_IN_CURRENT_AFFAIRS else false
    }

    fun isQuizInCurrentAffairs(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().currentAffairs.QUIZ_IN_CURRENT_AFFAIRS else true
    }

    fun isStateFieldInSignup(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().authentication.STATE_FIELD_IN_SIGNUP else true
    }

    fun isInAppUpdate(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.IN_APP_UPDATE else false
    }

    fun isMonthlyInCurrentAffairs(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().currentAffairs.MONTHLY_IN_CURRENT_AFFAIRS else true
    }

    fun isQuizMoveToNextAutomatically(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().quiz.QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY else true
    }

    fun isVodCoursesEnabled(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.VOD_COURSES else false
    }

    fun isCardTypeSlider(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.CARD_TYPE_SLIDER else false
    }

    fun getWebStoreStudyMaterialName(): String? {
        return if (isConfigUpdated()) getConfigurationModel().studyMaterial.WEB_STORE_IN_STUDY_MATERIAL_NAME else "Books"
    }

    /**
     * Reports connectivity through the NetworkInfo API. It checks the active network first, then,
     * if that is missing or disconnected, every entry of allNetworkInfo. Example: an active
     * network of null, with one of three listed networks connected, gives true.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        var net_info: Boolean
        // Looks the service up by its literal name, the value of Context.CONNECTIVITY_SERVICE. A
        // null service makes the cast throw.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            net_info = false
            // The null fallback lets the loop run over an empty array instead of failing. The loop
            // does not stop at the first match, but once the flag is set to true it is never
            // reset.
            for (networkInfo in connectivityManager.allNetworkInfo ?: emptyArray<NetworkInfo>()) {
                if (networkInfo.isConnected) {
                    net_info = true
                }
            }
        } else {
            net_info = true
        }
        return net_info
    }

    fun isContinuousPopUps(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.CONTINUOUS_POP_UPS else false
    }

    fun isDistrictFieldInSignup(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().authentication.DISTRICT_FIELD_IN_SIGNUP else false
    }

    fun isResultJobAlertShown(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().jobAlerts.SHOW_JOB_ALERT_RESULT else true
    }

    fun getCourseWebTabUrl(): String? {
        return if (isConfigUpdated()) getConfigurationModel().course.COURSE_WEB_TAB_URL else ""
    }

    fun isTestimonialsShown(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.SHOW_TESTIMONIALS else false
    }

    @JvmStatic
    fun isNoOpeningActivity(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().authentication.NO_OPENING_ACTIVITY else true
    }

    fun isWebStoreInStudyMaterial(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().studyMaterial.WEB_STORE_IN_STUDY_MATERIAL else false
    }

    /**
     * Positions are parsed tab indices. With no configuration the job alert tabs fall back to
     * admit card 2, result 1, vacancy 0 and syllabus -1.
     */
    fun getAdmitCardJobPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().jobAlerts.JOB_ALERT_ADMIT_CARD_POSITION.toInt() else 2
    }

    fun getSyllabusStudyMaterialName(): String? {
        return if (isConfigUpdated()) getConfigurationModel().studyMaterial.STUDY_MATERIAL_SYLLABUS_NAME else "Syllabus"
    }

    fun isRedirectToVideoCourseDetail(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.REDIRECT_TO_VIDEO_COURSE_DETAIL else true
    }

    fun isSyllabusJobAlertShown(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().jobAlerts.SHOW_JOB_ALERT_SYLLABUS else false
    }

    fun getNotesStudyMaterialName(): String? {
        return if (isConfigUpdated()) getConfigurationModel().studyMaterial.NOTES_IN_STUDY_MATERIAL_NAME else "Notes"
    }

    @JvmStatic
    fun isTopScorersEnabled(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().test.TOP_SCORERS_ENABLED else false
    }

    fun isVacancyJobAlertShown(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().jobAlerts.SHOW_JOB_ALERT_VACANCY else true
    }

    fun getResultJobPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().jobAlerts.JOB_ALERT_RESULT_POSITION.toInt() else 1
    }

    @JvmStatic
    fun isMyTestSeriesEnabled(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().test.ENABLE_MY_TEST_SERIES else true
    }

    fun isWaterMarkForVideos(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.WATER_MARK_FOR_VIDEOS else true
    }

    fun getMarketingNotificationsFrequency(): String? {
        return if (isConfigUpdated()) getConfigurationModel().basic.MARKETING_NOTIFICATIONS_FREQUENCY.toString() else "30"
    }

    fun getFolderFilterEightKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_EIGHT_KEY else ""
    }

    fun isFacultyInCourseDetail(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.ENABLE_FACULTY_IN_COURSE_DETAIL else false
    }

    fun isBytesInCurrentAffairs(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().currentAffairs.BYTES_IN_CURRENT_AFFAIRS else true
    }

    fun isSearchInFolderCourses(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.SEARCH_IN_FOLDER_COURSES else false
    }

    fun getLiveMaxBufferTime(): Int {
        // Unlike the plain integer getters, this one first checks the stored string with
        // AppUtils.isNullOrEmpty. A value it rejects falls back to 120 instead of reaching toInt,
        // but present text that is not a number still throws.
        return if (isConfigUpdated() && !AppUtils.isNullOrEmpty(getConfigurationModel().course.LIVE_MAX_BUFFER_TIME)) getConfigurationModel().course.LIVE_MAX_BUFFER_TIME.toInt() else 120
    }

    fun getTestTabName(): String? {
        return if (isConfigUpdated()) getConfigurationModel().course.TEST_TAB_NAME else "Tests"
    }

    fun getLiveTabName(): String? {
        return if (isConfigUpdated()) getConfigurationModel().course.LIVE_TAB_NAME else "Live"
    }

    fun isLiveTabInNotPurchasedFolder(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.LIVE_TAB_IN_NOT_PURCHASED_FOLDER_COURSE else false
    }

    fun getBytesAffairsPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().currentAffairs.BYTES_CURRENT_AFFAIRS_POSITION.toInt() else -1
    }

    fun isQualityDropdownEnabled(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.ENABLE_QUALITY_DROPDOWN else false
    }

    fun isOfflineDownloadVideoPlay(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.OFFLINE_DOWNLOAD_VIDEO_PLAY else true
    }

    fun isDemoTabEnabled(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED else false
    }

    fun isPdfNotesCategorized(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.PDF_NOTES_CATEGORIZED else false
    }

    fun isWebviewWideViewport(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().test.WEBVIEW_WIDE_VIEWPORT else false
    }

    fun getMarketingNotificationsDelayMins(): Long {
        return if (isConfigUpdated()) getConfigurationModel().basic.MARKETING_NOTIFICATIONS_DELAY_IN_MINS.toLong() else 300
    }

    fun isQuizNavigationShown(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().quiz.SHOW_QUIZ_NAVIGATION else false
    }

    fun isCourseDynamicLinkSharing(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().social.COURSE_DYNAMIC_LINK_SHARING else false
    }

    fun isTelegramTab(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.TELEGRAM_TAB else false
    }

    @JvmStatic
    fun isOtpLogin(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().authentication.OTP_LOGIN else false
    }

    fun isOtpSignup(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().authentication.OTP_SIGNUP else true
    }

    fun isBooksDynamicLinkSharing(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().social.BOOKS_DYNAMIC_LINK_SHARING else false
    }

    @JvmStatic
    fun getCodeLabLink(): String? {
        // The fallback link is the same literal that createDefaultConfiguration passes to Basic,
        // so the two places must change together.
        return if (isConfigUpdated()) getConfigurationModel().basic.CODE_LAB_LINK else "https://code-lab.example/code-editor123"
    }

    fun isQuizPositiveNegativeMarks(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().quiz.QUIZ_POSITIVE_NEGATIVE_MARKS else false
    }

    fun getFolderFilterOneKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_ONE_KEY else ""
    }

    @JvmStatic
    fun getRecordedTabTitle(): String? {
        return if (isConfigUpdated()) getConfigurationModel().course.RECORDED_TAB_NAME else "Recorded"
    }

    fun isChatInFolderCourses(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.CHAT_IN_FOLDER_COURSES else false
    }

    fun getFolderFilterFiveKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_FIVE_KEY else ""
    }

    fun getVodTitle(): String? {
        return if (isConfigUpdated()) getConfigurationModel().course.VOD_TITLE.toString() else "VOD"
    }

    fun getFolderFilterSixKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_SIX_KEY else ""
    }

    fun isPlayInWakelock(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.PLAY_IN_WAKELOCK else true
    }

    fun isScheduledVideosHidden(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.HIDE_SCHEDULED_VIDEOS else false
    }

    fun isPlayFromPreviousPosition(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.PLAY_FROM_PREVIOUS_POSITION else false
    }

    fun getFolderFilterThreeKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_THREE_KEY else ""
    }

    fun getFolderFilterTwoKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_TWO_KEY else ""
    }

    fun getPaidFilterFourKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.PAID_COURSES_FILTER_FOUR_KEY else ""
    }

    fun getRecordedTabNameInFolder(): String? {
        // This getter has two fallbacks. When a configuration is stored, a null name still yields
        // "Recorded" through the elvis operator, which the other name getters do not do.
        return if (isConfigUpdated()) getConfigurationModel().course.RECORDED_TAB_NAME_IN_FOLDER ?: "Recorded" else "Recorded"
    }

    fun getVacancyJobPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().jobAlerts.JOB_ALERT_VACANCY_POSITION.toInt() else 0
    }

    fun isAdvancePasswordValidation(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().authentication.ADVANCE_PASSWORD_VALIDATION else false
    }

    fun isTestsDynamicLinkSharing(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().social.TESTS_DYNAMIC_LINK_SHARING else false
    }

    fun getPaidFilterTwoKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.PAID_COURSES_FILTER_TWO_KEY else ""
    }

    fun getPaidFilterThreeKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.PAID_COURSES_FILTER_THREE_KEY else ""
    }

    fun getRandomNotificationTime(): String? {
        return if (isConfigUpdated()) getConfigurationModel().basic.RANDOM_NOTIFICATION_TIME else "1800"
    }

    fun getPaidFilterOneKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.PAID_COURSES_FILTER_ONE_KEY else ""
    }

    fun isCombinedInResult(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().test.COMBINED_IN_RESULT else false
    }

    fun isViewPdfInOnPause(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().basic.VIEW_PDF_IN_ON_PAUSE else false
    }

    fun getCourseWebTabTitle(): String? {
        return if (isConfigUpdated()) getConfigurationModel().course.COURSE_WEB_TAB_TITLE else "Web"
    }

    fun getFolderFilterFourKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_FOUR_KEY else ""
    }

    fun getRecordedMaxBufferTime(): Int {
        // Uses the same empty check as getLiveMaxBufferTime and the same fallback of 120.
        return if (isConfigUpdated() && !AppUtils.isNullOrEmpty(getConfigurationModel().course.RECORDED_MAX_BUFFER_TIME)) getConfigurationModel().course.RECORDED_MAX_BUFFER_TIME.toInt() else 120
    }

    fun getFolderFilterSevenKey(): String? {
        return if (isConfigUpdated()) getConfigurationModel().filterKey.FOLDER_COURSES_FILTER_SEVEN_KEY else ""
    }

    fun isAadharEnabled(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.ENABLE_AADHAR else false
    }

    @JvmStatic
    fun isViewCourseIfNotPurchased(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().course.VIEW_COURSE_IF_NOT_PURCHASED else true
    }

    fun getSyllabusJobPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().jobAlerts.JOB_ALERT_SYLLABUS_POSITION.toInt() else -1
    }

    fun getQuizAffairsPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().currentAffairs.QUIZ_CURRENT_AFFAIRS_POSITION.toInt() else -1
    }

    fun getDailyAffairsPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().currentAffairs.DAILY_CURRENT_AFFAIRS_POSITION.toInt() else -1
    }

    fun isVideosInCurrentAffairs(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().currentAffairs.VIDEOS_IN_CURRENT_AFFAIRS else true
    }

    fun isDailyInCurrentAffairs(): Boolean {
        return if (isConfigUpdated()) "1" == getConfigurationModel().currentAffairs.DAILY_IN_CURRENT_AFFAIRS else true
    }

    // a * b, then adds the bias row to every output row
    fun linear(a: a_2, b: a_2, bias: a_2): a_2? {
        // Every tensor routine opens with this guard. When i5.a_2.b reports true for this class,
        // the method returns at once without reading or changing its inputs.
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            // Rows come from a's first dimension and cols from the bias length. The bias must
            // therefore hold exactly as many values as b has columns, or row * cols + col
            // misaligns.
            val rows = a.b[0]
            val cols = bias.b[0]
            val result = multiply(a, b)
            val biasData: FloatArray = bias.a
            // multiply returns null when its own guard trips or it fails. The !! then throws, and
            // the catch below reports that and returns null.
            val resultData: FloatArray = result!!.a
            // Example: a of shape [2,3] times b of shape [3,4] gives [2,4]. With bias [0.5,0,0,1],
            // cell (1,3) at index 7 gains 1.
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    resultData[row * cols + col] += biasData[col]
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    /**
     * Computes a plain row-major matrix product: a is [m, k], b is [k, n] and the result is [m,
     * n]. The second dimension of a is never read, because inner comes from b, so a must have
     * exactly that many columns.
     */
    fun multiply(a: a_2, b: a_2): a_2? {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            val rows = a.b[0] // m (rows of a)
            val bShape: IntArray = b.b
            val inner = bShape[0] // k (cols of a, rows of b)
            val cols = bShape[1] // n (cols of b)
            val result = a_2(intArrayOf(rows, cols))
            val aData: FloatArray = a.a
            val bData: FloatArray = b.a
            val resultData: FloatArray = result.a
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    val index: Int = row * cols + col
                    // The reset is needed because the sum accumulates directly in the output
                    // array.
                    resultData[index] = 0.0f
                    // Example: with m=2, k=3 and n=4, cell (1,2) sits at index 6 and sums
                    // aData[3+k] * bData[4k+2] for k from 0 to 2.
                    for (k in 0 until inner) {
                        val valA = aData[row * inner + k]
                        val valB = bData[k * cols + col]
                        resultData[index] = valA * valB + resultData[index]
                    }
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    override fun zza(): Any {
        val flag: c2_2<Long> = d2_2.b
        return z8_2.w.zza().v()
    }

    fun getPdfAffairsPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().currentAffairs.PDF_CURRENT_AFFAIRS_POSITION.toInt() else -1
    }

    /**
     * Each call returns a new empty ConcurrentHashMap, so maps built for different objects never
     * share state. That map type rejects null keys and values.
     */
    override fun construct(): Any {
        return ConcurrentHashMap<Any?, Any?>()
    }

    @JvmStatic
    fun getCodeLabHelp(): String? {
        return if (isConfigUpdated()) getConfigurationModel().basic.CODE_LAB_HELP else "https://code-lab.example/code-fixer123"
    }

    fun getMonthlyAffairsPosition(): Int {
        return if (isConfigUpdated()) getConfigurationModel().currentAffairs.MONTHLY_CURRENT_AFFAIRS_POSITION.toInt() else -1
    }

    // Adds the bias (last dimension) to every position of a 3D tensor, in place
    fun addBias(x: a_2, bias: a_2) {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return
        }
        try {
            val shape = x.b
            val count = shape[0]
            val seqLength = shape[1]
            val width = shape[2]
            val data = x.a
            val biasData = bias.a
            // The index i * seqLength * width + j * width + k is the row-major position in [count,
            // seqLength, width], and bias must hold at least width values. Example: for shape
            // [2,3,4], position (1,2,3) is 12+8+3 = 23 and gains bias[3].
            for (i in 0 until count) {
                for (j in 0 until seqLength) {
                    for (k in 0 until width) {
                        data[j * width + i * seqLength * width + k] += biasData[k]
                    }
                }
            }
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
        }
    }

    // Joins 2D tensors along their second dimension
    fun concatenate(tensors: Array<a_2>): a_2? {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            // The row count comes from the first tensor only, so every tensor needs at least that
            // many rows. An empty array fails here and yields null through the catch.
            val rows = tensors[0].b[0]
            var totalWidth = 0
            for (t in tensors.indices) {
                totalWidth += tensors[t].b[1]
            }
            val result = a_2(intArrayOf(rows, totalWidth))
            val resultData = result.a
            // Example: widths 2 and 3 give a totalWidth of 5. For row 1, two values from index 2
            // of the first tensor go to offsets 5 and 6, then three values from index 3 of the
            // second go to offsets 7 to 9.
            for (row in 0 until rows) {
                var offset = row * totalWidth
                for (t in tensors.indices) {
                    val data = tensors[t].a
                    val width = tensors[t].b[1]
                    System.arraycopy(data, row * width, resultData, offset, width)
                    offset += width
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    // 1D convolution without padding: input [n, length, in], weights [kernel, in, out]
    fun conv1D(x: a_2, weights: a_2): a_2? {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            val shape = x.b
            val count = shape[0]
            val seqLength = shape[1]
            val inputSize = shape[2]
            val weightShape = weights.b
            val kernelSize = weightShape[0]
            // This is a valid convolution with stride 1: seqLength 10 and kernelSize 3 give an
            // outputLength of 8.
            val outputLength = seqLength - kernelSize + 1
            // Weights are [kernelSize, inputSize, outputSize]. weightShape[1] is never read, so it
            // must equal the input's last dimension.
            val outputSize = weightShape[2]
            val result = a_2(intArrayOf(count, outputLength, outputSize))
            val inputData = x.a
            val outputData = result.a
            val weightData = weights.a
            for (i in 0 until count) {
                for (o in 0 until outputSize) {
                    for (t in 0 until outputLength) {
                        var sum = 0.0f
                        for (k in 0 until kernelSize) {
                            for (c in 0 until inputSize) {
                                // Multiplies input element (i, t + k, c) by weight element (k, c,
                                // o) in row-major order. Output cell (i, t, o) is written once,
                                // after its sum is complete, so the result needs no reset, and no
                                // bias is added here.
                                sum = inputData[(k + t) * inputSize + seqLength * inputSize * i + c] *
                                    weightData[(k * inputSize + c) * outputSize + o] + sum
                            }
                        }
                        outputData[t * outputSize + outputLength * outputSize * i + o] = sum
                    }
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    // Looks up the embedding row for each of the 128 token ids of every text
    fun embedding(texts: Array<String>, weights: a_2): a_2? {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            val count = texts.size
            val width = weights.b[1]
            // Every text becomes exactly 128 rows, so the result has shape [count, 128, width],
            // with width taken from the weight table's second dimension.
            val result = a_2(intArrayOf(count, 128, width))
            val resultData = result.a
            val weightData = weights.a
            for (i in 0 until count) {
                // g_2.g must return at least 128 ids, each below the table's row count. Otherwise
                // an index error lands in the catch, and the whole batch yields null.
                val tokens = g_2.g(texts[i])
                for (j in 0 until 128) {
                    // Copies weight row tokens[j], which starts at tokens[j] * width, into
                    // position (i, j) of the result. Example: with width 4, token id 7 copies
                    // values 28 to 31.
                    System.arraycopy(weightData, tokens[j] * width, resultData, width * j + width * 128 * i, width)
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    // Collapses every dimension after the first into one, in place
    fun flatten(x: a_2) {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return
        }
        try {
            val shape = x.b
            // A shape with one dimension or none is left unchanged.
            if (shape.size <= 1) {
                return
            }
            // Example: shape [2,3,4] gives flat 12, a new shape of [2,12] and a capacity of 24.
            var flat = 1
            for (k in 1 until shape.size) {
                flat *= shape[k]
            }
            val newShape = intArrayOf(shape[0], flat)
            x.b = newShape
            val capacity = newShape[0] * newShape[1]
            val newData = FloatArray(capacity)
            // At most the smaller of x.c and the new capacity is copied, so any extra slots stay
            // zero. A new array replaces x.a even when the size is unchanged, so older references
            // to the previous array stop seeing x's data.
            System.arraycopy(x.a, 0, newData, 0, Math.min(x.c, capacity))
            x.a = newData
            x.c = capacity
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
        }
    }

    // Max pooling over the second dimension of a 3D tensor
    fun maxPool1D(x: a_2, poolSize: Int): a_2? {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            val shape = x.b
            val count = shape[0]
            val rows = shape[1]
            val cols = shape[2]
            // Slides a stride-1 window over the second dimension. Five rows with poolSize 2 give
            // four output rows, each holding, per column, the larger of two neighbouring input
            // rows.
            val outputRows = rows - poolSize + 1
            val result = a_2(intArrayOf(count, outputRows, cols))
            val inputData = x.a
            val outputData = result.a
            for (i in 0 until count) {
                for (col in 0 until cols) {
                    for (row in 0 until outputRows) {
                        val rowOffset = row * cols
                        val outputIndex = i * outputRows * cols + rowOffset + col
                        val inputIndex = i * rows * cols + rowOffset + col
                        // Starting at negative infinity lets any real input, however negative, win
                        // the first comparison.
                        outputData[outputIndex] = Float.NEGATIVE_INFINITY
                        for (k in 0 until poolSize) {
                            // Adding k * cols to inputIndex steps down k rows from (i, row, col),
                            // so the window covers input rows row through row + poolSize - 1.
                            outputData[outputIndex] = Math.max(outputData[outputIndex], inputData[k * cols + inputIndex])
                        }
                    }
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    /**
     * Clamps negatives to zero in place across the whole data array, whatever the shape. NaN
     * compares false and is kept.
     */
    fun relu(x: a_2) {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return
        }
        try {
            val data = x.a
            for (i in data.indices) {
                if (data[i] < 0.0f) {
                    data[i] = 0.0f
                }
            }
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
        }
    }

    // Row-wise softmax of a 2D tensor, in place
    fun softmax(x: a_2) {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return
        }
        try {
            val shape = x.b
            val rows = shape[0]
            val cols = shape[1]
            val data = x.a
            for (row in 0 until rows) {
                val start = row * cols
                val end = start + cols
                var max = Float.MIN_VALUE
                var sum = 0.0f
                for (i in start until end) {
                    if (data[i] > max) {
                        max = data[i]
                    }
                }
                // Subtracting a shared value before exp leaves the normalized result unchanged but
                // keeps exp from overflowing on large inputs. Example: row [1, 2] with 2
                // subtracted becomes about 0.368 and 1, then about 0.269 and 0.731 after division.
                for (i in start until end) {
                    data[i] = Math.exp((data[i] - max).toDouble()).toFloat()
                }
                for (i in start until end) {
                    sum += data[i]
                }
                for (i in start until end) {
                    data[i] /= sum
                }
            }
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
        }
    }

    /**
     * Returns a new [cols, rows] tensor in which input (row, col), at row * cols + col, moves to
     * col * rows + row. Example: for shape [2,3], element (0,2) at index 2 lands at index 4.
     */
    fun transpose2D(x: a_2): a_2? {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            val shape = x.b
            val rows = shape[0]
            val cols = shape[1]
            val result = a_2(intArrayOf(cols, rows))
            val inputData = x.a
            val outputData = result.a
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    outputData[col * rows + row] = inputData[row * cols + col]
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    // Reverses the order of the three dimensions
    fun transpose3D(x: a_2): a_2? {
        if (i5.a_2.b(ViewFinder::class.java)) {
            return null
        }
        try {
            val shape = x.b
            val first = shape[0]
            val second = shape[1]
            val third = shape[2]
            // Example: input [2,3,4] gives [4,3,2]. Element (0,1,2) at input index 6 lands at
            // output (2,1,0), index 2*6 + 1*2 + 0 = 14.
            val result = a_2(intArrayOf(third, second, first))
            val inputData = x.a
            val outputData = result.a
            for (i in 0 until first) {
                for (j in 0 until second) {
                    for (k in 0 until third) {
                        outputData[j * first + k * first * second + i] = inputData[j * third + i * second * third + k]
                    }
                }
            }
            return result
        } catch (th: Throwable) {
            i5.a_2.a(th, ViewFinder::class.java)
            return null
        }
    }

    // Searches the direct children of a ViewGroup for the given id
    fun findViewInChildren(view: View?, id: Int): View? {
        // A plain View or null has no children to search, so null comes back.
        if (view !is ViewGroup) {
            return null
        }
        val childCount = view.childCount
        for (index in 0 until childCount) {
            // findViewById on a child also matches that child and its descendants. The search
            // therefore covers the whole subtree under the group but never the group itself, and
            // the first child in index order with a match wins.
            val found = view.getChildAt(index).findViewById<View>(id)
            if (found != null) {
                return found
            }
        }
        return null
    }

    /**
     * Routes an uncaught coroutine failure. The CoroutineExceptionHandler found in the context
     * under its companion key, imported as u_2, gets the failure first, and v_2.a receives it in
     * the other cases.
     */
    fun handleCoroutineException(context: f_2, exception: Throwable) {
        var error = exception
        try {
            val handler = context.get(u_2)
            if (handler != null) {
                handler.handleException(context, error)
                // Once the handler stored under u_2 accepts the error, v_2.a is not called.
                return
            }
        } catch (e1: Throwable) {
            // If the handler rethrows the very Throwable it was given, that error is passed on as
            // it is. Otherwise a RuntimeException with the handler's failure as cause becomes the
            // error, after the original is added to it as suppressed.
            if (error !== e1) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", e1)
                wrapped.addSuppressed(error)
                error = wrapped
            }
            v_2.a(context, error)
            return
        }
        v_2.a(context, error)
    }

    /**
     * With compat padding off, all padding is cleared. Otherwise horizontal and vertical amounts
     * come from r.c_2.a and r.c_2.b, given the drawable's elevation, its a value and
     * cardDelegate.a(), and are applied to left and right and to top and bottom.
     */
    fun updateCardPadding(delegate: r.a_2) {
        val cardDelegate = delegate as r.a_2
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.b(0, 0, 0, 0)
            return
        }
        val elevation = getCardElevation(delegate)
        val radius = getCardRadius(delegate)
        // Math.ceil rounds up, so 3.2 becomes 4 and a fraction never shrinks the padding.
        val horizontalPadding = Math.ceil(r.c_2.a(elevation, radius, cardDelegate.a()).toDouble()).toInt()
        val verticalPadding = Math.ceil(r.c_2.b(elevation, radius, cardDelegate.a()).toDouble()).toInt()
        cardDelegate.b(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun getCardRadius(delegate: r.a_2): Float {
        return getCardDrawable(delegate).a
    }

    fun getCardElevation(delegate: r.a_2): Float {
        return getCardDrawable(delegate).e
    }

    /**
     * Casts the delegate's a field to r.b_2, and a different object there throws
     * ClassCastException. getCardRadius and getCardElevation read fields a and e of this result.
     */
    fun getCardDrawable(delegate: r.a_2): r.b_2 {
        return (delegate as r.a_2).a as r.b_2
    }

    // Calls the hidden View.setFrame through reflection, looked up once
    fun setViewFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The lookup runs once. If setFrame is absent, the failure is logged and the flag still
        // becomes true, so later calls skip both the lookup and the call.
        if (!setFrameFetched) {
            try {
                val intType = Int::class.javaPrimitiveType
                setFrameMethod = View::class.java.getDeclaredMethod("setFrame", intType, intType, intType, intType)
                // isAccessible must be set because setFrame is protected in View, and reflection
                // would otherwise refuse the call.
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameFetched = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                // The four Ints are boxed and then unboxed by reflection to match setFrame's int
                // parameters.
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // An exception raised inside setFrame comes back as the cause of a
                // RuntimeException. An IllegalAccessException above is ignored without a log.
                throw RuntimeException(e.cause)
            }
        }
    }

    fun setCardElevation(delegate: r.a_2, elevation: Float) {
        val drawable = getCardDrawable(delegate)
        val cardDelegate = delegate as r.a_2
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.a()
        // The drawable is reset only when elevation, compat padding or the value from
        // cardDelegate.a() changed, so repeating the same values causes no redraw.
        // drawable.c(null) runs before invalidateSelf, and padding is recomputed on every call.
        if (elevation != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = elevation
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.c(null)
            drawable.invalidateSelf()
        }
        updateCardPadding(delegate)
    }

    // Replaces the visibility bits of the hidden View.mViewFlags field
    fun setViewVisibilityFlags(view: View, visibility: Int) {
        // Uses the same once-only lookup as setViewFrame. A missing field is logged and
        // remembered, and the method then does nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // 0xc.inv() clears bits 2 and 3, which View.VISIBLE (0), INVISIBLE (4) and GONE
                // (8) occupy, and the new value is ORed in. Example: flags 13 with GONE give 13
                // and not 12 = 1, then 1 or 8 = 9. Only the field is written, with no invalidate
                // or layout request.
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Always returns a new ArrayList holding copies of the element references, so later changes to
     * the list leave the vararg array untouched.
     */
    fun <T> mutableArrayListOf(vararg elements: T): ArrayList<T> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    // Empty and single-element lists are replaced by compact immutable ones
    fun <T> compactList(list: List<T>): List<T> {
        // A list of two or more elements is returned as the same instance, not copied. The
        // replacements for sizes 0 and 1 cannot be modified.
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonListOf(list[0])
            else -> list
        }
    }

    /**
     * Collections.singletonList is immutable: set, add and remove throw
     * UnsupportedOperationException.
     */
    fun <T> singletonListOf(element: T): List<T> {
        return Collections.singletonList(element)
    }

    /**
     * asList wraps the vararg array without copying and gives a fixed-size list, while an empty
     * call gets the shared empty list.
     */
    fun <T> listOfElements(vararg elements: T): List<T> {
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    /**
     * Throws on every call and never returns normally, though the Unit return type does not tell
     * the compiler so.
     */
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    // ---------------------------------------------------------------------------------------
    // Members the Java and Kotlin callers reach statically. The configuration switches fall back
    // to the same defaults as the getters above while no configuration is stored.

    @JvmStatic
    fun getConfig(): ConfigurationModel = getConfigurationModel()

    /**
     * Each accessor parses the stored JSON again, so two calls return two distinct model objects.
     */
    @JvmStatic
    fun getConfiguration(): ConfigurationModel = getConfigurationModel()

    @JvmStatic
    fun getAppConfig(): ConfigurationModel = getConfigurationModel()

    @JvmStatic
    fun getSettings(): ConfigurationModel = getConfigurationModel()

    /**
     * getLoginDetails and getUserDetails return the same configuration model as getConfig. No user
     * or login data is read.
     */
    @JvmStatic
    fun getLoginDetails(): ConfigurationModel = getConfigurationModel()

    @JvmStatic
    fun getUserDetails(): ConfigurationModel = getConfigurationModel()

    /**
     * These checks tell only whether configurationUpdated is "1", not whether any particular
     * feature is switched on.
     */
    @JvmStatic
    fun isConfigLoaded(): Boolean = isConfigUpdated()

    @JvmStatic
    fun isConfigAvailable(): Boolean = isConfigUpdated()

    @JvmStatic
    fun isConfigurationLoaded(): Boolean = isConfigUpdated()

    @JvmStatic
    fun isCourseConfigLoaded(): Boolean = isConfigUpdated()

    @JvmStatic
    fun hasConfig(): Boolean = isConfigUpdated()

    @JvmStatic
    fun hasConfiguration(): Boolean = isConfigUpdated()

    @JvmStatic
    fun hasSettings(): Boolean = isConfigUpdated()

    @JvmStatic
    fun hasBasicConfig(): Boolean = isConfigUpdated()

    /**
     * Takes no feature argument and is true whenever a configuration marked updated is stored.
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = isConfigUpdated()

    @JvmStatic
    fun isStudyMaterialConfigEnabled(): Boolean = isConfigUpdated()

    @JvmStatic
    fun isUpdateAllowed(): Boolean = isConfigUpdated()

    /** A user is signed in and the configuration that callers read next is stored. */
    @JvmStatic
    fun isLoggedIn(): Boolean = !LoginSessionPrefs.getInstance().isSignedOut() && isConfigUpdated()

    @JvmStatic
    fun isVideoQuizSettingEnabled(): Boolean = isConfigUpdated()

    @JvmStatic
    fun isSolutionLanguageEnabled(): Boolean = isConfigUpdated()

    /** Doubts need the server's configuration. */
    @JvmStatic
    fun isDoubtsEnabled(): Boolean = isConfigUpdated()

    /**
     * Shares its answer with isDoubtsEnabled, so both depend on configurationUpdated alone.
     */
    @JvmStatic
    fun isMyCoursesEnabled(): Boolean = isDoubtsEnabled()

    @JvmStatic
    fun isCartEnabled(): Boolean = isConfigUpdated()

    /** Refer and earn is on. */
    @JvmStatic
    fun isEnabled(): Boolean = isConfigUpdated() && "1" == getConfigurationModel().enableReferEarn

    /** Configuration is read once so later getters find it parsed. */
    @JvmStatic
    fun ensureInitialized() {
        // The returned model is discarded and nothing is cached, so later getters still parse the
        // stored JSON themselves. A malformed string surfaces its Gson error here first.
        getConfigurationModel()
    }

    @JvmStatic
    fun prepare() {
        ensureInitialized()
    }

    /** Nothing to do without a window: a screen hides its own keyboard when it loses focus. */
    @JvmStatic
    fun dismissKeyboard() {
    }

    /** The time of day ("HHmm") the random notification is sent at. */
    @JvmStatic
    fun currentDate(): String? = getRandomNotificationTime()

    /**
     * Uses Appx.context, so callers need no Context of their own. The order of checks is that of
     * isNetworkAvailable.
     */
    @JvmStatic
    fun isOnline(): Boolean = isNetworkAvailable(Appx.context)

    /**
     * smallestScreenWidthDp is the smaller screen side in dp, so the answer holds in both
     * orientations. A 411 dp phone gives false, and a 600 dp tablet gives true.
     */
    @JvmStatic
    fun isTablet(): Boolean = Appx.context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isTabletLayout(): Boolean = isTablet()

    // Course purchase, locks and demos follow VIEW_COURSE_IF_NOT_PURCHASED: a course that may be
    // opened before it is bought shows its demo and keeps its paid items locked.
    @JvmStatic
    fun isPurchaseRequired(): Boolean = isViewCourseIfNotPurchased()

    /**
     * All of these return exactly isViewCourseIfNotPurchased, so they never disagree, and each
     * falls back to true with no configuration.
     */
    @JvmStatic
    fun isRestrictedMode(): Boolean = isViewCourseIfNotPurchased()

    /**
     * Returns the course viewing switch, not a purchase state of the current user.
     */
    @JvmStatic
    fun isSubscribed(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isLockEnabled(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isTestLockEnabled(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isPdfPurchaseCheckEnabled(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isFreeFlagEnabled(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isPurchaseMode(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun showPremiumCourse(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isDemoEnabled(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isDemoModeEnabled(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isViewDemoEnabled(): Boolean = isViewCourseIfNotPurchased()

    @JvmStatic
    fun isCourseDemoEnabled(): Boolean = isViewCourseIfNotPurchased()

    // Sharing follows COURSE_DYNAMIC_LINK_SHARING.
    @JvmStatic
    fun isShareEnabled(): Boolean = isCourseDynamicLinkSharing()

    /**
     * Same value as isCourseDynamicLinkSharing. The books and tests sharing switches have their
     * own getters above and do not affect it.
     */
    @JvmStatic
    fun isDynamicLinkEnabled(): Boolean = isCourseDynamicLinkSharing()

    @JvmStatic
    fun isDynamicLinkAvailable(): Boolean = isCourseDynamicLinkSharing()

    @JvmStatic
    fun isLinkSharingAllowed(): Boolean = isCourseDynamicLinkSharing()

    @JvmStatic
    fun isPromoEnabled(): Boolean = isCourseDynamicLinkSharing()

    /**
     * These three aliases return the paid-course style switch, which falls back to true.
     */
    @JvmStatic
    fun isExampurStyle(): Boolean = isExampurStylePaidCourse()

    @JvmStatic
    fun isExampurStyleCourse(): Boolean = isExampurStylePaidCourse()

    @JvmStatic
    fun isExampurStyleEnabled(): Boolean = isExampurStylePaidCourse()

    /**
     * These five aliases follow NEW_UI_IN_FOLDER_COURSES, whose fallback is true.
     */
    @JvmStatic
    fun isNewUi(): Boolean = isNewUiInFolderCourses()

    @JvmStatic
    fun useNewCourseUi(): Boolean = isNewUiInFolderCourses()

    @JvmStatic
    fun isNewCourseUiEnabled(): Boolean = isNewUiInFolderCourses()

    @JvmStatic
    fun isNewFolderCourseEnabled(): Boolean = isNewUiInFolderCourses()

    @JvmStatic
    fun isCourseExploreEnabled(): Boolean = isNewUiInFolderCourses()

    @JvmStatic
    fun isVodCourseEnabled(): Boolean = isVodCoursesEnabled()

    @JvmStatic
    fun getVodTabTitle(): String? = getVodTitle()

    @JvmStatic
    fun getLiveTabTitle(): String? = getLiveTabName()

    @JvmStatic
    fun getTestTabTitle(): String? = getTestTabName()

    @JvmStatic
    fun isChatRoomEnabled(): Boolean = isChatInFolderCourses()

    @JvmStatic
    fun isFacultyEnabled(): Boolean = isFacultyInCourseDetail()

    @JvmStatic
    fun isAadhaarEnabled(): Boolean = isAadharEnabled()

    @JvmStatic
    fun isQualityPreferred(): Boolean = isQualityDropdownEnabled()

    /**
     * Returns the quality dropdown switch, not any separate player setting.
     */
    @JvmStatic
    fun isPlayerEnabled(): Boolean = isQualityDropdownEnabled()

    @JvmStatic
    fun isDateShown(): Boolean = isDateTimeInPaidRecordAdapter()

    @JvmStatic
    fun isDateVisible(): Boolean = isDateTimeInPaidRecordAdapter()

    /**
     * Follows HIDE_SCHEDULED_VIDEOS and reads no date.
     */
    @JvmStatic
    fun shouldFilterByDate(): Boolean = isScheduledVideosHidden()

    @JvmStatic
    fun isMarqueeEnabled(): Boolean = isSubjectTitleScrollable()

    @JvmStatic
    fun isPdfMode(): Boolean = isPdfNotesCategorized()

    @JvmStatic
    fun isWideViewPortEnabled(): Boolean = isWebviewWideViewport()

    @JvmStatic
    fun isUpdateCheckEnabled(): Boolean = isInAppUpdate()

    @JvmStatic
    fun isPopUpEnabled(): Boolean = isContinuousPopUps()

    @JvmStatic
    fun showContinuousPopUps(): Boolean = isContinuousPopUps()

    @JvmStatic
    fun isTestimonialsEnabled(): Boolean = isTestimonialsShown()

    @JvmStatic
    fun isCardSlider(): Boolean = isCardTypeSlider()

    @JvmStatic
    fun isCardSliderEnabled(): Boolean = isCardTypeSlider()

    @JvmStatic
    fun isCardSliderLayout(): Boolean = isCardTypeSlider()

    @JvmStatic
    fun getHomeInfoText(): String? = getInfoInHome()

    @JvmStatic
    fun getSliderScrollTime(): Int = getSliderDelay()

    /**
     * Returns the same integer as getSliderDelay, fallback 10, and converts no unit here.
     */
    @JvmStatic
    fun scrollTimeInSec(): Int = getSliderDelay()

    @JvmStatic
    fun usesQuizMarks(): Boolean = isQuizPositiveNegativeMarks()

    /**
     * Negates the automatic-move switch. With no configuration that switch is true, so this
     * returns false.
     */
    @JvmStatic
    fun isAutoNextDisabled(): Boolean = !isQuizMoveToNextAutomatically()

    /**
     * Reads QUIZ_SOLUTIONS_ENABLED directly, since no named getter above covers it, and falls back
     * to true.
     */
    @JvmStatic
    fun isSolutionsEnabled(): Boolean =
        if (isConfigUpdated()) "1" == getConfigurationModel().quiz.QUIZ_SOLUTIONS_ENABLED else true

    @JvmStatic
    fun isOtpLoginEnabled(): Boolean = isOtpLogin()

    @JvmStatic
    fun isStateEnabled(): Boolean = isStateFieldInSignup()

    @JvmStatic
    fun isStateSelectionEnabled(): Boolean = isStateFieldInSignup()

    @JvmStatic
    fun isDistrictEnabled(): Boolean = isDistrictFieldInSignup()

    @JvmStatic
    fun isDistrictRequired(): Boolean = isDistrictFieldInSignup()

    /**
     * Uses the OTP signup district switch, which is separate from isDistrictRequired's normal
     * signup switch. Both fall back to false.
     */
    @JvmStatic
    fun isOtpDistrictRequired(): Boolean = isDistrictFieldInOtpSignup()

    @JvmStatic
    fun isAdvancedPasswordValidation(): Boolean = isAdvancePasswordValidation()

    @JvmStatic
    fun isStrictPasswordPolicy(): Boolean = isAdvancePasswordValidation()

    @JvmStatic
    fun isStrongPasswordEnabled(): Boolean = isAdvancePasswordValidation()

    /**
     * All four password aliases follow ADVANCE_PASSWORD_VALIDATION, fallback false.
     */
    @JvmStatic
    fun isStrongPasswordRequired(): Boolean = isAdvancePasswordValidation()

    // Current affairs tabs.
    @JvmStatic
    fun isVideoTabEnabled(): Boolean = isVideosInCurrentAffairs()

    /**
     * With no configuration, all six current affairs positions are -1. The enable switches all
     * fall back to true except the PDF tab.
     */
    @JvmStatic
    fun getVideoTabPosition(): Int = getVideosCurrentAffairsPosition()

    @JvmStatic
    fun isDailyTabEnabled(): Boolean = isDailyInCurrentAffairs()

    @JvmStatic
    fun getDailyTabPosition(): Int = getDailyAffairsPosition()

    @JvmStatic
    fun isMonthlyTabEnabled(): Boolean = isMonthlyInCurrentAffairs()

    @JvmStatic
    fun getMonthlyTabPosition(): Int = getMonthlyAffairsPosition()

    @JvmStatic
    fun isQuizTabEnabled(): Boolean = isQuizInCurrentAffairs()

    @JvmStatic
    fun getQuizTabPosition(): Int = getQuizAffairsPosition()

    @JvmStatic
    fun isPdfTabEnabled(): Boolean = isPdfInCurrentAffairs()

    @JvmStatic
    fun getPdfTabPosition(): Int = getPdfAffairsPosition()

    @JvmStatic
    fun isBytesTabEnabled(): Boolean = isBytesInCurrentAffairs()

    @JvmStatic
    fun getBytesTabPosition(): Int = getBytesAffairsPosition()

    // Job alert tabs.
    @JvmStatic
    fun isJobVacancyEnabled(): Boolean = isVacancyJobAlertShown()

    /**
     * With no configuration the order is vacancy 0, result 1, admit card 2 and syllabus -1, and
     * the syllabus tab is also hidden by default.
     */
    @JvmStatic
    fun getJobVacancyPosition(): Int = getVacancyJobPosition()

    @JvmStatic
    fun isJobResultEnabled(): Boolean = isResultJobAlertShown()

    @JvmStatic
    fun getJobResultPosition(): Int = getResultJobPosition()

    @JvmStatic
    fun isJobAdmitCardEnabled(): Boolean = isAdmitCardJobAlertShown()

    @JvmStatic
    fun getJobAdmitCardPosition(): Int = getAdmitCardJobPosition()

    @JvmStatic
    fun isJobSyllabusEnabled(): Boolean = isSyllabusJobAlertShown()

    @JvmStatic
    fun getJobSyllabusPosition(): Int = getSyllabusJobPosition()

    // Study material tab names.
    @JvmStatic
    fun getEbookTitle(): String? = getEbooksStudyMaterialName()

    /**
     * A stored configuration can make these names null or empty. The literal fallbacks apply only
     * while none is marked updated.
     */
    @JvmStatic
    fun getEbooksTabName(): String? = getEbooksStudyMaterialName()

    @JvmStatic
    fun getStoreTitle(): String? = getStoreStudyMaterialName()

    @JvmStatic
    fun getStoreTabName(): String? = getStoreStudyMaterialName()

    @JvmStatic
    fun getWebStoreTitle(): String? = getWebStoreStudyMaterialName()

    /**
     * Store and web store names share the fallback "Books" but read separate stored fields.
     */
    @JvmStatic
    fun getWebStoreTabName(): String? = getWebStoreStudyMaterialName()

    @JvmStatic
    fun isWebStoreEnabled(): Boolean = isWebStoreInStudyMaterial()

    @JvmStatic
    fun getNotesTabName(): String? = getNotesStudyMaterialName()

    @JvmStatic
    fun getSyllabusTabName(): String? = getSyllabusStudyMaterialName()

    // Course list filters of the home tiles: paid course filters one to four and folder course
    // filters one to eight.
    @JvmStatic
    fun paidFilterOne(): String? = getPaidFilterOneKey()

    @JvmStatic
    fun paidFilterTwo(): String? = getPaidFilterTwoKey()

    @JvmStatic
    fun paidFilterThree(): String? = getPaidFilterThreeKey()

    @JvmStatic
    fun paidFilterFour(): String? = getPaidFilterFourKey()

    @JvmStatic
    fun getPaidCourseFilterOne(): String? = getPaidFilterOneKey()

    @JvmStatic
    fun getPaidCourseFilterTwo(): String? = getPaidFilterTwoKey()

    @JvmStatic
    fun getPaidCourseFilterThree(): String? = getPaidFilterThreeKey()

    @JvmStatic
    fun getPaidCourseFilterFour(): String? = getPaidFilterFourKey()

    /**
     * The LiveBatch names map one for one onto paid filters one to four, the same values
     * paidFilterOne to paidFilterFour return.
     */
    @JvmStatic
    fun getLiveBatchFilter(): String? = getPaidFilterOneKey()

    @JvmStatic
    fun getLiveBatch2Filter(): String? = getPaidFilterTwoKey()

    @JvmStatic
    fun getLiveBatch3Filter(): String? = getPaidFilterThreeKey()

    @JvmStatic
    fun getLiveBatch4Filter(): String? = getPaidFilterFourKey()

    @JvmStatic
    fun folderFilterOne(): String? = getFolderFilterOneKey()

    @JvmStatic
    fun folderFilterTwo(): String? = getFolderFilterTwoKey()

    @JvmStatic
    fun folderFilterThree(): String? = getFolderFilterThreeKey()

    @JvmStatic
    fun folderFilterFour(): String? = getFolderFilterFourKey()

    @JvmStatic
    fun folderFilterFive(): String? = getFolderFilterFiveKey()

    @JvmStatic
    fun getFolderCourseFilterOne(): String? = getFolderFilterOneKey()

    @JvmStatic
    fun getFolderCourseFilterTwo(): String? = getFolderFilterTwoKey()

    @JvmStatic
    fun getFolderCourseFilterThree(): String? = getFolderFilterThreeKey()

    @JvmStatic
    fun getFolderCourseFilterFour(): String? = getFolderFilterFourKey()

    @JvmStatic
    fun getFolderCourseFilterFive(): String? = getFolderFilterFiveKey()

    @JvmStatic
    fun getFolderCourseFilterSix(): String? = getFolderFilterSixKey()

    @JvmStatic
    fun getFolderCourseFilterSeven(): String? = getFolderFilterSevenKey()

    @JvmStatic
    fun getFolderCourseFilterEight(): String? = getFolderFilterEightKey()

    /**
     * Among these aliases, the LiveBatch folder names reach folder filters one to five. Filters
     * six to eight come only through getFolderCourseFilterSix to getFolderCourseFilterEight.
     */
    @JvmStatic
    fun getLiveBatchFolderFilter(): String? = getFolderFilterOneKey()

    @JvmStatic
    fun getLiveBatch2FolderFilter(): String? = getFolderFilterTwoKey()

    @JvmStatic
    fun getLiveBatch3FolderFilter(): String? = getFolderFilterThreeKey()

    @JvmStatic
    fun getLiveBatch4FolderFilter(): String? = getFolderFilterFourKey()

    @JvmStatic
    fun getLiveBatch5FolderFilter(): String? = getFolderFilterFiveKey()

    /**
     * Uses the same mapping as the getLiveBatch folder group, only under a different naming order.
     */
    @JvmStatic
    fun getFolderLiveBatchFilter(): String? = getFolderFilterOneKey()

    @JvmStatic
    fun getFolderLiveBatch2Filter(): String? = getFolderFilterTwoKey()

    @JvmStatic
    fun getFolderLiveBatch3Filter(): String? = getFolderFilterThreeKey()

    @JvmStatic
    fun getFolderLiveBatch4Filter(): String? = getFolderFilterFourKey()

    @JvmStatic
    fun getFolderLiveBatch5Filter(): String? = getFolderFilterFiveKey()

    // View lookups of the bindings: the first view with the id below the given view, or null.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View> findChildViewById(view: View?, id: Int): T? = findViewInChildren(view, id) as T?

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View> findView(view: View?, id: Int): T? = findViewInChildren(view, id) as T?

    @JvmStatic
    fun findChildView(view: View?, id: Int): View? = findViewInChildren(view, id)

    /**
     * Returns null when nothing matches and never throws.
     */
    @JvmStatic
    fun findRequiredView(view: View?, id: Int): View? = findViewInChildren(view, id)

    @JvmStatic
    fun findDescendantView(view: View?, id: Int): View? = findViewInChildren(view, id)

    @JvmStatic
    fun find(view: View?, id: Int): View? = findViewInChildren(view, id)

    /**
     * The cast to T is unchecked at runtime. A wrong T fails with ClassCastException where the
     * caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View> findChild(view: View?, id: Int): T? = findViewInChildren(view, id) as T?

    /** A fixed-size list over the elements. */
    @JvmStatic
    fun <T> toList(vararg elements: T): List<T> = listOfElements(*elements)

    /** A new modifiable list of the elements. */
    @JvmStatic
    fun <T> wrap(vararg elements: T): ArrayList<T> = mutableArrayListOf(*elements)
}
