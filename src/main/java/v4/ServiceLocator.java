package v4;

import logging.LogSettings;

/** Process-wide services. */
public final class ServiceLocator {
    public static final LogSettings logSettings = new LogSettings();

    private ServiceLocator() {
    }
}
