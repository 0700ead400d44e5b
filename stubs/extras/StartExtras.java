// Stand-in for a WorkManager internal under its R8 or recovered name (not public): only what TaskRunnable reaches.
package extras;

public class StartExtras {
}
