/*
 * Starts a new video from the home screen: the button asks the system for images, the returned
 * Uris become readable file paths, and those replace the shared selection before the swap screen
 * opens. Content Uris are copied into AppStorage.pickedDir, since later code decodes plain file
 * paths.
 */
package com.alpha.rainyphotovideomaker.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.AppStorage;
import com.BaseActivity;
import com.ImageItem;
import com.PickImagesClickListener;
import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The home screen, which the share screen's home and back lead to (with "ToHome"). Its button
 * starts a new video: the picked images become the selection and the swap screen opens.
 */
public class MyCreationActivity extends BaseActivity {
    /**
     * Matched in onActivityResult so results of other requests are ignored.
     */
    public static final int REQUEST_PICK_IMAGES = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        findViewById(R.id.btn_create).setOnClickListener(new PickImagesClickListener(this));
    }

    /** Asks the system for images, several at once. */
    public void pickImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Without this extra the picker returns one image only.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or any other request, leaves the current selection as it was.
        if (requestCode != REQUEST_PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Several images come as ClipData items, a single one as the data Uri.
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (Uri uri : uris) {
            // The index is the count kept so far, so for content A, file B, content C the copies
            // are image0 and image2, while B keeps its own path.
            String path = toPath(uri, picked.size());
            if (path != null) {
                picked.add(new ImageItem(path));
            }
        }
        // If nothing could be read, the old selection stays and no screen opens.
        if (picked.isEmpty()) {
            return;
        }
        MyApplication.imageList.clear();
        MyApplication.imageList.addAll(picked);
        startActivity(new Intent(this, SwapActivity.class));
    }

    /**
     * A file the screens can decode: a file Uri's own path, or a copy of any other Uri's bytes in
     * AppStorage.pickedDir. Null for no Uri or one that can't be read.
     */
    public String toPath(Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        AppStorage.pickedDir.mkdirs();
        // Fixed names mean each pick overwrites the copies of the last one.
        File copy = new File(AppStorage.pickedDir, "image" + index);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            Log.w("MyCreationActivity", "Could not read " + uri, e);
            return null;
        }
    }
}
