/*
 * Runs one of many unrelated deferred jobs from a single Runnable class, chosen by an integer type
 * code fixed at construction. Three untyped slots, payload, source and target, carry each job's
 * inputs, and their meaning changes with the code. run() casts each slot to whatever the chosen
 * branch expects, so a slot holding the wrong type fails with ClassCastException only when the job
 * runs, not when it is built. The typed constructors fix the code for types 1, 2, 4, 8 and 15,
 * while the generic constructors accept any code and leave the caller to fill the slots to match.
 * Branches cover WorkManager work startup and result handling, constraint-proxy toggling,
 * consent-form actions and preloading, ad-view and overlay calls, and asset-pack status reporting.
 */
package app.tasks;

import app.timeout.RequestOutcome;

import consent.ActionCall;
import consent.ActionHandler;
import consent.CachedProvider;
import consent.ConsentModule;
import consent.FormCache;
import consent.FormComponent;
import consent.FormResources;
import consent.GalleryCodec;
import consent.LoadedForm;
import consent.MainThread;

import widget.ViewAnimationListener;
import widget.ViewHelper;

import binding.LinearLayoutBinding;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.work.ListenableWorker;
import androidx.work.n_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.internal.ads.DF;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.Fu;
import com.google.android.gms.internal.ads.KF;
import com.google.android.gms.internal.ads.KH;
import com.google.android.gms.internal.ads.ME;
import com.google.android.gms.internal.ads.NH;
import com.google.android.gms.internal.ads.Ne;
import com.google.android.gms.internal.ads.Nw;
import com.google.android.gms.internal.ads.RH;
import com.google.android.gms.internal.ads.Ri;
import com.google.android.gms.internal.ads.Se;
import com.google.android.gms.internal.ads.TF;
import com.google.android.gms.internal.ads.TG;
import com.google.android.gms.internal.ads.Tm;
import com.google.android.gms.internal.ads.VF;
import com.google.android.gms.internal.ads.Ws;
import com.google.android.gms.internal.ads.YF;
import com.google.android.gms.internal.ads.Yx;
import com.google.android.gms.internal.ads.aG;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.cF;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.fv;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.iw;
import com.google.android.gms.internal.ads.jt;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.lv;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.rv;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.u3;
import com.google.android.gms.internal.ads.v9;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.ads.x_2;
import com.google.android.gms.internal.ads.yo;
import com.google.android.play.core.assetpacks.V_2;
import com.google.android.play.core.assetpacks.X_2;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetDeliveryService;
import com.google.android.play.core.assetpacks.s_2;
import com.google.android.play.core.assetpacks.AssetPackStates;

import render.RenderTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import model.TextItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.PackageHelper;
import app.dispatch.RecyclerHolder;
import app.core.MultiListener;
import ui.DismissRunnable;
import component.AppComponent;
import text.FileNameBuilder;
import extras.PickerBinding;
import extras.StartExtras;
import callbacks.DismissCallback;
import futures.ResultFuture;
import androidx.work.impl.model.WorkSpec;
import constraints.ConstraintScheduler;
import runner.PostedRunnable;
import async.BackgroundCall;
import async.ResultConsumer;
import display.RenderDispatcher;
import concurrent.ListenableResult;
import completion.CompletionSource;
import completion.CompletionTask;
import errors.PackException;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): codes 0 through 26 each have their own case, and every other
     * value falls into the default branch, which builds asset-pack states.
     */
    public final int taskType;
    /**
     * These slots are public and untyped; which class each must hold depends on taskType, e.g. for
     * code 6 target is the background call, payload the consumer of its result and source the
     * Handler that receives it.
     */
    public Object payload;
    public Object source;
    public Object target;

    /**
     * Leaves all three slots null, so the caller must fill them before run() for any branch that
     * reads them; most branches dereference their slots without a null check, code 13 and code 19
     * being the ones that accept a null source.
     */
    public TaskRunnable(int type) {
        this.taskType = type;
    }

    /**
     * Generic form that stores each argument in the slot of the same name, with any type code.
     */
    public TaskRunnable(Object target, Object payload, Object source, int type) {
        this.taskType = type;
        this.target = target;
        this.payload = payload;
        this.source = source;
    }

    /**
     * Same slots as the four-argument form but rotated: the first argument lands in source and the
     * third in payload, while target is unchanged; the boolean only selects this overload and is
     * not stored.
     */
    public TaskRunnable(Object payload, Object target, Object source, int type, boolean overloadMarker) {
        this.taskType = type;
        this.source = payload;
        this.target = target;
        this.payload = source;
    }

    /**
     * For code 15: source is the object whose q field receives the error, payload the "what" value
     * and target the "extra" value.
     */
    public TaskRunnable(Ne source, String payload, String target) {
        this.taskType = 15;
        this.payload = payload;
        this.target = target;
        this.source = source;
    }

    /**
     * For code 4: the action name, its raw JSON argument text, and the handlers tried in array
     * order.
     */
    public TaskRunnable(String payload, String target, ActionHandler[] source) {
        this.taskType = 4;
        this.payload = payload;
        this.target = target;
        this.source = source;
    }

    /**
     * For code 1: the runner whose worker is started, the prerequisite future to wait on, and the
     * future that receives either the worker's own future or the failure.
     */
    public TaskRunnable(WorkerRunner payload, ResultFuture source, ResultFuture target) {
        this.taskType = 1;
        this.payload = payload;
        this.source = source;
        this.target = target;
    }

    /**
     * For code 2: the runner to finish, the future holding the worker result, and a description
     * used only in failure logs.
     */
    public TaskRunnable(WorkerRunner target, ResultFuture source, String payload) {
        this.taskType = 2;
        this.target = target;
        this.source = source;
        this.payload = payload;
    }

    /**
     * For code 8: the view, the component attached to it and the animator started afterwards.
     */
    public TaskRunnable(View target, ViewAnimationListener listener, AppComponent payload, ValueAnimator source) {
        this.taskType = 8;
        this.target = target;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Starts as true, so if get() is interrupted or the future fails, the callback
                // still runs and reports true for this name; get() blocks this thread until the
                // future completes.
                boolean fail = true;
                try {
                    fail = (Boolean) ((ResultFuture) this.source).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                TaskDispatcher callback = (TaskDispatcher) this.target;
                String name = (String) this.payload;
                callback.onResult(name, fail);
                return;
            }
            case 1: {
                ResultFuture d = (ResultFuture) this.target;
                WorkerRunner o = (WorkerRunner) this.payload;
                try {
                    // Wait for the prerequisites to finish.
                    ((ResultFuture) this.source).get();
                    String format = "Starting work for ";
                    n_2.e().c(WorkerRunner.TAG, format + o.spec.workerClassName);
                    // o.future is assigned before setFuture, so the runner already holds the
                    // worker's future when d is linked to it.
                    d.setFuture(o.future = o.worker.startWork());
                } catch (Throwable e) {
                    // Any Throwable, whether from the prerequisite wait or from startWork(), is
                    // routed into d rather than escaping to the executor, so whoever waits on d
                    // sees the failure.
                    d.setException(e);
                }
                return;
            }
            case 2: {
                ResultFuture j = (ResultFuture) this.source;
                String description = (String) this.payload;
                WorkerRunner k = (WorkerRunner) this.target;
                try {
                    ListenableWorker.Result result = (ListenableWorker.Result) j.get();
                    // A null result is logged and returns without storing anything, leaving
                    // k.result as it was; the finally block still runs k.finish() on this path.
                    if (result == null) {
                        n_2.e().d(WorkerRunner.TAG, k.spec.workerClassName + " returned a null result. Treating it as a failure.");
                        return;
                    }
                    n_2.e().c(WorkerRunner.TAG, String.format("%s returned a %s result.", k.spec.workerClassName, result));
                    k.result = result;
                    return;
                } catch (CancellationException e) {
                    n_2.e().f(WorkerRunner.TAG, description + " was cancelled", e);
                } catch (InterruptedException | ExecutionException e) {
                    n_2.e().d(WorkerRunner.TAG, description + " failed because it threw an exception/error", e);
                } finally {
                    // Runs after every outcome, including the early returns inside the try, so the
                    // runner is finished exactly once per run of this branch.
                    k.finish();
                }
                return;
            }
            case 3: {
                BroadcastReceiver.PendingResult goAsync = (BroadcastReceiver.PendingResult) this.source;
                Context applicationContext = (Context) this.payload;
                Intent intent = (Intent) this.target;
                // The pending broadcast result is finished in the finally block even if a
                // component toggle throws, which ends the receiver's asynchronous work either way.
                try {
                    // A missing extra reads as false and disables that proxy: an intent carrying
                    // only KEY_NETWORK_STATE_PROXY_ENABLED=true enables NetworkStateProxy and
                    // disables the other three.
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    n_2.e().c(androidx.work.Logger.tagWithPrefix("ConstrntProxyUpdtRecvr"), "Updating proxies: " + "BatteryNotLowProxy enabled (" + booleanExtra + "), " + "BatteryChargingProxy enabled (" + booleanExtra2 + "), " + "StorageNotLowProxy (" + booleanExtra3 + "), " + "NetworkStateProxy enabled (" + booleanExtra4 + ")");
                    PackageHelper.setComponentEnabled(applicationContext, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", booleanExtra);
                    PackageHelper.setComponentEnabled(applicationContext, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", booleanExtra2);
                    PackageHelper.setComponentEnabled(applicationContext, "androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", booleanExtra3);
                    PackageHelper.setComponentEnabled(applicationContext, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", booleanExtra4);
                    return;
                } finally {
                    goAsync.finish();
                }
            }
            case 4: {
                JSONObject argsJson;
                String actionName = (String) this.payload;
                String failPrefix = "Failed to run Action[";
                String suffix = "]: ";
                // A null or empty name stops the action before any handler is called.
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                // The name is lowercased once, so every log line and handler call sees the same
                // form, e.g. "Dismiss" and "dismiss" reach handlers identically.
                String lowerCase = actionName.toLowerCase();
                String args = (String) this.target;
                String tag = "UserMessagingPlatform";
                // Missing args become an empty JSON object rather than an error; args that fail to
                // parse end the action with a log line and no handler is called.
                if (TextUtils.isEmpty(args)) {
                    argsJson = new JSONObject();
                } else {
                    try {
                        argsJson = new JSONObject(args);
                    } catch (JSONException unused) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Action[");
                        sb.append(lowerCase);
                        sb.append("]: failed to parse args: ");
                        sb.append(args);
                        Log.d(tag, sb.toString());
                        return;
                    }
                }
                String argsText = argsJson.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Action[");
                sb2.append(lowerCase);
                sb2.append("]: ");
                sb2.append(argsText);
                Log.d(tag, sb2.toString());
                // Each handler's call is submitted to that handler's own executor and then awaited
                // before the next handler starts, so this thread blocks per handler. The first
                // handler returning true ends the action; false or an exception moves on to the
                // next, and if none returns true the loop ends without further logging.
                for (int i = 0; i < ((ActionHandler[]) this.source).length; i++) {
                    FutureTask futureTask = new FutureTask(new ActionCall(((ActionHandler[]) this.source)[i], lowerCase, argsJson, 0));
                    ((ActionHandler[]) this.source)[i].executor().execute(futureTask);
                    try {
                        if (((Boolean) futureTask.get()).booleanValue()) {
                            return;
                        }
                    } catch (ExecutionException e) {
                        // Logs the cause thrown inside the handler rather than the
                        // ExecutionException wrapper; the loop then continues with the next
                        // handler.
                        Log.d(tag, FileNameBuilder.concat(failPrefix, lowerCase, suffix), e.getCause());
                    } catch (InterruptedException e2) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("Thread interrupted for Action[");
                        sb4.append(lowerCase);
                        sb4.append("]: ");
                        Log.d(tag, sb4.toString(), e2);
                    }
                }
                return;
            }
            case 5: {
                ConsentModule module = (ConsentModule) this.target;
                DismissCallback dismissCallback = (DismissCallback) this.payload;
                ((Handler) module.handler).post(new DismissRunnable(3, dismissCallback));
                // For status 2 nothing more happens; any other status tries to build, preload and
                // cache a form.
                if (((RequestOutcome) this.source).status != 2) {
                    FormCache formCache = (FormCache) module.formCache;
                    FormResources resources = (FormResources) formCache.resources.get();
                    // Without resources no form is built and the branch ends after the error log.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        FormComponent formComponent = (FormComponent) formCache.componentProvider.get();
                        ConsentModule parent = formComponent.module;
                        GalleryCodec m = (GalleryCodec) parent.handler;
                        CachedProvider listenerProvider = CachedProvider.of(new MultiListener(3, m));
                        GalleryCodec galleryCodec = new GalleryCodec(resources);
                        // Its delegate is set once the form provider below exists.
                        RecyclerHolder holder = new RecyclerHolder(5);
                        GalleryCodec galleryCodec2;
                        CachedProvider executorProvider;
                        // Built with holder while holder still has no delegate; the binding feeds
                        // appComponent, which feeds formProvider, so the chain refers back to
                        // holder before holder can point at formProvider.
                        LinearLayoutBinding binding = new LinearLayoutBinding(galleryCodec2 = (GalleryCodec) parent.handler, listenerProvider, (CachedProvider) parent.settingsProvider, (AppComponent) parent.appComponent, holder, executorProvider = (CachedProvider) parent.executorProvider, 3);
                        AppComponent appComponent = new AppComponent(listenerProvider, 4, binding);
                        CachedProvider formProvider = CachedProvider.of(new LinearLayoutBinding(galleryCodec2, (CachedProvider) parent.requestProvider, listenerProvider, executorProvider, galleryCodec, appComponent, 2));
                        // holder may receive its delegate only once; if a target were already
                        // present the branch throws IllegalStateException instead of replacing it.
                        if (((CachedProvider) holder.target) == null) {
                            holder.target = formProvider;
                            // provide() resolves through formProvider; the form is flagged
                            // preloaded and handed to the cache on the main thread through
                            // PostedRunnable code 5.
                            LoadedForm form = (LoadedForm) holder.provide();
                            form.preloaded = true;
                            MainThread.handler.post(new PostedRunnable(formCache, 5, form));
                            return;
                        }
                        throw new IllegalStateException();
                    }
                }
                return;
            }
            case 6: {
                Object result = null;
                try {
                    // Any exception from call() is discarded and the consumer receives null, so it
                    // cannot tell a failure from a genuine null result.
                    result = ((BackgroundCall) this.target).call();
                } catch (Exception unused) {
                }
                PostedRunnable posted = new PostedRunnable((ResultConsumer) this.payload, 8, result);
                ((Handler) this.source).post(posted);
                return;
            }
            case 7: {
                // An id with no stored spec ends the branch without any change.
                WorkSpec spec = ((WorkDatabase) this.target).workSpecDao().getWorkSpec((String) this.payload);
                if (spec != null) {
                    // Specs without constraints are not added to the scheduler's tracking here.
                    if (spec.hasConstraints()) {
                        Object lock = ((ConstraintScheduler) this.source).lock;
                        // The map insert, list append and tracker update happen under the
                        // scheduler's lock, so code holding that lock sees all three together; the
                        // tracker receives the whole list, not just the new spec.
                        synchronized (lock) {
                            ((ConstraintScheduler) this.source).specsById.put((String) this.payload, spec);
                            ((ConstraintScheduler) this.source).specs.add(spec);
                            ConstraintScheduler scheduler = (ConstraintScheduler) this.source;
                            scheduler.tracker.update(scheduler.specs);
                        }
                    }
                    return;
                }
                return;
            }
            case 8:
                ViewHelper.attach((View) this.target, (AppComponent) this.payload);
                ((ValueAnimator) this.source).start();
                return;
            case 9:
                ((TaskManager) this.target).processor.startWork((String) this.payload, (StartExtras) this.source);
                return;
            case 10:
                androidx.appcompat.app.h.b(((androidx.appcompat.app.h) this.source).e, (View) this.target, (View) this.payload);
                return;
            case 11: {
                RenderDispatcher dispatcher = (RenderDispatcher) this.target;
                // Only the item's text field is passed to the dispatcher.
                String text = ((TextItem) this.payload).text;
                RenderTarget renderTarget = (RenderTarget) this.source;
                dispatcher.render(renderTarget, text);
                return;
            }
            case 12: {
                x_2 z = (x_2) this.target;
                int i2 = cr.a;
                aG aGVar = z.b.b.r;
                VF vf = aGVar.i();
                // Same sequence as code 24, differing only in the numeric code passed to f and the
                // wrapper type built around payload and source.
                aGVar.f(vf, 1017, new iw(vf, (u0_2) this.payload, (cF) this.source));
                return;
            }
            case 13: {
                ((p3_2) this.target).zzw();
                t3_2 response = (t3_2) this.payload;
                u3 error = response.c;
                if (error == null) {
                    ((p3_2) this.target).zzo(response.a);
                } else {
                    ((p3_2) this.target).zzn(error);
                }
                // response.d picks the "intermediate-response" label over "done".
                if (response.d) {
                    ((p3_2) this.target).zzm("intermediate-response");
                } else {
                    ((p3_2) this.target).zzp("done");
                }
                // The callback is optional; a null source skips it.
                Yx callback = (Yx) this.source;
                if (callback != null) {
                    callback.run();
                    return;
                }
                return;
            }
            case 14: {
                zzby zzby = (zzby) this.payload;
                AdManagerAdView adManagerAdView = (AdManagerAdView) this.target;
                // Only when zzb accepts the payload is the listener told the view loaded;
                // otherwise "Could not bind." is logged and the listener is not called.
                if (adManagerAdView.zzb(zzby)) {
                    v9 listener = (v9) this.source;
                    listener.b.onAdManagerAdViewLoaded(adManagerAdView);
                } else {
                    zzm.zzj("Could not bind.");
                }
                return;
            }
            case 15: {
                Se se = ((Ne) this.source).q;
                // A null q drops the error; otherwise two key/value pairs are passed: "what" to
                // payload and "extra" to target.
                if (se != null) {
                    se.c("error", "what", (String) this.payload, "extra", (String) this.target);
                    return;
                }
                return;
            }
            case 16:
                ((ag) this.target).U((String) this.payload, (ValueCallback) this.source);
                return;
            case 17: {
                ContentValues contentValues = new ContentValues();
                // Sets event_state to 1 on rows whose gws_query_id equals payload; if no row
                // matches, the update changes nothing and yo.c still runs with the database.
                contentValues.put("event_state", Integer.valueOf(1));
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{(String) this.payload});
                yo.c(database, (zzr) this.source);
                return;
            }
            case 18: {
                kp loader = (kp) this.target;
                ks config = (ks) this.source;
                // config.R is passed with TimeUnit.SECONDS, so that value counts seconds; the
                // listener for the returned result is registered with loader.c.
                ListenableResult c = Fu.c0(loader.b.a((ps) this.payload, config), config.R, TimeUnit.SECONDS, loader.e);
                Tm tm = new Tm(5, loader);
                c.addListener(new Yx(c, 0, tm), loader.c);
                return;
            }
            case 19: {
                Dt dt = (Dt) this.target;
                jt s = Ws.h(dt.a, 14);
                s.zzi();
                s.s(dt.c.zza((String) this.payload));
                nt tracker = (nt) this.source;
                // Without a tracker the built value goes straight to dt.d.b; with one, the tracker
                // receives s and then h() is called.
                if (tracker == null) {
                    dt.d.b(s.zzm());
                } else {
                    tracker.a(s);
                    tracker.h();
                }
                return;
            }
            case 20: {
                fv request = (fv) this.payload;
                rv listener = (rv) this.source;
                ov overlay = (ov) this.target;
                String callerPackage = overlay.b;
                try {
                    ev service = (ev) overlay.a.k;
                    // With no service bound, nothing is sent and the listener is never handed on.
                    if (service != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", callerPackage);
                        ov.b(request.a, new lv(6, bundle));
                        ov.b(request.b, new lv(7, bundle));
                        nv callback = new nv(overlay, listener);
                        o5_2 binder = (cv) service;
                        // The parcel holds the bundle and then the callback; a Parcel is read in
                        // the order written, so the receiving side depends on this order, and
                        // transaction code 2 is used here against 1 in code 21.
                        Parcel parcel = binder.zza();
                        q5_2.c(parcel, bundle);
                        q5_2.e(parcel, callback);
                        binder.zzdd(2, parcel);
                    }
                    return;
                } catch (RemoteException e) {
                    ov.c.c(e, "dismiss overlay display from: %s", callerPackage);
                    return;
                }
            }
            case 21: {
                pv request = (pv) this.payload;
                rv listener = (rv) this.source;
                ov overlay = (ov) this.target;
                String callerPackage = overlay.b;
                try {
                    ev service = (ev) overlay.a.k;
                    if (service != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", callerPackage);
                        bundle.putBinder("windowToken", ((hv) request).a);
                        ov.b(((hv) request).f, new lv(8, bundle));
                        bundle.putInt("layoutGravity", ((hv) request).c);
                        bundle.putFloat("layoutVerticalMargin", ((hv) request).d);
                        // Display and trigger modes are fixed at 0 and stableSessionToken at true,
                        // whatever the request holds.
                        bundle.putInt("displayMode", 0);
                        bundle.putInt("triggerMode", 0);
                        bundle.putInt("windowWidthPx", ((hv) request).e);
                        ov.b(null, new lv(1, bundle));
                        ov.b(null, new lv(2, bundle));
                        ov.b(((hv) request).b, new lv(3, bundle));
                        ov.b(null, new lv(4, bundle));
                        bundle.putBoolean("stableSessionToken", true);
                        nv callback = new nv(overlay, listener);
                        o5_2 binder = (cv) service;
                        Parcel parcel = binder.zza();
                        // Unlike code 20, the caller package string is written ahead of the
                        // bundle, so this transaction's layout is string, bundle, callback.
                        parcel.writeString(callerPackage);
                        q5_2.c(parcel, bundle);
                        q5_2.e(parcel, callback);
                        binder.zzdd(1, parcel);
                    }
                    return;
                } catch (RemoteException e) {
                    ov.c.c(e, "show overlay display from: %s", callerPackage);
                    return;
                }
            }
            case 22: {
                DF df = (DF) this.target;
                // getClass() throws NullPointerException on a null reference, so these calls stop
                // the branch before ri.c or any other field below is changed.
                df.getClass();
                Nw g2 = ((tw) this.payload).g();
                aG owner = df.c;
                TF tf = owner.h;
                tf.getClass();
                Ri ri = owner.e;
                ri.getClass();
                ri.c = ww.m(g2);
                // An empty list still updates ri.c but leaves ri.f and ri.g at their earlier
                // values; a non-empty list sets f to its first element and g to source.
                if (!g2.isEmpty()) {
                    ri.f = (NH) g2.get(0);
                    NH nh = (NH) this.source;
                    nh.getClass();
                    ri.g = nh;
                }
                // ri.e is built only while it is still null; later runs reuse the existing value.
                if (((NH) ri.e) == null) {
                    ri.e = Ri.o(tf, (ww) ri.c, (NH) ri.f, (ve) ri.b);
                }
                ri.q(tf.M0());
                return;
            }
            case 23: {
                aG aGVar2 = (aG) ((KF) ((ME) this.target).d).i;
                Pair pair = (Pair) this.payload;
                // The pair carries the Integer first and the NH second; both are passed with
                // source to k.
                aGVar2.k((Integer) pair.first, (NH) pair.second, (KH) this.source);
                return;
            }
            case 24: {
                x_2 d2 = (x_2) this.target;
                d2.getClass();
                int i3 = cr.a;
                aG aGVar3 = d2.b.b.r;
                VF vf = aGVar3.i();
                aGVar3.f(vf, 1009, new YF(vf, (u0_2) this.payload, (cF) this.source));
                return;
            }
            case 25: {
                NH nh2 = ((TG) this.target).a;
                RH rh = (RH) this.payload;
                // Passes a fixed 0 together with target's a and the KH held in source.
                rh.k(0, nh2, (KH) this.source);
                return;
            }
            case 26: {
                s_2 packService = (s_2) this.target;
                V_2 checker = packService.checker;
                checker.getClass();
                // keepAlive() is called, and the state is posted, only when the check returns true; false
                // does nothing.
                if (((Boolean) checker.check(new PickerBinding(checker, 24, (Bundle) this.payload))).booleanValue()) {
                    packService.handler.post(new PostedRunnable(packService, 28, (AssetPackState) this.source));
                    ((AssetDeliveryService) packService.service.get()).keepAlive();
                    return;
                }
                return;
            }
            default: {
                // Reached by every taskType without its own case. A first pass sizes each pack and
                // records a state per name; a second pass checks stages 1 to 3 per pack; a
                // PackException in either pass sets the task's exception and returns, so no result
                // is set.
                X_2 packManager = (X_2) this.target;
                packManager.getClass();
                HashMap hashMap = new HashMap();
                long totalBytes = 0;
                // An empty list skips both passes and completes with totalBytes 0 and an empty
                // map, without drawing any session id.
                Iterator it = ((ArrayList) this.payload).iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    CompletionSource completion = (CompletionSource) this.source;
                    CompletionTask task = completion.task;
                    if (!hasNext) {
                        Iterator it2 = ((ArrayList) this.payload).iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                String packName = (String) it2.next();
                                try {
                                    // Each pack draws its own id from the shared counter and
                                    // checks stages 1, 2 and 3 in order; if the second pack fails,
                                    // the first pack's checks have already run and both ids are
                                    // consumed.
                                    int andIncrement = X_2.nextSessionId.getAndIncrement();
                                    packManager.checkStage(andIncrement, 1, packName);
                                    packManager.checkStage(andIncrement, 2, packName);
                                    packManager.checkStage(andIncrement, 3, packName);
                                } catch (PackException e) {
                                    task.setException(e);
                                    return;
                                }
                            } else {
                                completion.setResult(new AssetPackStates(totalBytes, hashMap));
                                return;
                            }
                        }
                    } else {
                        String packName = (String) it.next();
                        try {
                            File[] files = packManager.packFiles(packName);
                            long packBytes = 0;
                            // Sums every file's length for this pack, e.g. files of 100 and 50
                            // bytes give packBytes 150.
                            for (File file : files) {
                                packBytes += file.length();
                            }
                            AssetPackState state = AssetPackState.a(packName, 1, 0, 0L, packBytes, packManager.progress.transferProgress(packName), 1, String.valueOf(packManager.versions.current()), packManager.installedVersion.versionOf(packName));
                            // totalBytes adds each state's totalBytesToDownload; a name listed
                            // twice is added twice, while the map keeps only the later state.
                            totalBytes += state.totalBytesToDownload;
                            hashMap.put(packName, state);
                        } catch (PackException e) {
                            task.setException(e);
                            return;
                        }
                    }
                }
            }
        }
    }
}
