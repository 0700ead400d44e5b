// Stand-in for a Play services success/failure listener pair (renamed library interface).
package app.tasks;

public interface Callback {
    void onError(Exception e);

    void onSuccess(Object result);
}
