// Stand-in for a Play services AIDL interface (library internal), used as a type only.
package app.binder;

public interface BinderInterface {}
