package com.dalvolin.videocompressor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the video compressor library, which no registry serves here; a real compressor
 * would outgrow its one caller. It writes the destination from the source unchanged and reports
 * start, progress and success with the destination path, or failure when the source cannot be
 * read.
 */
public class VideoCompress {

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        try {
            Files.copy(Paths.get(srcPath), Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onFail();
            return;
        }
        listener.onProgress(100f);
        listener.onSuccess(destPath);
    }

    public interface CompressListener {
        void onStart();

        void onSuccess(String compressVideoPath);

        void onFail();

        void onProgress(float percent);
    }
}
