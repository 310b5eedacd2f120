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

    public MediaUploadHandler(CommemorationViewModel viewModel, long commemorationId, int mediaKind, NINAuthEntity authEntity, MutableState pendingUriState) {
        this.viewModel = viewModel;
        this.commemorationId = commemorationId;
        this.mediaKind = mediaKind;
        this.authEntity = authEntity;
        this.pendingUriState = pendingUriState;
    }

    @Override
    public final Object invoke(Object uriArg, Object nameArg) {
        String uriString = ((Uri) uriArg).toString();
        NINAuthEntity entity = this.authEntity;
        // The Uri is stored as a string. When authEntity is null, the email passed is null.
        this.viewModel.addMedia(this.commemorationId, uriString, (String) nameArg, this.mediaKind, entity != null ? entity.getEmail() : null);
        // The pending Uri is cleared only after addMedia returns, so it is kept if that call
        // throws.
        this.pendingUriState.setValue(null);
        return Unit.INSTANCE;
    }
}
