package com.amplifyframework.storage.s3;

import android.content.Context;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Replacement for the cloud file storage plugin, which no registry serves at any version: it
 * stores each uploaded file or stream under its key in a local folder, the one that the system
 * property "safetyeye.storage.dir" names (else "storage" in the app's files), and answers with
 * the key. The plugin methods that the app never calls throw UnsupportedOperationException.
 */
public final class AWSS3StoragePlugin extends StoragePlugin<Void> {

    public static final String STORAGE_DIR_PROPERTY = "safetyeye.storage.dir";

    private File defaultFolder;

    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }

    /**
     * The plugin configuration is ignored, unlike in the library, which reads the bucket and
     * region from it. Only the context's files folder is used.
     */
    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        defaultFolder = new File(context.getFilesDir(), "storage");
    }

    @Override
    public Void getEscapeHatch() {
        return null;
    }

    @Override
    public String getVersion() {
        return "1.37.2";
    }

    private void store(String key, InputStream data) throws IOException {
        String folder = System.getProperty(STORAGE_DIR_PROPERTY);
        File target = new File(folder != null ? new File(folder) : defaultFolder, key);
        target.getParentFile().mkdirs();
        try (InputStream in = data) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Unlike the library, which sends the file to the cloud bucket in the background and returns
     * an operation that can be cancelled, this copies the file to a local folder on the calling
     * thread. It calls onSuccess or onError before returning, and it returns null.
     */
    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        try {
            store(key, new FileInputStream(local));
        } catch (IOException e) {
            onError.accept(new StorageException("Upload of " + key + " failed", e, "Check the local file."));
            return null;
        }
        onSuccess.accept(StorageUploadFileResult.fromKey(key));
        return null;
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        try {
            store(key, local);
        } catch (IOException e) {
            onError.accept(new StorageException("Upload of " + key + " failed", e, "Check the input stream."));
            return null;
        }
        onSuccess.accept(StorageUploadInputStreamResult.fromKey(key));
        return null;
    }

    /**
     * Every overload that takes options, and all the get-URL, download, remove and list methods,
     * throw here, where the library carries them out.
     */
    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, Consumer<StorageGetUrlResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, StorageGetUrlOptions options,
            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, Consumer<StorageRemoveResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, StorageRemoveOptions options,
            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(String path, Consumer<StorageListResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(String path, StorageListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }
}
