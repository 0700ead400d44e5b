package callback;

/** What a CustomSnackbar's action does when it is tapped. */
public interface ActionCallback {
    void onAction();
}
