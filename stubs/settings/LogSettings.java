// Stand-in for kotlinx.serialization's SerializersModule under its recovered name, used as a type only.
package settings;

public interface LogSettings {}
