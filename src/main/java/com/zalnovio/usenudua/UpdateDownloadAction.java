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
 * $authViewModel holds.
 */
public final class UpdateDownloadAction implements Function0 {
    public final int kind;
    // An UpdateManager for kind 0, otherwise an AuthViewModel.
    public final Object $authViewModel;
    public final CoroutineScope $scope;
    public final MutableState $showErrorDialog$delegate;
    public final SnackbarHostState $snackbarHostState;

    public UpdateDownloadAction(Object obj, CoroutineScope coroutineScope, MutableState mutableState, SnackbarHostState snackbarHostState, int i) {
        this.kind = i;
        this.$authViewModel = obj;
        this.$scope = coroutineScope;
        this.$showErrorDialog$delegate = mutableState;
        this.$snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope;
        switch (this.kind) {
            case 0:
                UpdateManager updateManager = (UpdateManager) this.$authViewModel;
                updateManager.getClass();
                Context context = updateManager.context;
                // Any earlier copy is removed so that the new download can take the same fixed
                // file name that is handed to the completion receiver.
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "usenudua-update.apk");
                if (file.exists()) {
                    file.delete();
                }
                String str = UpdateManager.apkUrl();
                DownloadManager.Request requestE = new DownloadManager.Request(Uri.parse(str)).setTitle("Usenudua Update").setDescription("Downloading latest version...").setNotificationVisibility(1);
                requestE.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "usenudua-update.apk");
                requestE.setMimeType("application/vnd.android.package-archive");
                // The enqueue id is kept on the update manager.
                updateManager.downloadId = updateManager.downloadManager.enqueue(requestE);
                // Exported: the completion broadcast comes from the system download provider.
                context.registerReceiver(updateManager.installReceiver(file), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_EXPORTED);
                // Kind 0 clears this state with null, while account deletion sets it to false
                // through the runner. The state passed in must accept the value of its kind.
                this.$showErrorDialog$delegate.setValue(null);
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.showSnackbarSuspend(this.$snackbarHostState, "Downloading update"));
                break;
            default:
                coroutineScope = this.$scope;
                SnackbarHostState snackbarHostState = this.$snackbarHostState;
                ((AuthViewModel) this.$authViewModel).deleteAccount(new MainScreenActionRunner(coroutineScope, this.$showErrorDialog$delegate, snackbarHostState, 1), new SnackbarLaunchCallback(coroutineScope, snackbarHostState, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
