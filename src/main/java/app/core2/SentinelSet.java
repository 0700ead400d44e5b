package app.core2;

public final class SentinelSet {

    public final ViewHolder DEFAULT_CONFIG;
    public final ViewHolder CONFIG_ALT = ModeHolder.oneMode;
    public final ViewHolder DUPLICATE = CONFIG_ALT;
    public final ViewHolder CONFIG_CONFIG = ModeHolder.zeroMode;

    public SentinelSet() {
        // DEFAULT_CONFIG, CONFIG_ALT and DUPLICATE all end up as the same mode-1 instance.
        this.DEFAULT_CONFIG = this.CONFIG_ALT;
    }

}
