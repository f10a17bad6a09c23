package app.measurement;

/** One item of an event batch. */
public final class PdfDownloadConfig {
}
