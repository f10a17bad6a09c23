/*
 * Two mutable static switches with no logic of their own: secureScreen takes Constant.isSecure
 * when the class first loads, and secureScreenOverride starts false.
 */
package config;

import app.config.Constant;

/**
 * Screen switches read when a screen with class videos opens: secureScreen follows the build's
 * switch (Constant.isSecure), and secureScreenOverride keeps the screen secure even where the
 * build leaves it off. Either one marks the window secure, so screenshots and recordings are
 * blocked.
 */
public final class AppFlags {
    public static boolean secureScreen = Constant.isSecure;
    public static boolean secureScreenOverride;

    private AppFlags() {
    }
}
