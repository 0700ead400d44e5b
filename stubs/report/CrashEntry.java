// Stand-in for kotlinx.serialization's a serialization strategy under its recovered name, used as a type only.
package report;

public interface CrashEntry {}
