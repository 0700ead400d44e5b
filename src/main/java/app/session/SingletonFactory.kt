/*
 * Bundles many unrelated zero-argument tasks into one callable class: invoke switches on the
 * integer kind, casts source to the type that branch expects, then builds, reads or runs something
 * from it. Callers must pair each kind with a matching source at construction, since a mismatched
 * pair fails with a ClassCastException on the first invoke. Several branches run a side effect and
 * return Unit, while others open files, lock shared state or build a new object on each call.
 * Kinds outside 0 to 21 fall to the final branch, which maps a connection's peer certificates to
 * X509Certificate.
 */
package app.session

import actions.DeferredAction
import actions.PendingAction
import callbacks.ListenerCallback
import collections.DescriptorBuilders
import database.DatabaseComponent
import database.DatabaseOwner
import datastore.FileDataStore
import descriptors.ContextDescriptor
import descriptors.ObjectStructureKind
import descriptors.OpenPolymorphicKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import errors.ErrorLogger
import files.FileHelper
import formatting.PriceFormatter
import holders.ValueHolder
import http.SecureConnection
import keys.CompositeKey
import picker.PickerBinding
import providers.ValueProvider
import purchases.PurchaseListener
import recycler.RecyclerContainerView
import recycler.RecyclerViewBinding
import res.ResourcesContextWrapper
import res.WrappedResources
import serialization.PolymorphicSerializer
import serializers.DescriptorHashing
import serializers.ObjectSerializer
import settings.TextSettingsListener
import sql.DatabaseConnection
import sqlite.DatabaseOpenHelper
import time.DateTime
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.ads.Oi
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/**
 * The kind value picks the branch in invoke, and source is untyped and read only through the cast
 * that the chosen branch performs.
 */
class SingletonFactory(val kind: Int, val source: Any?) : () -> Any?,
    Lambda<Any?>(0)
{
    /**
     * The single-argument form fixes kind at 21, so invoke calls the block and returns its
     * certificate list.
     */
    constructor(block: () -> Any):this(21,block)
    @Override
    override fun invoke(): Any? {
        return when(kind) {
            21-> {
                // An SSLPeerUnverifiedException from the block yields an empty list, while any
                // other exception still escapes invoke.
                try {
                    (source as ()->List<Certificate>).invoke()
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Certificate>()
                }
            }
            20-> {
                val source=source as ObjectSerializer
                // Builds a descriptor named kotlin.Unit of object kind with no element
                // descriptors, using a DescriptorBuilders tagged 25 over the serializer.
                PriceFormatter.buildSerialDescriptor("kotlin.Unit", ObjectStructureKind, arrayOf<SerialDescriptor>(), DescriptorBuilders(25, source))
            }
            19-> {
                val container=source as RecyclerContainerView
                val recyclerView=container.recyclerView
                // Returns null while the container has no recycler view, so callers of this kind
                // must handle a null result.
                if(recyclerView!=null) RecyclerViewBinding(recyclerView, container)
                else null
            }
            18-> {
                val descriptor=source as SerialDescriptorImpl
                DescriptorHashing.hashCodeImpl(descriptor,descriptor.typeParameterDescriptors)
            }
            17-> {
                val context=source as Context
                val processName = pl.droidsonroids.gif.i_2.h(context)
                // The main process gets the plain tracer directory, and any other process gets
                // tracer- plus its name with colons turned into dashes and URI-encoded, so a
                // process app:sync maps to tracer-app-sync. The directory is created before
                // settings.data is resolved inside it.
                File(context.cacheDir,if(processName==context.packageName)"tracer" else "tracer-"+Uri.encode(processName.replace(':','-'))).also { FileHelper.ensureDirectory(it) }.resolve("settings.data")
            }
            16-> {
                val source=source as ValueHolder
                source.value
            }
            15-> {
                val source=source as PolymorphicSerializer
                // Follows the same pattern as kind 20, but names the descriptor
                // kotlinx.serialization.Polymorphic with open polymorphic kind and wraps it with
                // the serializer's base class as context.
                val descriptor=PriceFormatter.buildSerialDescriptor("kotlinx.serialization.Polymorphic", OpenPolymorphicKind, arrayOf<SerialDescriptor>(), DescriptorBuilders(22, source))
                ContextDescriptor(descriptor, source.baseClass)
            }
            14-> { try {
                // When MD5 is unavailable, this reports the failure through the listener's error
                // logger and returns null.
                MessageDigest.getInstance("MD5")
            } catch (cause: NoSuchAlgorithmException) {
                ((source as TextSettingsListener).errorLogger as ErrorLogger).logError(
                    IllegalStateException("Storage cannot work with templates!", cause))
                null
            }}
            13-> {
                val source=source as CompositeKey
                // Produces name#variant#suffix, or name#suffix when variant is empty, so name a
                // with an empty variant and suffix 1 gives a#1.
                StringBuilder().append(source.name).append(source.variant.let{
                    if(it.isNotEmpty()) {"#$it"} else ""
                }).append('#').append(source.suffix).toString()
            }
            12-> {
                val source=source as DatabaseOwner
                val store=source.store as Oi
                with(store.c as DatabaseConnection){
                    // Locking on the connection keeps the database field, openCount and threads
                    // updated together, and each invoke adds one to openCount and adds the calling
                    // thread to threads.
                    synchronized(this){
                        database=(openHelper as DatabaseOpenHelper).writableDatabase
                        openCount++
                        threads.add(Thread.currentThread())
                        database as SQLiteDatabase
                    }
                }.let{
                    store.p(it)
                }
            }
            // The action runs again on every invoke, and the branch yields Unit.
            11-> {
                (source as DeferredAction).invoke()
                Unit
            }
            10-> {
                (source as PendingAction).run()
                Unit
            }
            9->{
                (source as ViewModelStoreOwner).viewModelStore
            }
            8-> {
                val source=source as ResourcesContextWrapper
                // Each call builds a new WrappedResources around the resources obtained through
                // ResourcesContextWrapper.superResources.
                WrappedResources(ResourcesContextWrapper.superResources(source))
            }
            7-> {
                source as View
            }
            6-> {
                val source=source as FileDataStore
                // produceFile runs on every invoke, and the file's absolute path is the key
                // registered as active.
                val file = source.produceFile.invoke() as File
                var path=file.absolutePath
                // The check and the add run under one lock, so two stores for the same path cannot
                // both pass the contains test, and a second registration of a path throws.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    if (activeFiles.contains(path))
                        throw IllegalStateException( "There are multiple DataStores active for the same file: $file. " + "You should either maintain your DataStore as a singleton or confirm that there is no " + "two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    activeFiles.add(path)
                }
                // This returns straight out of invoke with the file rather than through the when
                // expression.
                return file
            }
            5->{ ((source as ValueProvider).get() as DatabaseComponent).database }
            4->{
                ListenerCallback(source as PurchaseListener, 1)
            }
            3->{
                (source as Array<*>).iterator()
            }
            2-> {
                source as PickerBinding
                // Because values starts empty, a missing file, a format version above 1, or any
                // exception while reading leaves an empty map.
                var  values: Map<String, Any?> = emptyMap()
                try {
                    val file=(source.fileProvider as Function0<*>).invoke() as File
                    if(file.exists()) {
                        values = DataInputStream(BufferedInputStream(FileInputStream(file))).use {
                            // The first int is a format version, and any value above 1 stops
                            // reading and returns the still-empty map.
                            if(it.readInt()>1) return@use values
                            val map = LinkedHashMap<String, Any?>()
                            // Each of the count entries is a UTF key, an int type tag, then a
                            // value whose layout depends on the tag, and a count of 0 or less
                            // yields an empty map.
                            val count = it.readInt()
                            for (index in 1..count) {
                                val key = it.readUTF()
                                val type = it.readInt()
                                map[key] = when(type) {
                                    1 -> it.readUTF()
                                    2 -> it.readBoolean()
                                    3 -> it.readInt()
                                    4 -> it.readLong()
                                    5 -> it.readFloat()
                                    6 -> it.readDouble()
                                    7 -> {
                                        // The entries of this type are skipped and stored as Unit.
                                        val version = it.readInt()
                                        repeat(it.readInt()) { _ ->
                                            it.readUTF()
                                            it.readLong()
                                            it.readUTF()
                                            it.readUTF()
                                            it.readLong()
                                            if (version == 1) it.readInt()
                                        }
                                        Unit
                                    }
                                    else->throw IllegalArgumentException("Read unknown type $type with key $key")
                                }
                            }
                            map
                        }
                    }
                } catch(e: Exception) {
                }
                // The parsed map, or the empty one, is handed back inside a new AtomicReference.
                AtomicReference(values)
            }
            1-> {
                source as DateTime
                // Each call returns a new Calendar in DateTime.TIME_ZONE set to the stored
                // timestamp.
                Calendar.getInstance(DateTime.TIME_ZONE).apply{
                    timeInMillis=source.timestampMillis
                }
            }
            0-> {
                val storage=source as SessionStorage
                val context=storage.context
                val processName = pl.droidsonroids.gif.i_2.h(context)
                // Uses the same per-process directory rule as kind 17, but resolves session.data
                // inside it.
                File(context.cacheDir,if(processName==context.packageName)"tracer" else "tracer-"+Uri.encode(processName.replace(':','-'))).also { FileHelper.ensureDirectory(it) }.resolve("session.data")
            }
            else-> {
                (source as SecureConnection).handshake!!.peerCertificates().map{it as X509Certificate}
            }
        }
    }
}
