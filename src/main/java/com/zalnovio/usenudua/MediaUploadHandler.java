package com.zalnovio.usenudua;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.auth.NINAuthEntity;
import com.zalnovio.usenudua.commemoration.CommemorationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Attaches a picked file to one commemoration and media kind, both fixed at construction.
 */
public final class MediaUploadHandler implements Function2 {
    public final long commemorationId;
    public final NINAuthEntity authEntity;
    public final CommemorationViewModel viewModel;
    public final MutableState pendingUriState;
    public final int mediaKind;

    public MediaUploadHandler(CommemorationViewModel commemorationViewModel, long commemorationId, int mediaKind, NINAuthEntity authEntity, MutableState mutableState) {
        this.viewModel = commemorationViewModel;
        this.commemorationId = commemorationId;
        this.mediaKind = mediaKind;
        this.authEntity = authEntity;
        this.pendingUriState = mutableState;
    }

    @Override
    public final Object invoke(Object uriArg, Object nameArg) {
        Uri uri = (Uri) uriArg;
        String str = (String) nameArg;
        String uriString = uri.toString();
        NINAuthEntity entity = this.authEntity;
        // The Uri is stored as a string. When authEntity is null, the email passed is null.
        this.viewModel.addMedia(this.commemorationId, uriString, str, this.mediaKind, entity != null ? entity.getEmail() : null);
        // The pending Uri is cleared only after addMedia returns, so it is kept if that call
        // throws.
        this.pendingUriState.setValue(null);
        return Unit.INSTANCE;
    }
}
