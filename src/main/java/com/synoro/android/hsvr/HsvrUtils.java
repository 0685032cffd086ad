/*
 * Static helpers for the activities and the export service: the video folder and file naming,
 * parsing and display formatting, key derivation and in-place AES file rewriting. A video is named
 * by its start time in TIMESTAMP_FORMAT, and only the .scke extension marks it as encrypted, so
 * callers check endsWithScke before running the cipher.
 */
package com.synoro.android.hsvr;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers for video files, their names and their encryption
 */

class HsvrUtils {

	static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";

	static File getVideoDir(Context context) {
		return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
	}

	static String newVideoPath(Context context, boolean protect) {
		String id = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).format(new Date());
		// Gives names of the form yyyyMMdd_HHmmss.scke or .mp4 in the app's external Movies
		// folder.
		return new File(getVideoDir(context), id + (protect ? ".scke" : ".mp4")).getPath();
	}

	static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	static int parseIntSafe(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			// Any text that is not a plain int, null included, yields 0.
			return 0;
		}
	}

	static String getFileTimestampId(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		// Only the last extension is removed, so "a.scke.tmp" gives "a.scke"; a name without a dot
		// is kept whole.
		return dot < 0 ? name : name.substring(0, dot);
	}

	static String formatFileDateTime(String path) {
		String id = getFileTimestampId(path);
		try {
			return DateFormat.getDateTimeInstance().format(new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).parse(id));
		} catch (ParseException e) {
			return id;
		}
	}

	static String formatFileSize(long size) {
		// Below 1 MiB the size is shown as truncated whole KiB, so 1536 gives "1 KB"; from there
		// it is MiB with one decimal, so 1572864 gives "1.5 MB".
		if (size < 1048576) return size / 1024 + " KB";
		return String.format(Locale.US, "%.1f MB", size / 1048576.0);
	}

	static byte[] toKeyBytes(String pswd) {
		try {
			// SHA-256 always yields 32 bytes, which AES takes as a 256-bit key.
			return MessageDigest.getInstance("SHA-256").digest(pswd.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static boolean endsWithScke(String path) {
		return path != null && path.toLowerCase(Locale.US).endsWith(".scke");
	}

	/** With AES/CTR decrypting is the same transform */
	static void writeDecrypted(String path, byte[] key) {
		writeEncrypted(path, key);
	}

	/** AES/CTR, zero IV; a temporary file replaces the file, so a reader of the old one keeps it */
	static void writeEncrypted(String path, byte[] key) {
		File tmp = new File(path + ".tmp");
		try {
			Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
			try (InputStream in = new FileInputStream(path);
					OutputStream out = new CipherOutputStream(new FileOutputStream(tmp), cipher)) {
				copy(in, out);
			}
			// On any failure the temporary file is deleted, the original is left as it was, and
			// the caller is not told.
			if (!tmp.renameTo(new File(path))) throw new IOException("cannot replace " + path);
		} catch (IOException | GeneralSecurityException e) {
			Log.e("HsvrUtils", "cannot rewrite " + path, e);
			tmp.delete();
		}
	}

	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[65536];
		// Reads up to 64 KiB at a time until read reports the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
	}

}
