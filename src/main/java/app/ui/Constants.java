/*
 * Keeps the shared error text; the private constructor prevents instances.
 */
package app.ui;

/**
 * Fixed texts the content screens show.
 */
public final class Constants {
    public static final String SOMETHING_WENT_WRONG = "Something went wrong";

    private Constants() {
    }
}
