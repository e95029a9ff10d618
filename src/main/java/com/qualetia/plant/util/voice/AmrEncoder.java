/*
 * Converts a raw PCM file to an AMR-NB file with the platform MediaCodec encoder. The whole input
 * is read into memory and halved in sample rate by averaging each pair of samples. It is then fed
 * to the encoder in buffer-sized chunks, and the encoded frames are written after the AMR file
 * header. Errors are only printed, so the output file may be left partial.
 */
package com.qualetia.plant.util.voice;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class AmrEncoder {

    private static final String MIME = "audio/3gpp";

    // 讯飞录音为 16kHz 16bit 单声道 PCM，降采样到 8kHz 后编码为 AMR-NB
    public static void pcm2Amr(String pcmPath, String amrPath) {
        MediaCodec codec = null;
        try (FileInputStream fis = new FileInputStream(pcmPath); FileOutputStream out = new FileOutputStream(amrPath)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = fis.read(b)) > 0; ) bos.write(b, 0, n);
            byte[] pcm = bos.toByteArray();
            // Two 16-bit input samples become one output sample, so the output has half the bytes,
            // rounded down to whole pairs; a trailing odd sample is dropped.
            byte[] in = new byte[pcm.length / 4 * 2];
            for (int i = 0, j = 0; j < in.length; i += 4, j += 2) {
                // Decodes two little-endian signed samples and averages them; 1000 and 2000 give
                // 1500, which is written back low byte first.
                int s = ((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) + (short) ((pcm[i + 2] & 0xff) | (pcm[i + 3] << 8))) / 2;
                in[j] = (byte) s;
                in[j + 1] = (byte) (s >> 8);
            }
            // 8 kHz mono at 12200 bit/s is the 12.2 kbit/s AMR-NB mode.
            MediaFormat format = MediaFormat.createAudioFormat(MIME, 8000, 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            // The "#!AMR\n" magic marks a single-channel AMR-NB storage file; the encoder frames
            // follow it directly.
            out.write("#!AMR\n".getBytes());
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int pos = 0;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    // Waits up to 10 ms for an input slot; if none is free, the loop goes on to
                    // drain output, so neither side stalls.
                    int index = codec.dequeueInputBuffer(10000);
                    if (index >= 0) {
                        ByteBuffer buf = codec.getInputBuffer(index);
                        buf.clear();
                        int n = Math.min(buf.remaining(), in.length - pos);
                        buf.put(in, pos, n);
                        // Presentation time in microseconds from the samples queued so far: byte
                        // offset 16000 is 8000 samples, which gives 1000000.
                        long pts = pos / 2 * 1000000L / 8000;
                        pos += n;
                        // The chunk that reaches the end carries the end-of-stream flag; an empty
                        // input queues one empty buffer with that flag.
                        inputDone = pos >= in.length;
                        codec.queueInputBuffer(index, 0, n, pts, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                int index = codec.dequeueOutputBuffer(info, 10000);
                if (index < 0) continue;
                // Codec-config and empty buffers are not written, only audio frames.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    ByteBuffer buf = codec.getOutputBuffer(index);
                    byte[] frame = new byte[info.size];
                    buf.position(info.offset);
                    buf.get(frame);
                    out.write(frame);
                }
                codec.releaseOutputBuffer(index, false);
                // The loop ends only when the end-of-stream flag comes back on an output buffer.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally, so the codec is freed after an exception too.
            if (codec != null) codec.release();
        }
    }
}
