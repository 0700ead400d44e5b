// Stand-in for Play Core's task OnSuccessListener under its R8 name.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
