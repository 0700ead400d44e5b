/*
 * Groups references to the ModeHolder instances: CONFIG_ALT, DUPLICATE and DEFAULT_CONFIG all
 * point at oneMode, and CONFIG_CONFIG points at zeroMode.
 */
package app.core2;

public final class SentinelSet {

    public final SharedCallbacks DEFAULT_CONFIG;
    public final SharedCallbacks CONFIG_ALT = ModeHolder.oneMode;
    public final SharedCallbacks DUPLICATE = CONFIG_ALT;
    public final SharedCallbacks CONFIG_CONFIG = ModeHolder.zeroMode;

    public SentinelSet() {
        this.DEFAULT_CONFIG = this.CONFIG_ALT;
    }

}
