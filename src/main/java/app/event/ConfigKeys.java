/*
 * Holds the static ConfigKey constants the measurement code passes to ConfigFlags. Because
 * ConfigFlags answers every typed lookup with the key's default, the second constructor argument
 * of each constant is the value that setting effectively has.
 */
package app.event;

/**
 * The configuration settings the measurement code reads. The test flags and the feature-rollout
 * switch carry the measurement library's names; the other three are this code's own labels.
 */
public final class ConfigKeys {
    public static final ConfigKey<Long> longKey = new ConfigKey<>("measurement.test.long_flag", -1L);
    public static final ConfigKey<String> KEY = new ConfigKey<>("measurement.test.string_flag", "---");
    public static final ConfigKey<Integer> sessionKey = new ConfigKey<>("measurement.test.int_flag", -2);
    /** Whether feature rollouts are on; a rollout needs the remote-config library present. */
    public static final ConfigKey<Boolean> remoteConfigKey =
            new ConfigKey<>("measurement.client.firebase_feature_rollout.v1.enable", true);
    /** Whether config snapshots are kept for each app. */
    public static final ConfigKey<Boolean> snapshotKey = new ConfigKey<>("snapshot", false);
    /** Whether stored consent wins over the consent given at initialization. */
    public static final ConfigKey<Boolean> consentKey = new ConfigKey<>("consent", false);
    /** Whether conditional user properties drop their origin. */
    public static final ConfigKey<Boolean> conditionalKey = new ConfigKey<>("conditional", false);

    /**
     * Private, so this holder of constants cannot be instantiated.
     */
    private ConfigKeys() {
    }
}
