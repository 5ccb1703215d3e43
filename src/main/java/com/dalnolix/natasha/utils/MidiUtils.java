/*
 * Builds new MIDI byte files from a source file reached through an asset path. Each public method
 * reads the whole file and cuts it at fixed byte offsets into a header, a body and sometimes a
 * tail. It then reassembles the pieces with a value from ByteUtils.midiMerge placed right after
 * the header. merge inserts a fixed hex block before the body, and the two readFileToByteArray
 * variants repeat the body repeatTimes times, differing only in header size. Every result goes
 * through fileToBytes to the same merge.mid in files/test, so each call replaces the previous
 * output.
 */
package com.dalnolix.natasha.utils;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MidiUtils {

    //file1开关模式1体现
    public static void merge(Activity activity, String assetFilePath) {
        // Starts from an empty merge.mid, because the library deletes any old file and creates a
        // new one, before the source is read.
        FileUtils.createFileByDeleteOldFile("/data/data/com.dalnolix.natasha/files/test/merge.mid");
        String midiFilePath = Utils.copyAssetToFile(activity, assetFilePath, "midi_merge.mid");

        File midiFile = new File(midiFilePath);

        if (!midiFile.exists()) {
            Log.e("TAG", "File doesn't exist!");
        } else {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(midiFile);
                // A zero-size source is only logged, so merge.mid stays as the empty file created
                // above.
                if (fileInputStream.getChannel().size() == 0) {
                    Log.d("TAG", "The midiFile FileInputStream has no content!");
                } else {
                    int length = fileInputStream.available();
                    byte[] fileBytes = new byte[length];
                    fileInputStream.read(fileBytes);
                    // Example with a 200-byte source: the header is bytes 0-60, bytes 61-65 are
                    // skipped, the body is the 130 bytes from 66, and the last 4 bytes (196-199)
                    // are dropped. Sources under 70 bytes give a negative length and throw
                    // NegativeArraySizeException, which is not caught here.
                    byte[] midiFile_header = ByteSubstr(fileBytes, 0, 61);
                    byte[] midi_head1 = ByteUtils.hex2Byte("00 90 24 64 78 80 24 40 82 68 90 24 64 78 80 24 " +
                            "40 82 68 90 24 64 78 80 24 40 82 68 " +
                            "90 24 64 78 80 24 40 82 68 ");
                    byte[] midiFile_body = ByteSubstr(fileBytes, 66, length - 70);
                    byte[] midi_tail1 = ByteUtils.hex2Byte("00 FF 2F 00 ");
                    // midiMerge receives the byte count of everything written after its own
                    // result: the inserted block, the body and the end block.
                    byte[] valueBytes = ByteUtils.midiMerge(midi_head1.length + midiFile_body.length + midi_tail1.length);
                    byte[] bytes = new byte[midiFile_header.length +
                            midi_head1.length +
                            midiFile_body.length +
                            midi_tail1.length +
                            valueBytes.length];
                    // Output order is header, valueBytes, midi_head1, body, midi_tail1. Each
                    // offset is the sum of the lengths before it, so moving one block means
                    // changing every later offset.
                    System.arraycopy(midiFile_header, 0, bytes, 0, midiFile_header.length);
                    System.arraycopy(valueBytes, 0, bytes, midiFile_header.length, valueBytes.length);
                    System.arraycopy(midi_head1, 0, bytes, midiFile_header.length + valueBytes.length, midi_head1.length);
                    System.arraycopy(midiFile_body, 0, bytes, midiFile_header.length + midi_head1.length + valueBytes.length, midiFile_body.length);
                    System.arraycopy(midi_tail1, 0, bytes, midiFile_header.length + midiFile_body.length + midi_head1.length + valueBytes.length, midi_tail1.length);
                    String outPutPath = "/data/data/com.dalnolix.natasha/files/test/";
                    fileToBytes(bytes, outPutPath, "merge.mid");
                }
            } catch (FileNotFoundException e) {
                // Read failures are rethrown unchecked, so callers see a RuntimeException.
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        // Handle exception
                    }
                }
            }
        }
    }



    //按repeatTimes次重复主体后写出，返回读取的原文件内容
    public static byte[] readFileToByteArray(Activity activity, int repeatTimes, String assetFilePatha) {
        // Returns the unchanged source bytes on success. It returns null when the source is
        // missing, empty or unreadable, and in those cases no new merge.mid is written.
        FileUtils.delete("/data/data/com.dalnolix.natasha/files/test/merge.mid");

        String midiFilePath = Utils.copyAssetAndWrite(activity,assetFilePatha);

        File midiFile = new File(midiFilePath);
        if (!midiFile.exists()) {
            Log.e("TAG", "File doesn't exist!");
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(midiFile);
            if (fileInputStream.getChannel().size() == 0) {
                Log.d("TAG", "The FileInputStream has no content!");
                return null;
            }
            int length = fileInputStream.available();
            byte[] fileBytes = new byte[length];
            fileInputStream.read(fileBytes);
            // Example with a 200-byte source and repeatTimes 3: the header is bytes 0-60, bytes
            // 61-64 are skipped, the body is the 131 bytes 65-195 and the tail is bytes 196-199.
            // The output is 61 + 4 + 393 + 4 = 462 bytes. Sources under 69 bytes throw.
            byte[] midiFile_head1 = ByteSubstr(fileBytes, 0, 61);
            byte[] midiFile_body1 = ByteSubstr(fileBytes, 65, (length - 69));
            byte[] midiFile_tail1 = ByteSubstr(fileBytes, 65 + midiFile_body1.length, 4);

            // Four bytes are reserved after the header for the midiMerge value. Later offsets use
            // valueBytes.length, so they line up with this size only when that value is 4 bytes.
            byte[] bytes = new byte[midiFile_head1.length + 4 + midiFile_body1.length * repeatTimes + 4];

            System.arraycopy(midiFile_head1, 0, bytes, 0, midiFile_head1.length);
            // The count is the repeated body plus the 4-byte tail, which is 397 in the example
            // above.
            byte[] valueBytes = ByteUtils.midiMerge(midiFile_body1.length * repeatTimes + 4);
            System.arraycopy(valueBytes, 0, bytes, midiFile_head1.length, valueBytes.length);
            // Copies are laid end to end; with repeatTimes 0 only the header, the value and the
            // tail are written.
            for (int i = 0; i < repeatTimes; i++) {
                System.arraycopy(midiFile_body1, 0, bytes, midiFile_head1.length + valueBytes.length + midiFile_body1.length * i, midiFile_body1.length);
            }
            System.arraycopy(midiFile_tail1, 0, bytes, midiFile_head1.length + valueBytes.length + midiFile_body1.length * repeatTimes, 4);

            String outPutPath = "/data/data/com.dalnolix.natasha/files/test/";
            fileToBytes(bytes, outPutPath, "merge.mid");
            return fileBytes;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭文件流
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    //按repeatTimes次重复主体后写出（18字节文件头），返回读取的原文件内容
    public static byte[] readFileToByteArray1(Activity activity, int repeatTimes, String assetFilePatha) {
        // Works like readFileToByteArray but with an 18-byte header and a body starting at 22, so
        // a source needs at least 26 bytes. For a 100-byte file the body is bytes 22-95 and the
        // tail is bytes 96-99.
        FileUtils.delete("/data/data/com.dalnolix.natasha/files/test/merge.mid");

        String midiFilePath = Utils.copyAssetAndWrite(activity,assetFilePatha);

        File midiFile = new File(midiFilePath);
        if (!midiFile.exists()) {
            Log.e("TAG", "File doesn't exist!");
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(midiFile);
            if (fileInputStream.getChannel().size() == 0) {
                Log.d("TAG", "The FileInputStream has no content!");
                return null;
            }
            int length = fileInputStream.available();
            byte[] fileBytes = new byte[length];
            fileInputStream.read(fileBytes);
            byte[] midiFile_head1 = ByteSubstr(fileBytes, 0,
                    18);
            byte[] midiFile_body1 = ByteSubstr(fileBytes, 22, length - 26);
            byte[] midiFile_tail1 = ByteSubstr(fileBytes, 22 + midiFile_body1.length, 4);

            byte[] bytes = new byte[midiFile_head1.length + 4 + midiFile_body1.length * repeatTimes + 4];

            System.arraycopy(midiFile_head1, 0, bytes, 0, midiFile_head1.length);
            byte[] valueBytes = ByteUtils.midiMerge(midiFile_body1.length * repeatTimes + 4);
            System.arraycopy(valueBytes, 0, bytes, midiFile_head1.length, valueBytes.length);
            for (int i = 0; i < repeatTimes; i++) {
                System.arraycopy(midiFile_body1, 0, bytes, midiFile_head1.length + valueBytes.length + midiFile_body1.length * i, midiFile_body1.length);
            }
            System.arraycopy(midiFile_tail1, 0, bytes, midiFile_head1.length + valueBytes.length + midiFile_body1.length * repeatTimes, 4);
            String outPutPath = "/data/data/com.dalnolix.natasha/files/test/";
            fileToBytes(bytes, outPutPath, "merge.mid");
            return fileBytes;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭文件流，关闭失败时返回null
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * An out-of-range slice throws IndexOutOfBoundsException, and a negative length throws
     * NegativeArraySizeException.
     */
    public static byte[] ByteSubstr(byte[] org, int begin, int length) {
        byte[] bs = new byte[length];
        System.arraycopy(org, begin, bs, 0, length);
        return bs;
    }

    /**
     * Overwrites outPutPath + fileName. The strings are joined directly, so outPutPath must end
     * with a separator. Errors are only printed, so callers cannot tell whether the write
     * succeeded.
     */
    public static void fileToBytes(byte[] bytes, String outPutPath, String fileName) {
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File file = new File(outPutPath + fileName);
            File fileParent = file.getParentFile();

            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the buffered stream flushes its buffer into the file and also closes
                // fileOutputStream.
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
