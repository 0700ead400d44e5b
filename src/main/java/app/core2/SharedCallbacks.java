/*
 * Implements many unrelated callback interfaces in one class. The int given to the constructor
 * selects the behaviour of methods that have several branches, while the other methods act the
 * same for every instance. ModeHolder keeps two shared instances, built with 0 and 1. Branches
 * cast their argument to the type they need, so an instance must be built with the value that
 * matches its use.
 */
package app.core2;

import app.listeners.Listener;
import app.listeners.ResultCallback;

import app.checks.Checker;
import app.checks.Matcher;
import app.checks.Predicate;

import app.results.ResultSource;

import app.tasks.Callback;
import app.tasks.TaskListener;
import app.tasks.TaskResult;

import app.validation.Validator;

import app.records.RecordFactory;
import app.errors.ErrorHandler;
import app.errors.ExceptionWrapper;

import app.graphics.InsetsCompat;
import app.views.DialogViews;

import app.handlers.Handler2;

import app.convert.Converter;

import widget.InsetsListener;
import widget.WindowInsetsCompat;

import app.prefs.AppPrefs;

import com.google.android.material.textfield.w_2;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.C2_2;
import io.appmetrica.analytics.impl.h2_2;
import io.appmetrica.analytics.impl.hm;
import io.appmetrica.analytics.impl.m6_2;
import io.appmetrica.analytics.impl.vn;
import io.appmetrica.analytics.impl.yn;

import android.app.Activity;
import android.app.ActivityManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SharedCallbacks implements
        ResultSource, w_2, Handler2,
        InsetsListener,
        Callback, Checker,
        Matcher, Validator,
        Predicate, TaskListener,
        yn, ErrorHandler,
        m6_2, FunctionWithThrowable,
        Listener, ResultCallback{

    /**
     * Values read in the code shown are 8 in handleException, 5, 6, 10 and 11 in isNonEmpty, and
     * 24 and 26 in apply; any other value takes the default branch.
     */
    public final int switchField;

    public SharedCallbacks(int switchField) {
        this.switchField = switchField;
    }


    @Override
    public void handleException(ExceptionWrapper exceptionWrapper) {
        // Only 8 rethrows the wrapper; every other value swallows it.
        switch (this.switchField) {
            case 8:
                throw exceptionWrapper;
            default:
                return;
        }
    }
    @Override
    public boolean isValid(List list) {
        return true;
    }
    @Override
    public boolean isNonEmpty(Object obj) {
        // 10, 11 and the default accept only a non-empty string and throw on null. 6 casts first,
        // so a non-String throws but null passes. 5 accepts anything.
        switch (this.switchField) {
            case 10:
                return !((String) obj).isEmpty();
            case 6: {
                String s = (String) obj;
                return true;
            }
            case 11:
                return ((String) obj).length() > 0;
            case 5: {
                return true;
            }
            default:
                return ((String) obj).length() > 0;
        }
    }
    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onSuccess(Object obj) {
        ((Integer) obj).intValue();
    }

    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        return vn.a(first, second);
    }
    @Override
    public void onToggle(boolean checked) {
    }

    @Override
    public Object get() {

        // The interface constant exists once, so every instance returns the same DialogViews.
        return Settings.DEFAULT_EDGE_ENTRY;
    }

    @Override
    public WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        // Makes the insets for the type mask given to getInsets the view's padding, replacing
        // whatever padding it had.
        InsetsCompat bars = insets.impl.getInsets(143);
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onComplete(TaskResult task) {
        // Sets the flag whatever the task's outcome, since the task argument is never read.
        AppPrefs.getInstance().saveBoolean("PREF_RATE_SHOWED", true);
    }


    @Override
    public boolean a(Throwable th) {
        return h2_2.a(th);
    }


    private final void ignoreError(ExceptionWrapper t) {
    }

    @Override
    public Object apply(Object arg) {
        SQLiteDatabase it;
        switch (this.switchField) {
            case 24:

                it = (SQLiteDatabase) arg;
                // Under 24 the argument must be an open database; the join keeps transport
                // contexts that have at least one event, and distinct gives each such context a
                // single row.
                Cursor cursorRawQuery = it.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursorRawQuery.moveToNext()) {
                        DialogViews builder = RecordFactory.builder();
                        builder.setBackendName(cursorRawQuery.getString(1));
                        builder.priority = Converter.toPriority(cursorRawQuery.getInt(2));
                        // Columns 1 to 3 follow the SELECT order; column 3 holds extras as Base64
                        // text, and a NULL there leaves extras null.
                        String string = cursorRawQuery.getString(3);
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // Runs even when building a record or decoding throws.
                    cursorRawQuery.close();
                }


                // 26 expects an ActivityManager and any other value an Activity.
                case 26:
                        return C2_2.b((ActivityManager) arg);
            default:
                return hm.b((Activity) arg);
        }
    }


    @Override
    public int maxPriority() {
        return Integer.MAX_VALUE;
    }
}
