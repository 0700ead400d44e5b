/*
 * A RelativeLayout that inflates custom_snackbar into itself and keeps its message and action
 * TextViews so callers can set their text directly. An ActionCallback is attached by wrapping it
 * in an ActionClickListener set on the action view.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import adapter.ActionClickListener;

import callback.ActionCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.quavilio.skin_pack_for_mcpe.R;

public class CustomSnackbar extends RelativeLayout {

    public final TextView messageView;
    public final TextView actionView;

    public static final int DEFAULT_STYLE = 0;

    public CustomSnackbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The three-argument inflate attaches the layout to this view, so the findViewById lookups
        // below must come after it.
        inflate(context, R.layout.custom_snackbar, this);
        this.messageView = findViewById(R.id.message);
        this.actionView = findViewById(R.id.action);
    }

    /**
     * This overloads View's setOnClickListener rather than overriding it, so the listener is set
     * on actionView only and not on the snackbar as a whole.
     */
    public void setOnClickListener(ActionCallback callback) {
        actionView.setOnClickListener(new ActionClickListener(2, callback));
    }
}
