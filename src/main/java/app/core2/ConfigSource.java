/*
 * Interface whose one member is a constant pointing at the shared Providers instance.
 */
package app.core2;

public interface ConfigSource {

    Providers defaultConfig = Providers.INSTANCE;


}
