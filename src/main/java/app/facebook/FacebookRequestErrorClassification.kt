/*
 * Holds request error codes in three groups: other, transient and login-recoverable. Each group is
 * a map from code to an optional set of subcodes. The companion lazily builds and caches one
 * default classification from fixed codes, and can also parse such a code map from JSON.
 */
package app.facebook

import org.json.JSONObject

/**
 * Holds the error codes, with their subcodes, by which request errors are classified.
 */
class FacebookRequestErrorClassification constructor(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    otherRecoveryMessage: String?,
    transientRecoveryMessage: String?,
    loginRecoverableRecoveryMessage: String?
) {

    companion object {
        /**
         * The cached default is read and written only inside the synchronized getter, so
         * concurrent first calls build it only once.
         */
        private var defaultInstance: FacebookRequestErrorClassification? = null

        @Synchronized
        fun getDefaultErrorClassification(): FacebookRequestErrorClassification {
            var instance = defaultInstance
            if (instance == null) {
                instance = buildDefault()
                defaultInstance = instance
            }
            return instance
        }

        /**
         * Builds new maps on each call, with every listed code mapped to null; all three recovery
         * messages are null.
         */
        fun buildDefault(): FacebookRequestErrorClassification {
            val otherErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null)

            val transientErrors = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null)

            return FacebookRequestErrorClassification(
                null,
                otherErrors,
                transientErrors,
                null,
                null,
                null)
        }

        /**
         * Reads an "items" array of objects that each have a "code" and optional "subcodes", and
         * returns null when items is missing or empty. Items that are not objects, or whose code
         * is missing, non-numeric or 0 (the optInt default), are skipped, as are subcodes of 0. An
         * item without subcodes maps to null, while one whose subcodes are all 0 maps to an empty
         * set, and a repeated code keeps the last item. For example,
         * {"items":[{"code":190,"subcodes":[458,0]}]} gives {190=[458]}.
         */
        fun parseErrorCodes(jsonObject: JSONObject): Map<Int, Set<Int>?>? {
            val errorData = jsonObject.optJSONArray("items")

            if (errorData == null || errorData.length() == 0) {
                return null
            }

            val pairs = HashMap<Int, Set<Int>?>()

            for (i in 0 until errorData.length()) {

                val item = errorData.optJSONObject(i)

                if (item != null) {
                    val errorCode = item.optInt("code")
                    if (errorCode != 0) {
                        val subErrorCodesJson = item.optJSONArray("subcodes")
                        var subErrorCodes: MutableSet<Int>? = null

                        if (subErrorCodesJson != null && subErrorCodesJson.length() > 0) {
                            subErrorCodes = HashSet()

                            for (j in 0 until subErrorCodesJson.length()) {
                                val subError = subErrorCodesJson.optInt(j)
                                if (subError != 0) {
                                    subErrorCodes.add(subError)
                                }
                            }
                        }

                        pairs.put(errorCode, subErrorCodes)
                    }
                }

            }

            return pairs
        }
    }
}
