/*
 * Stand-in for the app's VideoDeduplicator, which re-encodes a video with FFmpegKit so that its bytes and hash
 * change. No served package here can re-encode video, so deduplicate does no work: it answers a failed Result that
 * says so, and VideoDuplicateDialog shows its failure card. Only the members VideoDuplicateDialog calls.
 */
package com.galrovex.hwkj.utils;

import java.io.File;
import java.util.function.IntConsumer;

public final class VideoDeduplicator {
    private VideoDeduplicator() {
    }

    public static final class DedupConfig {
        public enum Strategy { REENCODE }

        public final Strategy strategy;

        private DedupConfig(Strategy strategy) {
            this.strategy = strategy;
        }

        public static DedupConfig fromStrategy(Strategy strategy) {
            return new DedupConfig(strategy);
        }
    }

    public static final class Result {
        public boolean success;
        public long elapsedMs;
        public long inputSize;
        public long outputSize;
        public String inputSha256 = "";
        public String outputSha256 = "";
        public String error;
        public String command = "";
        public String log = "";
        public String outputPath;
    }

    public static Result deduplicate(String inputPath, String outputPath, DedupConfig config, IntConsumer onProgress) {
        Result result = new Result();
        result.inputSize = new File(inputPath).length();
        result.outputPath = outputPath;
        result.error = "本机没有视频重新编码器";
        return result;
    }
}
