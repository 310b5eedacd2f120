/*
 * A no-argument action for the main screen whose target type depends on kind. Kind 0 removes any
 * earlier update APK from the app's external downloads directory and enqueues a fresh download
 * from UpdateManager.apkUrl. It then stores the download id, registers the manager's install
 * receiver for download completion, clears the dialog state and shows a snackbar. Other kinds ask
 * the AuthViewModel to delete the account. They pass a MainScreenActionRunner of kind 1 and a
 * SnackbarLaunchCallback of kind 0.
 */
package com.zalnovio.usenudua;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.auth.AuthViewModel;
import com.zalnovio.usenudua.update.UpdateManager;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 starts the update download. Other kinds delete the account. The kind decides what
 * target holds.
 */
public final class UpdateDownloadAction implements Function0 {
    public final int kind;
    // An UpdateManager for kind 0, otherwise an AuthViewModel.
    public final Object target;
    public final CoroutineScope scope;
    public final MutableState dialogState;
    public final SnackbarHostState snackbarHostState;

    public UpdateDownloadAction(Object target, CoroutineScope scope, MutableState dialogState, SnackbarHostState snackbarHostState, int kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
        this.dialogState = dialogState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UpdateManager updateManager = (UpdateManager) this.target;
                Context context = updateManager.context;
                // The same file name is passed to setDestinationInExternalFilesDir below, so this
                // File names the download target that installReceiver gets.
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "usenudua-update.apk");
                if (file.exists()) {
                    // The earlier file is deleted before the request is queued, so that path is
                    // free for the new download.
                    file.delete();
                }
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(UpdateManager.apkUrl())).setTitle("Usenudua Update").setDescription("Downloading latest version...").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "usenudua-update.apk");
                request.setMimeType("application/vnd.android.package-archive");
                // enqueue returns the id that DownloadManager gives this request. It is stored on
                // the manager before the receiver is registered.
                updateManager.downloadId = updateManager.downloadManager.enqueue(request);
                // Exported: the completion broadcast comes from the system download provider.
                context.registerReceiver(updateManager.installReceiver(file), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_EXPORTED);
                // Kind 0 writes null here, while the delete path's MainScreenActionRunner writes
                // false to this same field. The two kinds therefore expect dialog states of
                // different value types.
                this.dialogState.setValue(null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.showSnackbarSuspend(this.snackbarHostState, "Downloading update"));
                break;
            default:
                ((AuthViewModel) this.target).deleteAccount(new MainScreenActionRunner(this.scope, this.dialogState, this.snackbarHostState, 1), new SnackbarLaunchCallback(this.scope, this.snackbarHostState, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
