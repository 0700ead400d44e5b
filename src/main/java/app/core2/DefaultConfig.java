/*
 * Empty ConfigSource implementation that carries only the inherited defaultConfig constant.
 */
package app.core2;

public final class DefaultConfig implements ConfigSource {
}
