/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which is served only by JitPack. The album is the system
 * picker (GET_CONTENT for images, or videos after onlyVideo); each picked file is copied into the app's cache so
 * that Photo.path is a file path the caller can read and upload. No camera. Only the members the app calls.
 */
package com.huantansheng.easyphotos;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.uri.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EasyPhotos {
    private static int requests;

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth,
                                           ImageEngine engine) {
        return new AlbumBuilder(fragment);
    }

    public static final class AlbumBuilder {
        private final Fragment fragment;
        private int count = 1;
        private String mime = "image/*";

        AlbumBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Used by the library's camera only, which this stand-in does not offer. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /** Videos instead of images. */
        public AlbumBuilder onlyVideo() {
            mime = "video/*";
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** onResult with up to count photos, or onCancel when the picker returns none. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void start(SelectCallback callback) {
            FragmentActivity activity = fragment.requireActivity();
            Context context = activity.getApplicationContext();
            ActivityResultContract contract = count == 1
                    ? new ActivityResultContracts.GetContent() : new ActivityResultContracts.GetMultipleContents();
            ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("EasyPhotos#" + requests++, contract,
                    (ActivityResultCallback<Object>) result -> {
                        launcher[0].unregister();
                        List<Uri> uris = result == null ? Collections.emptyList()
                                : result instanceof Uri ? Collections.singletonList((Uri) result) : (List<Uri>) result;
                        ArrayList<Photo> photos = new ArrayList<>();
                        for (Uri uri : uris) {
                            if (photos.size() == count) break;
                            String path = copyToCache(context, uri);
                            if (path != null) photos.add(new Photo(path));
                        }
                        if (photos.isEmpty()) callback.onCancel();
                        else callback.onResult(photos, false);
                    });
            launcher[0].launch(mime);
        }

        private static String copyToCache(Context context, Uri uri) {
            String type = context.getContentResolver().getType(uri);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            String name = "album_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext);
            File file = new File(context.getCacheDir(), name);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                UriUtils.copy(in, out);
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
