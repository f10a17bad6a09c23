/** Stand-in: firebase-crashlytics (not served) internal report coordinator that app/ui/CallbackDispatcher (kind 13) names under this name and hands its send results to. Only the members called. */
package crashreports;

public final class ReportSender {
}
