/*
 * Groups helpers for opening links in Custom Tabs with array and input utilities, and a set of
 * small interface callbacks, in one class. The Custom Tabs members take the app context from
 * q4.j_2.i. They return null early when i5.a_2.b reports true for this class, and hand any
 * Throwable to i5.a_2.a before returning null. fbConnectUrl builds a callback URL from the package
 * name, and getValidUrlOrDefault falls back to it. The two toArray overloads copy a collection
 * into an array while tolerating a size that changes during iteration. The companion also holds
 * several separate instances and resource attribute arrays.
 */
package app.facebook

import android.content.Intent
import android.os.IBinder
import android.util.Log
import android.view.MotionEvent
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.util.Arrays
import java.util.TreeMap

/**
 * Each override below only casts, forwards or returns a value, so one instance can be passed
 * wherever any of these interfaces is expected.
 */
class CustomTabUtils : yl.f_2<Any?, Any?>, b4.c_2<Any?, Any?>, cf.w_2.a_2<Any?, Any?>, ra.a_2<Any?, Any?>,
    ec.l_2, if_.j_2<Any?>, ma.b2_2<Any?>, cd.e<Any?> {

    /**
     * Casts the argument to cl.c0_2 and returns its j(); an argument of any other type throws
     * ClassCastException.
     */
    override fun a(value: Any?): Any? {
        return (value as cl.c0_2).j()
    }

    /**
     * Logs an error with the task's o() as the throwable when t() is false. It returns null in
     * both cases.
     */
    override fun e(task: ra.g_2<Any?>): Any? {
        if (!task.t()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.o())
        }
        return null
    }

    override fun zza(): Any? {
        ma.d2_2.b
        return ha.z8_2.w.zza().A()
    }

    /**
     * Returns null for a null binder. Otherwise it uses the binder's local interface when that is
     * already an ec.c_2, as when the service runs in the same process, and wraps the binder in
     * ec.a_2 when it is not.
     */
    override fun b(binder: IBinder?): Any? {
        ec.b_2.a
        val service: ec.c_2?
        if (binder == null) {
            service = null
        } else {
            val localInterface =
                binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService")
            service = if (localInterface is ec.c_2) localInterface else ec.a_2(binder)
        }
        return service
    }

    /**
     * Returns the resource unchanged and ignores the options.
     */
    override fun d(resource: p3.v_2<Any?>, options: n3.h_2): p3.v_2<Any?> {
        return resource
    }

    override fun h(container: cd.c_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Returns a new empty TreeMap on each call, ordered by the keys' natural order, so its keys
     * must be mutually Comparable.
     */
    override fun i(): Any? {
        return TreeMap<Any?, Any?>()
    }

    override fun k(first: Any?, second: Any?) {
        (first as cf.g_2).a(second as cf.s_2.a_2)
    }

    companion object {
        private const val CUSTOM_TAB_ACTION = "android.support.customtabs.action.CustomTabsService"

        @JvmField
        val CUSTOM_TAB_PACKAGES = arrayOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev")

        private const val CHROME_CUSTOM_TAB_SCHEME = "fbconnect"

        /**
         * INSTANCE, SHARED, DEFAULT, COMMON, PRIMARY and SECONDARY are separate objects, so
         * identity comparisons between them are false.
         */
        @JvmField
        val INSTANCE = CustomTabUtils()

        @JvmField
        val SHARED = CustomTabUtils()

        @JvmField
        val DEFAULT = CustomTabUtils()

        @JvmField
        val COMMON = CustomTabUtils()

        @JvmField
        val RIPPLE_ATTRS = intArrayOf(
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleAlpha,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleBackground,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleColor,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleDelayClick,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleDimension,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleDuration,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleFadeDuration,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleHover,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleInAdapter,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleOverlay,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_ripplePersistent,
            com.starwebindia.shubhamclassesapp.R.attr.mrl_rippleRoundedCorners
        )

        @JvmField
        val PRIMARY = CustomTabUtils()

        /**
         * toArray returns this shared zero-length array for empty input, so that case does not
         * produce a new array each time.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val REMOVED_TASK = zk.p_2("REMOVED_TASK")

        @JvmField
        val CLOSED_EMPTY = zk.p_2("CLOSED_EMPTY")

        @JvmField
        val SECONDARY = CustomTabUtils()

        @JvmField
        val COORDINATOR_LAYOUT_ATTRS = intArrayOf(com.razorpay.R.attr.keylines, com.razorpay.R.attr.statusBarBackground)

        @JvmField
        val COORDINATOR_LAYOUT_PARAMS_ATTRS = intArrayOf(
            android.R.attr.layout_gravity, com.razorpay.R.attr.layout_anchor,
            com.razorpay.R.attr.layout_anchorGravity, com.razorpay.R.attr.layout_behavior,
            com.razorpay.R.attr.layout_dodgeInsetEdges, com.razorpay.R.attr.layout_insetEdge,
            com.razorpay.R.attr.layout_keyline
        )

        @JvmStatic
        val chromePackageName: String?
            get() {
                if (i5.a_2.b(CustomTabUtils::class.java)) {
                    return null
                }

                try {
                    q4.j_2.a
                    e5.a0_2.e()

                    val context = q4.j_2.i
                    val serviceIntent = Intent(CUSTOM_TAB_ACTION)
                    val resolveInfos =
                        context.packageManager.queryIntentServices(serviceIntent, 0)
                    if (resolveInfos != null) {
                        // A set gives quick membership checks; results with a null serviceInfo are
                        // skipped.
                        val packageSet = HashSet(listOf(*CUSTOM_TAB_PACKAGES))
                        for (resolveInfo in resolveInfos) {
                            val serviceInfo = resolveInfo.serviceInfo ?: continue
                            if (packageSet.contains(serviceInfo.packageName)) {
                                return serviceInfo.packageName
                            }
                        }
                    }
                    return null
                } catch (t: Throwable) {
                    i5.a_2.a(t, CustomTabUtils::class.java)
                    return null
                }

            }

        @JvmStatic
        val fbConnectUrl: String?
            get() {
                if (i5.a_2.b(CustomTabUtils::class.java)) {
                    return null
                }

                try {
                    q4.j_2.a
                    e5.a0_2.e()
                    return CHROME_CUSTOM_TAB_SCHEME +
                            "://cct." +
                            q4.j_2.i.packageName
                } catch (t: Throwable) {
                    i5.a_2.a(t, CustomTabUtils::class.java)
                    return null
                }

            }

        /**
         * Returns url when e5.a0_2.a accepts it for the app context; otherwise it returns
         * fbConnectUrl when that is accepted, and an empty string when not. Null comes back only
         * from the i5.a_2.b guard or a thrown error, so callers must tell null apart from empty.
         */
        @JvmStatic
        fun getValidUrlOrDefault(url: String?): String? {
            if (i5.a_2.b(CustomTabUtils::class.java)) {
                return null
            }

            try {
                q4.j_2.a
                e5.a0_2.e()

                if (e5.a0_2.a(q4.j_2.i, url)) {
                    return url
                }

                e5.a0_2.e()
                return if (e5.a0_2.a(
                        q4.j_2.i,
                        fbConnectUrl
                    )
                ) {
                    fbConnectUrl
                } else {
                    ""
                }
            } catch (t: Throwable) {
                i5.a_2.a(t, CustomTabUtils::class.java)
                return null
            }

        }

        /**
         * Copies the elements into a new array sized from size(), but trusts the iterator over
         * size(). If iteration ends early the array is trimmed to the count read, and if it yields
         * more the array grows. Returns the shared EMPTY_ARRAY when size is 0 or the iterator is
         * empty.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        // next is the number of elements stored so far; when it reaches the array
                        // length, the array is full.
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection yielded more than its size: grow by about half.
                            var newSize = next * 3 + 1 ushr 1
                            // The new size is (next*3+1) ushr 1, because an infix call binds after
                            // the arithmetic: next 4 gives 6 and next 10 gives 15. When that does
                            // not exceed next, as near Int.MAX_VALUE, the size is capped at
                            // 2147483645. OutOfMemoryError is thrown if next has already reached
                            // that cap.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator yielded fewer elements than size(), so the array is
                            // trimmed to exactly next.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        /**
         * Fills the given array when it has at least size slots, or else a new array of the same
         * component type. As Collection.toArray(T[]) does, it writes null just after the last
         * element when the caller's array is longer. For example, a 5-slot array and 3 elements
         * give array[3] = null, and the same array is returned.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            // For an empty collection only slot 0 is cleared, which marks the end for callers that
            // scan for null.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Reflection keeps the caller's component type, so the result can be cast
                        // back to the caller's array type.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection yielded more than its size: grow by about half.
                            var newSize = next * 3 + 1 ushr 1
                            // Growth and cap match the first overload; once copied, result is no
                            // longer the caller's array.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array was used, the terminating null goes right
                            // after the last element and that array is returned. A grown copy is
                            // trimmed to next instead.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // Reached when size() was nonzero but the iterator was empty; the array is treated
                // as for an empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source. For example, 0x1002
            // tested against an event source of 0x1002 is true, but against 0x0002 it is false.
            return (event.source and source) == source
        }

        // Maps 0..4 to 1..5; anything else to 0.
        @JvmStatic
        fun toOneBasedValue(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }
    }
}
