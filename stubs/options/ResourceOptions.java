// Stand-in for a library store type (unidentified; used as a type only).
package options;

public interface ResourceOptions {}
