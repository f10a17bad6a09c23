/*
 * Static predicates that return false, rather than throw, on null input. Every check trims first,
 * so surrounding spaces never count.
 */
package validation;

import android.util.Patterns;

/**
 * Checks of the sign-up form fields.
 */
public final class InputValidator {
    private InputValidator() {
    }

    /** Some text other than spaces. */
    public static boolean isValidText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        // isValidText runs first, so a null email never reaches trim.
        return isValidText(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Ten digits, the form of an Indian mobile number without its country code. */
    public static boolean isValidPhone(String phone) {
        // Example: " 0123456789 " passes after trimming, while "+910123456789" and "01234-56789"
        // fail.
        return phone != null && phone.trim().matches("[0-9]{10}");
    }

    /** A name: some text other than spaces. */
    public static boolean isValidName(String name) {
        return isValidText(name);
    }

    /** Some text other than spaces. */
    public static boolean isNotEmpty(String text) {
        return isValidText(text);
    }

    /** A mobile number, as isValidPhone checks it. */
    public static boolean isValidMobile(String mobile) {
        return isValidPhone(mobile);
    }
}
