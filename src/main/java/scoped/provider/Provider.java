/*
 * Marker subtype of InstanceProvider and the type ScopedProvider.of accepts for wrapping.
 */
package scoped.provider;

import inject.InstanceProvider;

public interface Provider  extends InstanceProvider { }
