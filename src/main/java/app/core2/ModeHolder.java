package app.core2;

public final class ModeHolder {

    /**
     * Shared instances for modes 0 and 1; SentinelSet refers to these same objects.
     */
    public static final ViewHolder zeroMode = new ViewHolder(0);
    public static final ViewHolder oneMode = new ViewHolder(1);

}
