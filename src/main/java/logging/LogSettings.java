package logging;

/** The debug log's settings: whether log lines are kept and shown. */
public final class LogSettings {
    private final Settings settings = new Settings();

    public Settings settings() {
        return settings;
    }

    public static final class Settings {
        public boolean enabled;
    }
}
