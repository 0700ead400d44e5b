/*
 * Holds one immutable snapshot of a session's app version, session identifier, process, outcome
 * status and background flag, with a toString that prints the status by name.
 */
package app.session

/**
 * High-level state of the application session
 * This class is immutable.
 */
data class SessionState(
    val versionCode: Long,
    val versionName: String,
    val sessionUuid: String,
    val processName: String?,
    /** 1 = BLANK, 2 = CRASH, 3 = ANR, 4 = NATIVE. */
    val status: Int,
    val isInBackground: Boolean,
) {
    /**
     * Status values outside 1 to 4, such as 0, print as the text null rather than as a number.
     */
    override fun toString(): String =
        "SessionState(versionCode=$versionCode, versionName=$versionName, sessionUuid=$sessionUuid, " +
            "processName=$processName, status=" +
            when (status) {
                1 -> "BLANK"
                2 -> "CRASH"
                3 -> "ANR"
                4 -> "NATIVE"
                else -> "null"
            } +
            ", isInBackground=$isInBackground)"
}
