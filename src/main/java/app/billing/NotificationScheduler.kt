/*
 * Schedules local notifications for marketing entries and for one randomly chosen course, and
 * posts a one-off welcome notification. Pending marketing entries are stored as a single
 * Gson-encoded list under the MARKETING_NOTIFICATIONS preference. Load, save and remove each read
 * or rewrite that whole list, so every change is a read-modify-write of one JSON string.
 * scheduleMarketingNotifications loads the list and registers an exact AlarmManager broadcast to
 * MarketingNotificationReceiver for each eligible entry. It then marks those entries scheduled,
 * writes the list back and prunes finished entries. Channels and alarms are created only on
 * Android O or later.
 */
package app.billing

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateFormat
import app.util.ViewFinder.getConfigurationModel
import app.util.ViewFinder.isConfigurationLoaded
import app.util.ViewFinder.getMarketingNotificationsDelayMins as marketingNotificationsDelayMins
import app.util.ViewFinder.getMarketingNotificationsFrequency as marketingNotificationsFrequency
import app.logging.Logger2
import app.ui2.AppUtils
import app.ui2.LoginSessionPrefs
import androidx.core.app.NotificationCompat
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.RandomNotificationModel
import com.tornevo.core.receiver.MarketingNotificationReceiver
import com.starwebindia.shubhamclassesapp.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

class NotificationScheduler(val context: Context) {
    /**
     * Every method here reads and writes the stored lists through this one instance. Edits use
     * apply(), so the in-memory value changes at once while the disk write happens later.
     */
    var preferences: SharedPreferences = AppUtils.getAppPreferences(context)

    /**
     * Turns an HHmm string into epoch millis for that clock time on today's date in the default
     * time zone; for example "0930" becomes today at 09:30. A null or empty value falls back to
     * today at 18:00. The hours are the first two characters, so a non-empty value needs at least
     * two. The result is never moved to the next day, so it can lie in the past.
     */
    fun getNotificationTime(notificationTime: String): Long {
        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Formatting now with the same pattern and keeping the part before the space gives today's
        // date as yyyy-MM-dd.
        val mDate = sdf1.format(calendar.time)
        val date = mDate.split(" ")
        return if (!AppUtils.isNullOrEmpty(notificationTime)) {
            sdf1.parse(
                date[0] + " " + notificationTime.substring(0, 2) + ":" + notificationTime.substring(
                    2
                )
            ).time
        } else {
            sdf1.parse(date[0] + " " + "18:00").time
        }
    }

    /**
     * Adds the configured marketing delay, given in minutes, to a time. A notifyAt of 0 means
     * there is no earlier time, so the delay is counted from now. For example, a 30-minute delay
     * turns notifyAt 1,000,000 into 2,800,000.
     */
    fun addIntervalMillis(notifyAt: Long): Long {
        if (notifyAt == 0L) {
            return System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(marketingNotificationsDelayMins())
        }
        return notifyAt + TimeUnit.MINUTES.toMillis(marketingNotificationsDelayMins())
    }

    /**
     * Returns null when nothing is stored, because Gson yields null for a null JSON string;
     * callers check for null or empty before use. The TypeToken keeps the generic element type, so
     * the items are built as MarketingNotification.
     */
    fun loadMarketingNotifications(): MutableList<MarketingNotification>? {
        val type = object : TypeToken<MutableList<MarketingNotification>?>() {}.type
        return Gson().fromJson<MutableList<MarketingNotification>?>(
            preferences.getString(
                "MARKETING_NOTIFICATIONS",
                null
            ), type
        )
    }

    /**
     * Picks one course at random from those whose isPaid is "0". The model carries its name, id
     * and thumbnail; folderWiseCourse "1" selects PurchaseType.FolderCourse and any other value
     * selects PurchaseType.Course. Returns null when no course qualifies, including for an empty
     * input.
     */
    fun getRandomCourseNotification(courses: List<CourseModel>): RandomNotificationModel? {
        val coursesModels = courses.filter { courseModel -> courseModel.isPaid == "0" }

        if (!AppUtils.isNullOrEmpty(coursesModels)) {
            val coursesModelsRandom = coursesModels[Random().nextInt(coursesModels.size)]
            return RandomNotificationModel(
                coursesModelsRandom.courseName,
                coursesModelsRandom.id,
                coursesModelsRandom.courseThumbnail,
                if (coursesModelsRandom.folderWiseCourse == "1") PurchaseType.FolderCourse else PurchaseType.Course,
                0
            )
        }
        return null
    }

    fun showWelcomeNotification() {
        // Shows only on Android O or later. Before the configuration is loaded the welcome is
        // shown by default; after that it is shown only when SIGNUP_NOTIFICATIONS is "1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (if (isConfigurationLoaded()) "1" == getConfigurationModel().basic.SIGNUP_NOTIFICATIONS else true)) {
            val channel = NotificationChannel(
                "2",
                "RegisterNotification",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creating channel "2" again on each call still leaves a single channel with that id,
            // so the notify below always has a channel to post to.
            manager.createNotificationChannel(channel)
            val qBuilder = NotificationCompat.Builder(context, "2")
            qBuilder.setSmallIcon(R.drawable.ic_notification_icon)

            qBuilder.setContentTitle("Hello " + LoginSessionPrefs.instance.name)
            qBuilder.setContentText("A very warm welcome to you Sample Academy app.")
            // The id is the current time cut to an Int, so each call posts a new notification
            // instead of replacing an earlier one.
            manager.notify(System.currentTimeMillis().toInt(), qBuilder.build())
        }
    }

    /**
     * Drops every stored entry with the given id, and does nothing when nothing is stored. When
     * the list becomes empty the key is removed, so loadMarketingNotifications afterwards returns
     * null rather than an empty list.
     */
    fun removeMarketingNotification(itemId: String) {
        val notifications = loadMarketingNotifications()
        if (!AppUtils.isNullOrEmpty(notifications)) {
            notifications!!.removeIf { model -> model.id == itemId }
            if (AppUtils.isNullOrEmpty(notifications)) {
                preferences.edit().remove("MARKETING_NOTIFICATIONS").apply()
            } else {
                preferences.edit()
                    .putString("MARKETING_NOTIFICATIONS", Gson().toJson(notifications))
                    .apply()
            }
        }
    }

    /**
     * Stores an entry, replacing any entry with the same id and placing the new one at the end.
     * When nothing is stored yet, a new list is started.
     */
    fun saveMarketingNotification(notification: MarketingNotification) {
        var notifications =
            loadMarketingNotifications()
        notifications = if (!AppUtils.isNullOrEmpty(notifications)) {
            notifications!!.filter { item -> item.id != notification.id }.toMutableList()
        } else {
            ArrayList()
        }
        notifications.add(notification)
        preferences.edit().putString(
            "MARKETING_NOTIFICATIONS",
            Gson().toJson(notifications)
        ).apply()
    }

    fun scheduleRandomNotification(randomNotification: RandomNotificationModel) {
        // The model is stored under RANDOM_NOTIFICATION before the version check, so it is saved
        // even on devices below O, where no alarm is set.
        preferences.edit().putString(
            "RANDOM_NOTIFICATION",
            Gson().toJson(randomNotification)
        ).apply()

        // Cretaing the notification channel object
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                "1",
                "Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )

            // Registering channel with notification manager
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(mChannel)
            // The model travels as an intent extra, so the receiver gets it without reading
            // preferences.
            val intent = Intent(context, MarketingNotificationReceiver::class.java)
            intent.putExtra("random_notification", randomNotification)

            // The request code comes from the current time, so each call makes a distinct
            // PendingIntent and earlier random alarms stay registered. Android 12 and later
            // require a mutability flag such as FLAG_IMMUTABLE.
            val mPendingIntent = PendingIntent.getBroadcast(
                context,
                System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP fires at the wall-clock time in notifyWhen and wakes the device. The
            // exact, allow-while-idle call keeps idle mode from deferring the alarm.
            alarm.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                randomNotification.notifyWhen,
                mPendingIntent
            )
            Logger2.debug(
                "Scheduling Random Notification " + randomNotification.title + " at " + DateFormat.format(
                    "dd/MM/yyyy hh:mm:ss",
                    randomNotification.notifyWhen
                )
            )
        }
    }

    /**
     * Needs stored entries, a loaded configuration whose MARKETING_NOTIFICATIONS is "1", and
     * Android O or later. Unlike the welcome path, an unloaded configuration means nothing is
     * scheduled.
     */
    fun scheduleMarketingNotifications() {
        val notifications =
            loadMarketingNotifications()
        if (!AppUtils.isNullOrEmpty(notifications) && (if (isConfigurationLoaded()) "1" == getConfigurationModel().basic.MARKETING_NOTIFICATIONS else false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Cretaing the notification channel object
            val mChannel = NotificationChannel(
                "1",
                "Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )

            // Registering channel with notification manager
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(mChannel)

            Logger2.info("Total notifications - " + notifications!!.size)

            for (i in notifications.indices) {
                val notification = notifications[i]
                // An entry is scheduled when it is not yet scheduled and its count differs from
                // the configured frequency. The frequency is parsed as an integer, which throws
                // NumberFormatException if it is not numeric. For example, with frequency "3" an
                // unscheduled entry with count 2 is scheduled and one with count 3 is skipped.
                if (!notification.isNotified && notification.getNoOfNotifications() != Integer.parseInt(
                        marketingNotificationsFrequency()
                    )
                ) {
                    val intent =
                        Intent(context, MarketingNotificationReceiver::class.java)
                    intent.putExtra("notification", notification)

                    // Adding the loop index keeps request codes distinct within one pass, where
                    // the millisecond clock may not advance. Without it, one entry's PendingIntent
                    // would replace another's.
                    val mPendingIntent = PendingIntent.getBroadcast(
                        context,
                        (System.currentTimeMillis() + i).toInt(), intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val alarm =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarm.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        notification.notifyWhen,
                        mPendingIntent
                    )
                    // The flag is set on the loaded copy and saved below, which keeps later calls
                    // from scheduling the same entry again.
                    notification.isNotified = true
                    Logger2.debug(
                        notification.getNoOfNotifications().toString() + " Scheduling Notification for " + notification.title + " at " + DateFormat.format(
                            "dd/MM/yyyy hh:mm:ss",
                            notification.notifyWhen
                        )
                    )
                }
            }
            // The list and its new flags must be saved before the pruning loop.
            // removeMarketingNotification reloads from preferences and would otherwise write the
            // old flags back.
            preferences.edit().putString(
                "MARKETING_NOTIFICATIONS",
                Gson().toJson(notifications)
            ).apply()
            // Removes entries that are still unscheduled and whose count has reached the
            // configured frequency. Each removal rereads and rewrites the stored list.
            for (i in notifications.indices) {
                val notification = notifications[i]
                if (!notification.isNotified && notification.getNoOfNotifications() == Integer.parseInt(
                        marketingNotificationsFrequency()
                    )
                ) {
                    removeMarketingNotification(notification.id)
                }
            }
        }
    }
}
