// Stand-in for a DivKit internal (DivKit is not served here): the KLog level.
package debug;

public final class DebugConfig {
    public static int level;
}
